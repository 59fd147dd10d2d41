/*
 * Converts ProjectAnswers.Answer to and from a JSON object with the keys Id, Comments and
 * SolutionId. Per-field adapters, taken from the Moshi instance when the adapter is built, convert
 * each value, and the options table fixes the key positions that the branch numbers in fromJson
 * rely on.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProjectAnswers_AnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectAnswers.Answer>() {
  /**
   * selectName returns a key's position in this list, so branches 0, 1 and 2 in fromJson must keep
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Comments", "SolutionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comments")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "solutionId")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProjectAnswers.Answer").append(')') }

  /**
   * Id and Comments are required: a JSON null throws unexpectedNull at once, while an absent key
   * throws missingProperty once the object ends. SolutionId may be absent or null and then stays
   * null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ProjectAnswers.Answer {
    var id: Int? = null
    var comments: String? = null
    var solutionId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> comments = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "Comments", reader)
        2 -> solutionId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProjectAnswers.Answer(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        comments = comments ?: throw Util.missingProperty("comments", "Comments", reader),
        solutionId = solutionId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProjectAnswers.Answer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Comments")
    stringAdapter.toJson(writer, value_.comments)
    writer.name("SolutionId")
    nullableIntAdapter.toJson(writer, value_.solutionId)
    writer.endObject()
  }
}
