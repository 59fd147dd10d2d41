/*
 * Converts CustomError to and from a JSON object whose only known key is Message. fromJson scans
 * keys through options and keeps the last Message value it sees, and toJson writes that single key
 * back.
 */
package org.dorvaren.devcheck.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CustomError>() {
  /**
   * selectName matches exact, case-sensitive names, so a lower-case key such as message falls to
   * the -1 branch and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CustomError").append(')') }

  public override fun fromJson(reader: JsonReader): CustomError {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A missing Message and a null Message both give CustomError(message = null) rather than an
    // error.
    reader.endObject()
    return CustomError(
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
