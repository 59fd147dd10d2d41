/*
 * Converts AdhocFeedback.QuestionCategory to and from a JSON object with the keys Id, Name,
 * Questions, sessionCount, sessionDisplayCount, isComplete and isSubmitted. fromJson matches each
 * key against options by index and reads its value through one of the delegate adapters built once
 * in the constructor. Along the way it records in mask0 which of the four defaulted properties
 * were present. After the object closes, it either calls the constructor directly or, when any
 * default is needed, calls a reflectively found defaults constructor cached in constructorRef.
 * toJson writes all seven keys with the same delegates and spelling, so its output reads back
 * through fromJson.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdhocFeedback_QuestionCategoryJsonAdapter(moshi: Moshi) :
        JsonAdapter<AdhocFeedback.QuestionCategory>() {
    /**
     * The position of each name is the index selectName returns, and the when in fromJson depends
     * on it. For the defaulted properties that index is also the bit cleared in mask0, so
     * reordering or inserting names means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Questions",
    "sessionCount", "sessionDisplayCount", "isComplete", "isSubmitted")

    /**
     * One Int delegate serves Id, sessionCount and sessionDisplayCount, just as one Boolean
     * delegate below serves both flags.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val mutableListOfQuestionAdapter: JsonAdapter<MutableList<AdhocFeedback.Question>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AdhocFeedback.Question::class.java), emptySet(), "questions")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isComplete")

    @Volatile
    private var constructorRef: Constructor<AdhocFeedback.QuestionCategory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "AdhocFeedback.QuestionCategory" +
            ")"

    override fun fromJson(reader: JsonReader): AdhocFeedback.QuestionCategory {
        var id: Int? = null
        var name: String? = null
        var questions: MutableList<AdhocFeedback.Question>? = null
        // Required keys start at null so that a missing one is detected after the loop. The four
        // defaulted ones start at 0 or false, and those starting values only reach the class
        // through the mask path, where the defaults constructor replaces them.
        var sessionCount: Int? = 0
        var sessionDisplayCount: Int? = 0
        var isComplete: Boolean? = false
        var isSubmitted: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any key throws unexpectedNull here, even for the defaulted ones,
            // whereas an absent key is only reported by missingProperty after endObject.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "Id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "Name", reader)
                2 -> questions = mutableListOfQuestionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questions", "Questions", reader)
                3 -> {
                    sessionCount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sessionCount",
                            "sessionCount", reader)
                    // Bit 3 is the position of sessionCount among the constructor parameters, and
                    // the following cases clear bits 4 to 6 the same way. A key repeated in the
                    // JSON keeps its last value, and its bit simply stays clear.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    sessionDisplayCount = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sessionDisplayCount",
                            "sessionDisplayCount", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    isComplete = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isComplete",
                            "isComplete", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    isSubmitted = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isSubmitted",
                            "isSubmitted", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -121 is -1 with bits 3, 4, 5 and 6 cleared (8+16+32+64 = 120), so the direct path runs
        // only when all four defaulted keys appeared. If only isComplete is missing, bit 5 stays
        // set, giving -89, and the reflective branch is taken.
        if (mask0 == -121) {
            // All parameters with defaults are set, invoke the constructor directly.
            return AdhocFeedback.QuestionCategory(
                    id = id ?: throw Util.missingProperty("id", "Id", reader),
                    name = name ?: throw Util.missingProperty("name", "Name", reader),
                    questions = questions ?: throw Util.missingProperty("questions", "Questions",
                        reader),
                    sessionCount = sessionCount!!,
                    sessionDisplayCount = sessionDisplayCount!!,
                    isComplete = isComplete!!,
                    isSubmitted = isSubmitted!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<AdhocFeedback.QuestionCategory> =
                this.constructorRef ?: AdhocFeedback.QuestionCategory::class.java
                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The set bits of mask0 tell the defaults constructor which of the last four arguments
            // to replace with the class defaults. Bits 0 to 2 stay set but belong to required
            // parameters, which have no defaults. Required keys are checked on this path too, so a
            // missing Id still fails with missingProperty.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "Id", reader),
                    name ?: throw Util.missingProperty("name", "Name", reader),
                    questions ?: throw Util.missingProperty("questions", "Questions", reader),
                    sessionCount,
                    sessionDisplayCount,
                    isComplete,
                    isSubmitted,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Rejects a null value with an exception instead of writing JSON null. Otherwise it writes
     * every property, including ones that hold their default values, in the order of options.
     */
    override fun toJson(writer: JsonWriter, value_: AdhocFeedback.QuestionCategory?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Questions")
        mutableListOfQuestionAdapter.toJson(writer, value_.questions)
        writer.name("sessionCount")
        intAdapter.toJson(writer, value_.sessionCount)
        writer.name("sessionDisplayCount")
        intAdapter.toJson(writer, value_.sessionDisplayCount)
        writer.name("isComplete")
        booleanAdapter.toJson(writer, value_.isComplete)
        writer.name("isSubmitted")
        booleanAdapter.toJson(writer, value_.isSubmitted)
        writer.endObject()
    }
}
