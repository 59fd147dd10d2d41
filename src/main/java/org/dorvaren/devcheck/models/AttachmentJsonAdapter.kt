/*
 * Converts Attachment to and from JSON with the keys "id", "filePath", "fileUuid" and "uploaded".
 * fromJson collects values into locals and records in mask0 which defaulted parameters, id and
 * uploaded, were present. If both were present it calls the constructor directly. Otherwise it
 * uses the constructor that takes a default mask, which is looked up by reflection and cached in
 * constructorRef. filePath and fileUuid are required, and a JSON null for any key throws. toJson
 * writes all four keys in a fixed order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentJsonAdapter(moshi: Moshi) : JsonAdapter<Attachment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "filePath", "fileUuid",
	  "uploaded")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(),
	  "id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	  kotlin.collections.emptySet(), "filePath")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
	  kotlin.collections.emptySet(), "uploaded")

  /**
   * Volatile makes a constructor found on one thread visible to other threads. Concurrent first
   * calls may each repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Attachment>? = null

  override fun toString(): String = buildString(32) {
	  append("GeneratedJsonAdapter(").append("Attachment").append(')') }

  override fun fromJson(reader: JsonReader): Attachment {
    // The 0 and false starting values are only placeholders. When a key is missing, the mask makes
    // the constructor apply its own default instead.
    var id: Int? = 0
    var filePath: String? = null
    var fileUuid: String? = null
    var uploaded: Boolean? = false
    // All bits start set, meaning "use the default". Bit 0 stands for id and bit 3 for uploaded,
    // which are their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // id is a defaulted parameter
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
            "filePath", reader)
        2 -> fileUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileUuid",
            "fileUuid", reader)
        3 -> {
          uploaded = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploaded",
              "uploaded", reader)
          // uploaded is a defaulted parameter
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present, so the primary constructor can be used directly
    @Suppress("UNCHECKED_CAST") return if (mask0 == 0xfffffff6.toInt()) {
      Attachment(
          id = id as Int,
          filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
          fileUuid = fileUuid ?: throw Util.missingProperty("fileUuid", "fileUuid", reader),
          uploaded = uploaded as Boolean
      )
    } else {
      val localConstructor: Constructor<Attachment> = this.constructorRef ?:
          Attachment::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. Bits still set in mask0 make the constructor
      // replace those arguments with their defaults.
      localConstructor.newInstance(
          id,
          filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
          fileUuid ?: throw Util.missingProperty("fileUuid", "fileUuid", reader),
          uploaded,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Attachment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("fileUuid")
    stringAdapter.toJson(writer, value_.fileUuid)
    writer.name("uploaded")
    booleanAdapter.toJson(writer, value_.uploaded)
    writer.endObject()
  }
}
