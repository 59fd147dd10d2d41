/*
 * Models an ad hoc feedback questionnaire that Moshi builds from JSON and that can be passed
 * between Android components as a Parcelable. The tree runs from AdhocFeedback to one QuestionSet,
 * then categories, then questions, each with answers and an optional chosen solution. Every
 * writeToParcel writes its fields in a fixed order that the matching private parcel constructor
 * reads back in the same order. Children are written inline through their own writeToParcel, lists
 * are written as a size followed by the items, and nullable objects get a 0/1 flag first.
 * Per-session state sits in mutable properties that have defaults, and reset clears answers from a
 * category down to each answer.
 */
package org.dorvaren.devcheck.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdhocFeedback> {
            override fun newArray(size: Int): Array<out AdhocFeedback?>? {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): AdhocFeedback {
                return AdhocFeedback(source)
            }
        }

        /**
         * Session threshold for hiding a category. With a sessionCount of 2 the category stays
         * visible; at 3 or more, isHidden turns true.
         */
        private const val SESSION_COUNT = 3

        /**
         * Phase codes are plain Ints rather than an enum, so callers store and compare these exact
         * values.
         */
        const val SESSION_DISPLAY_PHASE_POST_LOGIN = 0
        const val SESSION_DISPLAY_PHASE_POST_SUBMIT = 1
        const val SESSION_DISPLAY_PHASE_DISABLE = 2
    }

    /**
     * Reads in exactly the order writeToParcel writes. The name is asserted non-null, so a null
     * string in the parcel throws. The question set is read inline from the same parcel through
     * its CREATOR, matching how writeToParcel writes it.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        memberId = parcel.readInt(),
        questionSet = QuestionSet.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    /**
     * Changing the order or count of writes here needs the same change in the parcel constructor,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(memberId)
        questionSet.writeToParcel(dest, flags)
    }

    @JsonClass(generateAdapter = true)
    data class QuestionSet(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String,
        @Json(name = "QuestionCategories")
        val questionsCategories: MutableList<QuestionCategory>
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QuestionSet> {
                override fun newArray(size: Int): Array<out QuestionSet?>? {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): QuestionSet {
                    return QuestionSet(source)
                }
            }
        }

        /**
         * True when no category is both incomplete and visible, and also true for an empty list.
         * For example, with one complete category and one with sessionCount 3, both count as done,
         * so the result is true.
         */
        val isCompleteOrDismissed: Boolean
            get() = !questionsCategories.any { !it.isCompleteOrHidden }

        /**
         * Reads the category count first, then exactly that many categories, following the
         * size-prefixed layout written below.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            questionsCategories = mutableListOf<QuestionCategory>().apply {
                repeat(parcel.readInt()) {
                    add(QuestionCategory.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            // The size goes before the items so the reader knows how many nested categories to
            // take from the stream.
            dest.writeInt(questionsCategories.size)
            questionsCategories.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class QuestionCategory(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String,
        @Json(name = "Questions")
        val questions: MutableList<Question>,
        var sessionCount: Int = 0,
        var sessionDisplayCount: Int = 0,
        var isComplete: Boolean = false,
        var isSubmitted: Boolean = false
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QuestionCategory> {
                override fun newArray(size: Int): Array<out QuestionCategory?>? {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): QuestionCategory {
                    return QuestionCategory(source)
                }
            }
        }

        /**
         * Derived on each access from sessionCount, so raising the counter hides the category
         * without any separate flag.
         */
        val isHidden: Boolean
            get() = sessionCount >= SESSION_COUNT

        val isCompleteOrHidden: Boolean
            get() = isComplete || isHidden

        /**
         * Clears the user input in every question, but leaves this category's counters and
         * completion flags as they are.
         */
        fun reset() {
            questions.forEach {
                it.reset()
            }
        }

        /**
         * Field order is id, name, size-prefixed questions, the two counters, then the two
         * booleans stored as ints.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            questions = mutableListOf<Question>().apply {
                repeat(parcel.readInt()) {
                    add(Question.CREATOR.createFromParcel(parcel))
                }
            },
            sessionCount = parcel.readInt(),
            sessionDisplayCount = parcel.readInt(),
            isComplete = parcel.readInt() != 0,
            isSubmitted = parcel.readInt() != 0
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeInt(questions.size)
            questions.forEach {
                it.writeToParcel(dest, flags)
            }
            dest.writeInt(sessionCount)
            dest.writeInt(sessionDisplayCount)
            // Booleans are written as 1 or 0 because the reader decodes them with != 0.
            dest.writeInt(if (isComplete) 1 else 0)
            dest.writeInt(if (isSubmitted) 1 else 0)
        }
    }

    /**
     * One question. The answer property is part of the received data, while selectedAnswer and
     * selectedSolution hold the choice made in the app.
     */
    @JsonClass(generateAdapter = true)
    data class Question(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String,
        @Json(name = "QuestionHelpText")
        val helpText: String,
        @Json(name = "QuestionImagePath")
        var imagePath: String,
        @Json(name = "Answers")
        val answers: List<Answer>,
        @Json(name = "Answer")
        val answer: Answer? = null,
        var selectedAnswer: Answer? = null,
        var selectedSolution: PossibleSolution? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Question> {
                override fun newArray(size: Int): Array<out Question?>? {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): Question {
                    return Question(source)
                }
            }
        }

        /**
         * Recomputed through QuestionType.from on every access, so it follows the current state of
         * this question rather than a cached value.
         */
        val questionType: QuestionType
            get() = QuestionType.from(this)

        /**
         * Clears both selections and each answer's comment and selected flag. The received answer
         * is a val and stays untouched.
         */
        fun reset() {
            selectedAnswer = null
            selectedSolution = null
            answers.forEach {
                it.reset()
            }
        }

        /**
         * Each nullable object is preceded by an int flag: 0 means absent and nothing follows,
         * anything else means the object is read next.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            helpText = parcel.readString()!!,
            imagePath = parcel.readString()!!,
            answers = mutableListOf<Answer>().apply {
                repeat(parcel.readInt()) {
                    add(Answer.CREATOR.createFromParcel(parcel))
                }
            },
            answer = if (parcel.readInt() == 0) null else Answer.CREATOR.createFromParcel(parcel),
            selectedAnswer = if (parcel.readInt() == 0) null else Answer.CREATOR.createFromParcel(parcel),
            selectedSolution = if (parcel.readInt() == 0) null else PossibleSolution.CREATOR.createFromParcel(parcel)
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(helpText)
            dest.writeString(imagePath)
            dest.writeInt(answers.size)
            answers.forEach {
                it.writeToParcel(dest, flags)
            }
            // Writes the presence flag that the constructor checks before reading an Answer.
            if (answer == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                answer.writeToParcel(dest, flags)
            }
            // Copied into a local val because a mutable property cannot be smart-cast after the
            // null check, while the immutable answer above can.
            val selectedAnswer = this.selectedAnswer
            if (selectedAnswer == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedAnswer.writeToParcel(dest, flags)
            }
            val selectedSolution = this.selectedSolution
            if (selectedSolution == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedSolution.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * One selectable answer. Its name and type may be null, so they are read without assertion,
     * and writeString accepts them.
     */
    @JsonClass(generateAdapter = true)
    data class Answer(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String?,
        @Json(name = "AnswerType")
        val answerType: String?,
        @Json(name = "AnswerSkipTo")
        val answerSkipToId: Int,
        @Json(name = "AnswerAllowsUpload")
        val allowUpload: Boolean,
        @Json(name = "Comments")
        var comments: String?,
        @Json(name = "SolutionId")
        var solutionId: Int,
        var isSelected: Boolean = false
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Answer> {
                override fun newArray(size: Int): Array<out Answer?>? {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): Answer {
                    return Answer(source)
                }
            }
        }

        /**
         * Recomputed through AnswerType.from on every access from this answer's current fields.
         */
        val answerTypeEnum: AnswerType
            get() = AnswerType.from(this)

        /**
         * Clears only the user input; id, skip target, upload flag and solutionId keep their
         * received values.
         */
        fun reset() {
            comments = null
            isSelected = false
        }

        /**
         * Reads in the same order writeToParcel writes: id, name, answerType, skip id, upload
         * flag, comments, solutionId, then the selected flag.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            name = parcel.readString(),
            answerType = parcel.readString(),
            answerSkipToId = parcel.readInt(),
            allowUpload = parcel.readInt() != 0,
            comments = parcel.readString(),
            solutionId = parcel.readInt(),
            isSelected = parcel.readInt() != 0
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeString(answerType)
            dest.writeInt(answerSkipToId)
            dest.writeInt(if (allowUpload) 1 else 0)
            dest.writeString(comments)
            dest.writeInt(solutionId)
            dest.writeInt(if (isSelected) 1 else 0)
        }
    }

    /**
     * A candidate solution whose isSelected flag is the only state that changes at run time.
     */
    @JsonClass(generateAdapter = true)
    data class PossibleSolution(
        @Json(name = "Id")
        val id: Int,
        @Json(name = "Name")
        val name: String,
        var isSelected: Boolean = false
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PossibleSolution> {
                override fun newArray(size: Int): Array<out PossibleSolution?>? {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): PossibleSolution {
                    return PossibleSolution(source)
                }
            }
        }

        /**
         * The name is asserted non-null and the boolean is decoded from the int that writeToParcel
         * stores as 1 or 0.
         */
        private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            isSelected = parcel.readInt() != 0
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
            dest.writeInt(if (isSelected) 1 else 0)
        }
    }
}
