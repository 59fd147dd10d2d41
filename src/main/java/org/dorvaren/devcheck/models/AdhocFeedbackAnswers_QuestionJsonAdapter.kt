/*
 * Reads and writes AdhocFeedbackAnswers.Question, which pairs an integer Id with one nested Answer
 * object. The Answer is passed to whatever adapter Moshi supplies for AdhocFeedbackAnswers.Answer.
 * Both keys are required and must be non-null, and any other key is skipped.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AdhocFeedbackAnswers_QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocFeedbackAnswers.Question>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val answerAdapter: JsonAdapter<AdhocFeedbackAnswers.Answer> =
      moshi.adapter<AdhocFeedbackAnswers.Answer>(AdhocFeedbackAnswers.Answer::class.java,
      emptySet(), "answer")

  /**
   * 51 = 21 + 29 + 1 characters.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AdhocFeedbackAnswers.Question").append(')') }

  override fun fromJson(reader: JsonReader): AdhocFeedbackAnswers.Question {
    var id: Int? = null
    var answer: AdhocFeedbackAnswers.Answer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        // A null Answer object is rejected here, whatever the nested adapter allows inside it.
        1 -> answer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "Answer",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required-field checks, so a missing Id or Answer is reported only
    // after the whole object has been read.
    reader.endObject()
    return AdhocFeedbackAnswers.Question(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        answer = answer ?: throw Util.missingProperty("answer", "Answer", reader)
        )
  }

  /**
   * Keys are always written in the order Id then Answer, and a null Question is rejected unless
   * the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: AdhocFeedbackAnswers.Question?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Answer")
    answerAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }
}
