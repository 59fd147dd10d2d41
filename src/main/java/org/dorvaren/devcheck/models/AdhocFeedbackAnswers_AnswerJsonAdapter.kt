/*
 * Reads and writes AdhocFeedbackAnswers.Answer as a JSON object with a required integer Id and an
 * optional Comments string. Id must be present and non-null. Comments goes through a nullable
 * String adapter, so it may be absent or null without failing.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdhocFeedbackAnswers_AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocFeedbackAnswers.Answer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Comments")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "comments")

  /**
   * 49 = 21-character prefix + 27-character type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AdhocFeedbackAnswers.Answer").append(')') }

  override fun fromJson(reader: JsonReader): AdhocFeedbackAnswers.Answer {
    var id: Int? = null
    var comments: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        // There is no null check here. A JSON null and a missing Comments key both leave comments
        // null, and the object is still built.
        1 -> comments = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdhocFeedbackAnswers.Answer(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        comments = comments
        )
  }

  override fun toJson(writer: JsonWriter, value_: AdhocFeedbackAnswers.Answer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Comments")
    // A null comments value goes to the nullable adapter instead of being rejected.
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }
}
