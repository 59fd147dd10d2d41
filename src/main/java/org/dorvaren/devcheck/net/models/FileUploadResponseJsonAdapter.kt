/*
 * Reads and writes FileUploadResponse as a JSON object. fromJson matches each key by its index in
 * options and stores the value in a nullable local, then builds the object only when all four are
 * present. toJson writes the four keys in a fixed order. The nullable locals let the code tell a
 * key that never arrived apart from one that arrived as null.
 */
package org.dorvaren.devcheck.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FileUploadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileUploadResponse>() {
  /**
   * The indexes 0 to 3 returned by selectName follow this order, so adding or reordering names
   * means changing the when branches to match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Id", "IsUploaded", "Message", "FileName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isUploaded")

  /**
   * One String adapter serves both Message and FileName.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FileUploadResponse").append(')') }

  override fun fromJson(reader: JsonReader): FileUploadResponse {
        var id: Int? = null
    var isUploaded: Boolean? = null
    var message: String? = null
    var filename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
                // An explicit null, as in {"Id": null}, throws unexpectedNull here, whereas a
                // missing Id is only caught after the loop.
                id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> isUploaded = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isUploaded", "IsUploaded", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "Message", reader)
        3 -> filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
            "FileName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the input, such as a body without FileName, throws missingProperty here;
    // a repeated key keeps its last value.
    return FileUploadResponse(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        isUploaded = isUploaded ?: throw Util.missingProperty("isUploaded", "IsUploaded", reader),
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        filename = filename ?: throw Util.missingProperty("filename", "FileName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FileUploadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("IsUploaded")
    booleanAdapter.toJson(writer, value_.isUploaded)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("FileName")
    stringAdapter.toJson(writer, value_.filename)
    writer.endObject()
  }
}
