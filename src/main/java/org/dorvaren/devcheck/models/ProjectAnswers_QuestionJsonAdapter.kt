/*
 * Converts a ProjectAnswers.Question to and from a JSON object with the keys "Id", "Answer" and
 * "FilesUploaded". Each value is handled by a Moshi adapter that is obtained once in the
 * constructor. fromJson accepts the keys in any order and skips unknown ones. It throws if any of
 * the three keys is JSON null or absent. toJson writes all three keys in a fixed order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.dorvaren.devcheck.models.ProjectAnswers.Answer
import org.dorvaren.devcheck.models.ProjectAnswers.Question

class ProjectAnswers_QuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Question>() {
  /**
   * Each name's position in this list is the number selectName returns in fromJson, so reordering
   * these strings changes which branch reads which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Answer",
      "FilesUploaded")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val answerAdapter: JsonAdapter<Answer> = moshi.adapter(Answer::class.java, emptySet(),
      "answer")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "filesUploaded")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProjectAnswers.Question").append(')') }

  override fun fromJson(reader: JsonReader): Question {
    var id: Int? = null
    var answer: Answer? = null
    var filesUploaded: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once, so a null value and an absent key produce different
        // errors.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> answer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "Answer",
            reader)
        2 -> filesUploaded = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filesUploaded",
            "FilesUploaded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to leave the reader at the next key;
          // without skipValue the value would be read as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was absent from the object, and the error names both the property
    // and its JSON key.
    return Question(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        answer = answer ?: throw Util.missingProperty("answer", "Answer", reader),
        filesUploaded = filesUploaded ?: throw Util.missingProperty("filesUploaded",
            "FilesUploaded", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Question?) {
    // A null Question is never written as JSON null; callers that need that must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("Answer")
    answerAdapter.toJson(writer, value.answer)
    writer.name("FilesUploaded")
    listOfStringAdapter.toJson(writer, value.filesUploaded)
    writer.endObject()
  }
}
