/*
 * Converts AdhocFeedback.Question to and from a JSON object. fromJson reads Id, Name,
 * QuestionHelpText, QuestionImagePath and Answers as required non-null values, and Answer,
 * selectedAnswer and selectedSolution as nullable values whose presence is recorded in mask0. When
 * all three nullable keys appear, it calls the constructor directly; otherwise it fills in the
 * missing ones through a reflectively found defaults constructor cached in constructorRef. toJson
 * writes all eight keys under the same names that options matches, handing null optional values to
 * the nullable delegates.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdhocFeedback_QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocFeedback.Question>() {
    /**
     * Each name's index drives the when in fromJson. Answer (5), selectedAnswer (6) and
     * selectedSolution (7) also sit at those positions among the constructor parameters, which
     * makes the indexes the mask0 bits, so changing the order here means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "QuestionHelpText",
    "QuestionImagePath", "Answers", "Answer", "selectedAnswer", "selectedSolution")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by Name, QuestionHelpText and QuestionImagePath; at each use a JSON null is turned
     * into an error rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val listOfAnswerAdapter: JsonAdapter<List<AdhocFeedback.Answer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AdhocFeedback.Answer::class.java),
            emptySet(), "answers")

    /**
     * Used for both Answer and selectedAnswer. Unlike the required delegates, a JSON null read
     * through it is stored rather than rejected.
     */
    private val nullableAnswerAdapter: JsonAdapter<AdhocFeedback.Answer?> =
        moshi.adapter(AdhocFeedback.Answer::class.java, emptySet(), "answer")

    private val nullablePossibleSolutionAdapter: JsonAdapter<AdhocFeedback.PossibleSolution?> =
        moshi.adapter(AdhocFeedback.PossibleSolution::class.java, emptySet(), "selectedSolution")

    @Volatile
    private var constructorRef: Constructor<AdhocFeedback.Question>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + ("AdhocFeedback.Question" + ")")

    override fun fromJson(reader: JsonReader): AdhocFeedback.Question {
        // All locals start at null. For the required ones, null means the key was never seen. For
        // the three optional ones, the starting null is passed on only in the mask path, where the
        // constructor replaces it with the class default.
        var id: Int? = null
        var name: String? = null
        var helpText: String? = null
        var imagePath: String? = null
        var answers: List<AdhocFeedback.Answer>? = null
        var answer: AdhocFeedback.Answer? = null
        var selectedAnswer: AdhocFeedback.Answer? = null
        var selectedSolution: AdhocFeedback.PossibleSolution? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any required key fails right away with unexpectedNull, while an
                // absent one is only caught by missingProperty after endObject.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "Id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "Name", reader)
                2 -> helpText = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("helpText", "QuestionHelpText", reader)
                3 -> imagePath = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imagePath", "QuestionImagePath", reader)
                4 -> answers = listOfAnswerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("answers", "Answers", reader)
                // The branches are listed out of key order, but each index still matches its own
                // key. An explicit JSON null clears the bit like any other value, so it overrides
                // the class default with null instead of falling back to it.
                6 -> {
                    selectedAnswer = nullableAnswerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                5 -> {
                    answer = nullableAnswerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                7 -> {
                    selectedSolution = nullablePossibleSolutionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -225 is -1 with bits 5, 6 and 7 cleared (32+64+128 = 224). For example, JSON with Answer
        // and selectedAnswer but no selectedSolution leaves bit 7 set, giving -97, and takes the
        // reflective branch.
        if (mask0 == -225) {
            // All parameters with defaults are set, invoke the constructor directly.
            return AdhocFeedback.Question(
                    id = id ?: throw Util.missingProperty("id", "Id", reader),
                    name = name ?: throw Util.missingProperty("name", "Name", reader),
                    helpText = helpText ?: throw Util.missingProperty("helpText", "QuestionHelpText", reader),
                    imagePath = imagePath ?: throw Util.missingProperty("imagePath", "QuestionImagePath", reader),
                    answers = answers ?: throw Util.missingProperty("answers", "Answers", reader),
                    answer = answer,
                    selectedAnswer = selectedAnswer,
                    selectedSolution = selectedSolution
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<AdhocFeedback.Question> =
                this.constructorRef ?: AdhocFeedback.Question::class.java
                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, List::class.java,
                        AdhocFeedback.Answer::class.java, AdhocFeedback.Answer::class.java,
                        AdhocFeedback.PossibleSolution::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The parameter types given to getDeclaredConstructor must match the declared
            // parameters in order, followed by the Int mask and the marker. newInstance then
            // applies the defaults wherever bits 5 to 7 are set. Bits 0 to 4 also stay set but
            // belong to required parameters, which have no defaults.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "Id", reader),
                    name ?: throw Util.missingProperty("name", "Name", reader),
                    helpText ?: throw Util.missingProperty("helpText", "QuestionHelpText", reader),
                    imagePath ?: throw Util.missingProperty("imagePath", "QuestionImagePath", reader),
                    answers ?: throw Util.missingProperty("answers", "Answers", reader),
                    answer,
                    selectedAnswer,
                    selectedSolution,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Rejects a null value with an exception instead of writing JSON null. Otherwise it writes the
     * eight keys in the order of options, passing null optional values on to the nullable
     * delegates.
     */
    override fun toJson(writer: JsonWriter, value_: AdhocFeedback.Question?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("QuestionHelpText")
        stringAdapter.toJson(writer, value_.helpText)
        writer.name("QuestionImagePath")
        stringAdapter.toJson(writer, value_.imagePath)
        writer.name("Answers")
        listOfAnswerAdapter.toJson(writer, value_.answers)
        writer.name("Answer")
        nullableAnswerAdapter.toJson(writer, value_.answer)
        writer.name("selectedAnswer")
        nullableAnswerAdapter.toJson(writer, value_.selectedAnswer)
        writer.name("selectedSolution")
        nullablePossibleSolutionAdapter.toJson(writer, value_.selectedSolution)
        writer.endObject()
    }
}
