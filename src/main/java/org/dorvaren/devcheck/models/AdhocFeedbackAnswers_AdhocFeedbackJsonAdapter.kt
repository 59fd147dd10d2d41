/*
 * Converts AdhocFeedbackAnswers.AdhocFeedback to and from a JSON object with the keys AdhocId,
 * AdhocName, MemberId and QuestionSet, using Moshi. The field adapters are fetched once from the
 * Moshi instance when the adapter is built and are reused on every call. Reading puts each field
 * into a nullable local and builds the object only after the closing brace, so all four keys are
 * required and none may be JSON null.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdhocFeedbackAnswers_AdhocFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocFeedbackAnswers.AdhocFeedback>() {
  /**
   * Order matters: selectName returns the index in this list, and the when branches in fromJson
   * expect 0 to 3 to be AdhocId, AdhocName, MemberId and QuestionSet.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AdhocId", "AdhocName",
      "MemberId", "QuestionSet")

  /**
   * This single Int adapter serves both AdhocId and MemberId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val questionSetAdapter: JsonAdapter<AdhocFeedbackAnswers.QuestionSet> =
      moshi.adapter<AdhocFeedbackAnswers.QuestionSet>(AdhocFeedbackAnswers.QuestionSet::class.java,
      emptySet(), "questionSet")

  /**
   * The capacity of 56 is the exact length of the label: 21 characters of prefix, 34 of type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("AdhocFeedbackAnswers.AdhocFeedback").append(')') }

  override fun fromJson(reader: JsonReader): AdhocFeedbackAnswers.AdhocFeedback {
    var id: Int? = null
    var name: String? = null
    var memberId: Int? = null
    var questionSet: AdhocFeedbackAnswers.QuestionSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A value that is present but null fails at
      // once with the key's name.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "AdhocId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "AdhocName", reader)
        2 -> memberId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "MemberId", reader)
        3 -> questionSet = questionSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionSet",
            "QuestionSet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that raises a missing-property error
    // naming both the property and the JSON key.
    return AdhocFeedbackAnswers.AdhocFeedback(
        id = id ?: throw Util.missingProperty("id", "AdhocId", reader),
        name = name ?: throw Util.missingProperty("name", "AdhocName", reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "MemberId", reader),
        questionSet = questionSet ?: throw Util.missingProperty("questionSet", "QuestionSet",
            reader)
        )
  }

  /**
   * A null object is rejected here, so callers must wrap the adapter with nullSafe to write
   * nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: AdhocFeedbackAnswers.AdhocFeedback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AdhocId")
    intAdapter.toJson(writer, value_.id)
    writer.name("AdhocName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("MemberId")
    intAdapter.toJson(writer, value_.memberId)
    writer.name("QuestionSet")
    questionSetAdapter.toJson(writer, value_.questionSet)
    writer.endObject()
  }
}
