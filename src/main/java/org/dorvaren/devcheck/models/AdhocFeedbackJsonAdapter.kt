/*
 * Converts an AdhocFeedback to and from a JSON object keyed "AdhocId", "AdhocName", "MemberId" and
 * "QuestionSet". Reading collects the keys in any order into nullable locals and then builds the
 * object. Every field is required and a JSON null is rejected for each. The nested question set is
 * delegated to whatever adapter Moshi supplies for AdhocFeedback.QuestionSet.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdhocFeedbackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdhocFeedback>() {
  /**
   * Index order here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AdhocId", "AdhocName",
      "MemberId", "QuestionSet")

  /**
   * One Int adapter serves both AdhocId and MemberId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val questionSetAdapter: JsonAdapter<AdhocFeedback.QuestionSet> =
      moshi.adapter(AdhocFeedback.QuestionSet::class.java, emptySet(), "questionSet")

  /**
   * 35 equals 21 characters of prefix, plus 13 for "AdhocFeedback", plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AdhocFeedback").append(')')
    }

  override fun fromJson(reader: JsonReader): AdhocFeedback {
    var id: Int? = null
    var name: String? = null
    var memberId: Int? = null
    var questionSet: AdhocFeedback.QuestionSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlike the other adapter, no key here tolerates null: an explicit JSON null throws through
      // unexpectedNull at once.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "AdhocId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "AdhocName",
            reader)
        2 -> memberId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "MemberId", reader)
        3 -> questionSet = questionSetAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("questionSet", "QuestionSet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped name and value together so parsing continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys must have been seen; the first absent one throws through missingProperty.
    return AdhocFeedback(
        id = id ?: throw Util.missingProperty("id", "AdhocId", reader),
        name = name ?: throw Util.missingProperty("name", "AdhocName", reader),
        memberId = memberId ?: throw Util.missingProperty("memberId", "MemberId", reader),
        questionSet = questionSet ?: throw Util.missingProperty("questionSet", "QuestionSet",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdhocFeedback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they had when read.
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
