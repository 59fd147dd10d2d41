/*
 * Models a monitored project as Moshi reads it from JSON and as Android passes it between
 * components as a Parcelable. Project owns a tree of QuestionSet, QuestionCategory, Question and
 * Answer, plus possible solutions, optional monitoring details and submission data. Properties
 * without a @Json name hold the user's progress on the device. Project, QuestionSet,
 * QuestionCategory and Question write and read parcels by hand, so each pair must read fields in
 * exactly the order they were written, with list sizes and 0/1 presence flags first. The reset
 * methods walk down the same tree to clear answers.
 */
package org.dorvaren.devcheck.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.File
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import org.dorvaren.devcheck.utils.Constant

@JsonClass(generateAdapter = true)
@Suppress("LongParameterList")
data class Project(
    @Json(name = "Id") val id: Int,
    @Json(name = "ProjectName") val name: String,
    @Json(name = "ProjectLocalName") val localName: String,
    @Json(name = "ProjectDescription") val description: String,
    @Json(name = "ProjectType") val type: String,
    @Json(name = "ProjectSectors") val sectors: String,
    @Json(name = "ProjectValueCurrency") val currency: String,
    @Json(name = "ProjectValue") val value: Long,
    @Json(name = "ProjectLocation") val location: String,
    @Json(name = "ProjectDonors") val donors: String,
    @Json(name = "ProjectImplementors") val implementors: String,
    @Json(name = "ProjectStartDate") val startDate: String,
    @Json(name = "ProjectEndDate") val endDate: String,
    @Json(name = "ProjectNumberOfBeneficiaries") val numberOfBeneficiaries: Int,
    @Json(name = "ProjectMonitors") val projectMonitors: List<Int>,
    @Json(name = "QuestionSet") val questionSet: QuestionSet,
    @Json(name = "PossibleSolutions") val possibleSolutions: List<PossibleSolution>,
    @Json(name = "MonitoringDetials") val monitoringDetails: MonitoringDetails?,
    var isInProgress: Boolean = false,
    var selectedMonitorIds: MutableList<Int>? = ArrayList(),
    var submissionData: SubmissionData?
) : Parcelable {

    /**
     * Clears local progress: marks the project not in progress, deselects every possible solution,
     * gives selectedMonitorIds a fresh empty list and resets the whole question tree.
     * submissionData is left untouched.
     */
    fun resetProject() {
        isInProgress = false
        resetPossibleSolutions()
        selectedMonitorIds = ArrayList()
        questionSet.reset()
    }

    /**
     * Only isSelected changes; the list itself and each solution's id and name stay as they are.
     */
    fun resetPossibleSolutions() {
        for (p in possibleSolutions) {
            p.isSelected = false
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Write order is a contract with CREATOR.createFromParcel, which reads values back by
     * position; adding, removing or reordering a field here needs the same change there or every
     * later value is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(localName)
        dest.writeString(description)
        dest.writeString(type)
        dest.writeString(sectors)
        dest.writeString(currency)
        dest.writeLong(value)
        dest.writeString(location)
        dest.writeString(donors)
        dest.writeString(implementors)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeInt(numberOfBeneficiaries)

        // The size is written first so the reader knows how many ints to consume; an empty list
        // writes just 0.
        dest.writeInt(projectMonitors.size)
        projectMonitors.forEach { dest.writeInt(it) }

        // Written inline with no presence flag because questionSet is non-null; the reader calls
        // QuestionSet.createFromParcel directly at the same point.
        questionSet.writeToParcel(dest, flags)

        dest.writeInt(possibleSolutions.size)
        possibleSolutions.forEach { it.writeToParcel(dest, flags) }

        // Nullable values are preceded by a 0/1 presence flag
        if (monitoringDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            monitoringDetails.writeToParcel(dest, flags)
        }

        dest.writeInt(if (isInProgress) 1 else 0)

        // Encoded as flag, size, then each id: for example [4, 9] writes 1, 2, 4, 9, while null
        // writes only 0.
        if (selectedMonitorIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedMonitorIds?.size ?: 0)
            selectedMonitorIds?.forEach { dest.writeInt(it) }
        }

        // Copying the mutable property into a local lets the compiler treat it as non-null inside
        // the else branch.
        val submissionData = submissionData
        if (submissionData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            submissionData.writeToParcel(dest, flags)
        }
    }

    /**
     * Rebuilds a Project by reading values in the same order writeToParcel wrote them. Each `!!`
     * holds for parcels written by writeToParcel, since every String property is non-null and was
     * written as a non-null string.
     */
    companion object CREATOR : Parcelable.Creator<Project> {
        override fun createFromParcel(parcel: Parcel): Project =
            with(parcel) {
                val id = readInt()
                val name = readString()
                val localName = readString()
                val description = readString()
                val type = readString()
                val sectors = readString()
                val currency = readString()
                val value = readLong()
                val location = readString()
                val donors = readString()
                val implementors = readString()
                val startDate = readString()
                val endDate = readString()
                val numberOfBeneficiaries = readInt()
                // parcel.readInt() and the bare readInt() inside with(parcel) call the same
                // Parcel, so the read position advances the same way.
                val projectMonitorsSize = parcel.readInt()
                val projectMonitors: MutableList<Int> = mutableListOf()
                for (i in 0 until projectMonitorsSize) {
                    projectMonitors.add(parcel.readInt())
                }
                // No presence flag is read here, matching the unconditional write of questionSet.
                val questionSet = QuestionSet.createFromParcel(this)
                // repeat(readInt()) reads the count once, then reads that many solutions; a count
                // of 0 yields an empty list.
                val possibleSolutions = mutableListOf<PossibleSolution>().apply {
                    repeat(readInt()) {
                        add(parcelableCreator<PossibleSolution>().createFromParcel(parcel))
                    }
                }
                // The 0/1 flag decides whether a MonitoringDetails follows; the @Parcelize classes
                // are read back through parcelableCreator.
                val monitoringDetails = if (readInt() == 0) null else
                    parcelableCreator<MonitoringDetails>().createFromParcel(parcel)
                val isInProgress = readInt() != 0
                // A null list is kept null rather than becoming an empty list, so the distinction
                // survives the round trip.
                val selectedMonitorIds = if (readInt() == 0) null else
                    mutableListOf<Int>().apply {
                        repeat(readInt()) {
                            add(readInt())
                        }
                    }
                val submissionData = if (readInt() == 0) null else
                    parcelableCreator<SubmissionData>().createFromParcel(parcel)
                Project(
                    id,
                    name!!,
                    localName!!,
                    description!!,
                    type!!,
                    sectors!!,
                    currency!!,
                    value,
                    location!!,
                    donors!!,
                    implementors!!,
                    startDate!!,
                    endDate!!,
                    numberOfBeneficiaries,
                    projectMonitors,
                    questionSet,
                    possibleSolutions,
                    monitoringDetails,
                    isInProgress,
                    selectedMonitorIds,
                    submissionData
                )
            }

        /**
         * Standard Parcelable array factory; entries start as null.
         */
        override fun newArray(size: Int): Array<Project?> = arrayOfNulls(size)
    }

    /**
     * Groups question categories under one set; it is parceled inline inside Project with no
     * presence flag.
     */
    @JsonClass(generateAdapter = true)
    data class QuestionSet(
        @Json(name = "Id") val id: Int,
        @Json(name = "Name") val name: String,
        @Json(name = "QuestionCategories") val questionsCategories: MutableList<QuestionCategory>
    ) : Parcelable {

        /**
         * Delegates to each category, which in turn resets its questions and their answers.
         */
        fun reset() {
            for (qc in questionsCategories) {
                qc.reset()
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Order here is id, name, category count, then each category; createFromParcel below reads
         * the same sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeInt(questionsCategories.size)
            questionsCategories.forEach { it.writeToParcel(dest, flags) }
        }

        companion object CREATOR : Parcelable.Creator<QuestionSet> {
            override fun createFromParcel(parcel: Parcel): QuestionSet =
                with(parcel) {
                    val id = readInt()
                    val name = readString()
                    val questionsCategories = mutableListOf<QuestionCategory>().apply {
                        repeat(readInt()) {
                            add(QuestionCategory.createFromParcel(parcel))
                        }
                    }
                    QuestionSet(id, name!!, questionsCategories)
                }

            override fun newArray(size: Int): Array<QuestionSet?> = arrayOfNulls(size)
        }
    }

    /**
     * Besides the server fields, isComplete and progress track local state and are parceled after
     * the questions.
     */
    @JsonClass(generateAdapter = true)
    @Suppress("MagicNumber")
    data class QuestionCategory(
        @Json(name = "Id") val id: Int,
        @Json(name = "Name") val name: String,
        @Json(name = "Questions") val questions: MutableList<Question>,
        var isComplete: Boolean = false,
        var progress: Int = 0
    ) : Parcelable {
        /**
         * Puts progress back to 0 and isComplete to false before resetting each question.
         */
        fun reset() {
            progress = 0
            isComplete = false
            for (q in questions) {
                q.reset()
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeInt(questions.size)
            questions.forEach { it.writeToParcel(dest, flags) }
            // The Boolean goes out as 1 or 0 and is read back with != 0, so any non-zero value
            // counts as true.
            dest.writeInt(if (isComplete) 1 else 0)
            dest.writeInt(progress)
        }

        companion object CREATOR : Parcelable.Creator<QuestionCategory> {
            override fun createFromParcel(parcel: Parcel): QuestionCategory =
                with(parcel) {
                    val id = readInt()
                    val name = readString()
                    val questions = mutableListOf<Question>().apply {
                        repeat(readInt()) {
                            add(Question.createFromParcel(parcel))
                        }
                    }
                    val isComplete = readInt() != 0
                    val progress = readInt()
                    QuestionCategory(id, name!!, questions, isComplete, progress)
                }

            override fun newArray(size: Int): Array<QuestionCategory?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds one question's server data and the user's answer state: photo slots, documents,
     * attachments, chosen answer and chosen solution.
     */
    @JsonClass(generateAdapter = true)
    @Suppress("LongParameterList")
    data class Question(
        @Json(name = "Id") val id: Int,
        @Json(name = "Name") val name: String,
        @Json(name = "QuestionHelpText") val helpText: String,
        @Json(name = "QuestionImagePath") var imagePath: String = "",
        @Json(name = "Answers") val answers: List<Answer>,
        var comingFrom: Int? = -1,
        var photoPaths: MutableList<String> = ArrayList(),
        var docPaths: MutableList<String> = ArrayList(),
        var docNames: MutableList<String> = ArrayList(),
        var attachments: MutableList<Attachment> = ArrayList(),
        var selectedAnswer: Answer?,
        var selectedSolution: PossibleSolution?
    ) : Parcelable {

        /**
         * photoPaths is refilled with empty slots rather than emptied, so numberEmptyImagePaths
         * counts every slot as free afterwards; each answer also resets itself.
         */
        fun reset() {
            photoPaths = getEmptyImagePaths()
            docPaths = ArrayList()
            docNames = ArrayList()
            attachments = ArrayList()
            selectedAnswer = null
            selectedSolution = null
            for (a in answers) {
                a.reset()
            }

        }

        /**
         * indexOf relies on data class equality, which compares every constructor property of
         * Answer, including isSelected and comments; it yields -1 when selectedAnswer is null or
         * matches no entry.
         */
        val selectedAnswerIndex: Int get() = answers.indexOf(selectedAnswer)

        /**
         * Returns a List built from the result of Attachment.getFileUuids for the current
         * attachments.
         */
        fun getFilesUploaded(): List<String> = Attachment.getFileUuids(attachments).toList()

        override fun describeContents(): Int = 0

        /**
         * Order is id, name, helpText, imagePath, answers, comingFrom, the three string lists,
         * attachments, then the two optional selections; the reader below follows it exactly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(helpText)
            dest.writeString(imagePath)
            dest.writeInt(answers.size)
            answers.forEach { it.writeToParcel(dest, flags) }
            // comingFrom defaults to -1 and may be null: -1 writes 1 then -1, while null writes
            // only 0.
            val comingFrom = comingFrom
            if (comingFrom == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(comingFrom)
            }
            // String lists are written whole and read back with createStringArrayList; the `!!`
            // there holds because these lists are never null.
            dest.writeStringList(photoPaths)
            dest.writeStringList(docPaths)
            dest.writeStringList(docNames)
            dest.writeInt(attachments.size)
            attachments.forEach { it.writeToParcel(dest, flags) }
            val selectedAnswer = selectedAnswer
            if (selectedAnswer == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedAnswer.writeToParcel(dest, flags)
            }
            val selectedSolution = selectedSolution
            if (selectedSolution == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedSolution.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Question> {
            @Suppress("ComplexMethod")
            override fun createFromParcel(parcel: Parcel): Question =
                with(parcel) {
                    val id = readInt()
                    val name = readString()
                    val helpText = readString()
                    val imagePath = readString()
                    val answers = mutableListOf<Answer>().apply {
                        repeat(readInt()) {
                            add(parcelableCreator<Answer>().createFromParcel(parcel))
                        }
                    }
                    // Reads the presence flag first; the value is read only when the flag is
                    // non-zero.
                    val comingFrom = if (readInt() == 0) null else readInt()
                    val photoPaths: MutableList<String> = createStringArrayList()!!
                    val docPaths: MutableList<String> = createStringArrayList()!!
                    val docNames: MutableList<String> = createStringArrayList()!!
                    val attachments = mutableListOf<Attachment>().apply {
                        repeat(readInt()) {
                            add(parcelableCreator<Attachment>().createFromParcel(parcel))
                        }
                    }
                    // Each optional selection is read only when its flag is 1, mirroring the
                    // writer.
                    val selectedAnswer = if (readInt() == 0) null else
                        parcelableCreator<Answer>().createFromParcel(parcel)
                    val selectedSolution = if (readInt() == 0) null else
                        parcelableCreator<PossibleSolution>().createFromParcel(parcel)
                    Question(
                        id, name!!, helpText!!, imagePath!!, answers, comingFrom,
                        photoPaths, docPaths, docNames, attachments, selectedAnswer, selectedSolution
                    )
                }

            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }

        // One empty slot per photo that can be attached
        private fun getEmptyImagePaths(): MutableList<String> {
            // Builds exactly Constant.MAX_COUNT_PHOTOS empty strings; for a value of 3 the result
            // is ["", "", ""].
            val paths = mutableListOf<String>()
            while (paths.size < Constant.MAX_COUNT_PHOTOS) {
                paths.add("")
            }
            return paths
        }

        /**
         * Counts slots still holding an empty string; for ["a.jpg", "", ""] it returns 2.
         */
        fun numberEmptyImagePaths(): Int {
            return photoPaths.filter { it.isEmpty() }.size
        }

        /**
         * Creates a File for every entry, empty slots included, so the result has as many files as
         * photoPaths has entries.
         */
        fun getImageFiles(): ArrayList<File> {
            val files = ArrayList<File>()
            for (path in photoPaths) {
                files.add(File(path))
            }
            return files
        }
    }

    @JsonClass(generateAdapter = true)
    @Suppress("UnnecessaryAbstractClass", "EmptyDefaultConstructor")
    @Parcelize
    data class Answer(
        @Json(name = "Id") val id: Int,
        @Json(name = "Name") val name: String,
        @Json(name = "AnswerType") val answerType: String? = "",
        @Json(name = "AnswerSkipTo") val answerSkipToId: Int,
        @Json(name = "AnswerAllowsUpload") val allowUpload: Boolean,
        @Json(name = "isSelected") var isSelected: Boolean = false,
        @Json(name = "Comments") var comments: String? = null
    ) : Parcelable {
        /**
         * Computed on each access by passing this answer to AnswerType.from.
         */
        val answerTypeEnum: AnswerType
            get() = AnswerType.from(this)

        /**
         * comments becomes an empty string here, not null as in the constructor default.
         */
        fun reset() {
            isSelected = false
            comments = ""
        }
    }

    /**
     * isSelected is local selection state, set back to false by Project.resetPossibleSolutions.
     */
    @JsonClass(generateAdapter = true)
    @Suppress("UnnecessaryAbstractClass", "EmptyDefaultConstructor")
    @Parcelize
    data class PossibleSolution(
        @Json(name = "Id") val id: Int,
        @Json(name = "Name") val name: String,
        var isSelected: Boolean = false
    ) : Parcelable

    /**
     * Server-supplied Total and Monitor counters for the project; Project holds it as nullable and
     * parcels it behind a presence flag.
     */
    @JsonClass(generateAdapter = true)
    @Suppress("UnnecessaryAbstractClass", "EmptyDefaultConstructor")
    @Parcelize
    data class MonitoringDetails(
        @Json(name = "TotalCommunitySurvey") val totalCommunitySurveys: Int,
        @Json(name = "TotalSupportDocument") val totalSupportDocuments: Int,
        @Json(name = "TotalProblemReported") val totalProblemsReported: Int,
        @Json(name = "TotalProblemFixed") val totalProblemsFixed: Int,
        @Json(name = "TotalProblemConfirm") val totalProblemConfirm: Int,
        @Json(name = "TotalFixedConfirm") val totalFixedConfirm: Int,
        @Json(name = "MonitorCommunitySurvey") val monitorCommunitySurveys: Int,
        @Json(name = "MonitorSupportDocument") val monitorSupportDocuments: Int,
        @Json(name = "MonitorProblemReported") val monitorProblemsReported: Int,
        @Json(name = "MonitorProblemFixed") val monitorProblemsFixed: Int,
        @Json(name = "MonitorProblemConfirm") val monitorProblemConfirm: Int,
        @Json(name = "MonitorFixedConfirm") val monitorFixedConfirm: Int
    ) : Parcelable
}
