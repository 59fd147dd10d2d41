/*
 * Converts an AdhocFeedbackAnswers.QuestionSet to and from a JSON object whose keys are
 * capitalized ("Id", "Name", "QuestionCategories", "SubmittedAt", "Identifier"). Reading fills one
 * nullable local per key in any key order, then builds the object and rejects missing required
 * keys. Writing emits all five keys in a fixed order. Sub-adapters come from the Moshi instance
 * passed to the constructor, so the category list is parsed by whatever adapter Moshi holds for
 * QuestionCategory.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdhocFeedbackAnswers_QuestionSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdhocFeedbackAnswers.QuestionSet>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson (0 to 4) must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name",
            "QuestionCategories", "SubmittedAt", "Identifier")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val listOfQuestionCategoryAdapter: JsonAdapter<List<AdhocFeedbackAnswers.QuestionCategory>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AdhocFeedbackAnswers.QuestionCategory::class.java),
            emptySet(), "questionsCategories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    /**
     * The capacity 54 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 32
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AdhocFeedbackAnswers.QuestionSet").append(')')
    }

    override fun fromJson(reader: JsonReader): AdhocFeedbackAnswers.QuestionSet {
        // Every local starts as null, so after the loop a null required value means its key never
        // appeared.
        var id: Int? = null
        var name: String? = null
        var questionsCategories: List<AdhocFeedbackAnswers.QuestionCategory>? = null
        var submittedAt: String? = null
        var identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "Name", reader)
                2 -> questionsCategories = listOfQuestionCategoryAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questionsCategories", "QuestionCategories",
                        reader)
                3 -> submittedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "submittedAt", "SubmittedAt", reader)
                // Identifier is the only field where a JSON null is accepted, and a missing key
                // also leaves it null without an error.
                4 -> identifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Id, Name, QuestionCategories and SubmittedAt are required; if any is absent,
        // missingProperty throws instead of building the object.
        return AdhocFeedbackAnswers.QuestionSet(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            questionsCategories = questionsCategories
                ?: throw Util.missingProperty("questionsCategories", "QuestionCategories",
                        reader),
            submittedAt = submittedAt ?: throw Util.missingProperty("submittedAt", "SubmittedAt",
                    reader),
            identifier = identifier
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdhocFeedbackAnswers.QuestionSet?) {
        // The declared type is non-nullable, so a null here is a caller error; a nullSafe()
        // wrapper handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("QuestionCategories")
        listOfQuestionCategoryAdapter.toJson(writer, value_.questionsCategories)
        writer.name("SubmittedAt")
        stringAdapter.toJson(writer, value_.submittedAt)
        writer.name("Identifier")
        // A null identifier is handed to the writer as a null value, and the writer's own null
        // setting decides what appears in the output.
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }
}
