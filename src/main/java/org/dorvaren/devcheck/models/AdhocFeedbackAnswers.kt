/*
 * Moshi-serializable tree of ad hoc feedback answers: a device model plus one feedback entry,
 * whose question set nests categories, then questions, then answers. Each field maps to a
 * capitalized JSON key, and code generation is requested for every class.
 */
package org.dorvaren.devcheck.models

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdhocFeedbackAnswers(
    @Json(name = "DeviceType")
    val deviceType: String = Build.MODEL,
    @Json(name = "Feedback")
    val adhocFeedback: AdhocFeedback
) {
    @JsonClass(generateAdapter = true)
    data class AdhocFeedback(
        @Json(name = "AdhocId")
        val id: Int,
        @Json(name = "AdhocName")
        val name: String,
        @Json(name = "MemberId")
        val memberId: Int,
        @Json(name = "QuestionSet")
        val questionSet: QuestionSet
    )

    @JsonClass(generateAdapter = true)
    data class QuestionSet(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String,
        @Json(name = "QuestionCategories")
        val questionsCategories: List<QuestionCategory>,
        @Json(name = "SubmittedAt")
        val submittedAt: String,
        @Json(name = "Identifier")
        val identifier: String?
    )

    @JsonClass(generateAdapter = true)
    data class QuestionCategory(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String,
        @Json(name = "Questions")
        val questions: List<Question>
    )

    @JsonClass(generateAdapter = true)
    data class Question(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Answer")
        val answer: Answer
    ) {
        /**
         * Declared outside the constructor, so any constructor-built Question starts with an empty
         * list.
         */
        @Json(name = "FilesUploaded")
        val filesUploaded: List<String> = emptyList()
    }

    @JsonClass(generateAdapter = true)
    data class Answer(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Comments")
        val comments: String?
    ) {
        /**
         * Starts null and can only be reassigned from inside Answer, because the setter is
         * private.
         */
        @Json(name = "SolutionId")
        var solutionId: Int? = null
            private set
    }
}
