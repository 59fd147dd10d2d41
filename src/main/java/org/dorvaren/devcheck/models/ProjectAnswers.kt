/*
 * Models a submitted answer payload and maps it to JSON through Moshi with the Json key names. It
 * nests a project, its question set, categories, questions and answers. The var fields and mutable
 * lists let submittedAt, identifier, the additional monitors and the nested lists be filled in
 * after construction. DeviceType falls back to Build.MODEL, the model of the running device, when
 * it is not supplied.
 */
package org.dorvaren.devcheck.models

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The default for deviceType is read each time the constructor runs without that argument, so it
 * always reflects the current device.
 */
@JsonClass(generateAdapter = true)
data class ProjectAnswers(
        @Json(name = "Project") val project: Project,
        @Json(name = "DeviceType") val deviceType: String = Build.MODEL,
) {
    
    @JsonClass(generateAdapter = true)
    data class Project(
            @Json(name = "Id") val id: Int,
            @Json(name = "MemberId") val memberId: Int,
            @Json(name = "AdditionalMonitors") var additionalMonitorIds: MutableList<Int> = mutableListOf(),
            @Json(name = "QuestionSet") val questionSet: QuestionSet,
    )
    
    /**
     * SubmittedAt and Identifier default to empty strings, so a question set can be built or
     * parsed before these values are known.
     */
    @JsonClass(generateAdapter = true)
    data class QuestionSet(
            @Json(name = "Id") val id: Int,
            @Json(name = "Name") val name: String,
            @Json(name = "SubmittedAt") var submittedAt: String = "",
            @Json(name = "Identifier") var identifier: String = "",
            @Json(name = "QuestionCategories") val questionsCategories: MutableList<QuestionCategory> = mutableListOf(),
    )
    
    @JsonClass(generateAdapter = true)
    data class QuestionCategory(
            @Json(name = "Id") val id: Int,
            @Json(name = "Name") val name: String,
            @Json(name = "Questions") val questions: MutableList<Question> = mutableListOf(),
    )
    
    @JsonClass(generateAdapter = true)
    data class Question(
            @Json(name = "Id") val id: Int,
            @Json(name = "Answer") val answer: Answer,
            @Json(name = "FilesUploaded") val filesUploaded: List<String>,
    )
    
    /**
     * Only SolutionId accepts null; Comments and Id have no default, so parsing fails when either
     * is null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class Answer(
            @Json(name = "Id") val id: Int,
            @Json(name = "Comments") val comments: String,
            @Json(name = "SolutionId") val solutionId: Int?,
    )
}
