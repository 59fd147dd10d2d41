/*
 * Reads and writes SafeguardingBody as a JSON object keyed MonitorId, ConcernDetails and
 * ContactDetails. fromJson fills one nullable local per key, in any input order. It rejects
 * explicit nulls as they are read and rejects absent keys when it builds the result. toJson emits
 * the keys in the fixed order above.
 */
package org.dorvaren.devcheck.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SafeguardingBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SafeguardingBody>() {
  /**
   * Branch indexes 0, 1 and 2 in fromJson rely on this name order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("MonitorId", "ConcernDetails", "ContactDetails")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "monitorId")

  /**
   * Shared by both text fields, although its name argument mentions only concernDetails.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "concernDetails")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SafeguardingBody").append(')') }

  override fun fromJson(reader: JsonReader): SafeguardingBody {
        var monitorId: Int? = null
    var concernDetails: String? = null
    var contactDetails: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
                // A null MonitorId throws at once, with unexpectedNull naming both the Kotlin name
                // and the JSON name.
                monitorId = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("monitorId", "MonitorId", reader)
        }
        1 -> concernDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("concernDetails",
            "ConcernDetails", reader)
        2 -> contactDetails =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactDetails",
            "ContactDetails", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unmatched name and its whole value, nested or not, must be consumed before
          // the next hasNext call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"MonitorId":4,"ConcernDetails":"x"} reaches this point with contactDetails
    // null and throws missingProperty for ContactDetails.
    return SafeguardingBody(
        monitorId = monitorId ?: throw Util.missingProperty("monitorId", "MonitorId", reader),
        concernDetails = concernDetails ?: throw Util.missingProperty("concernDetails",
            "ConcernDetails", reader),
        contactDetails = contactDetails ?: throw Util.missingProperty("contactDetails",
            "ContactDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SafeguardingBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MonitorId")
    intAdapter.toJson(writer, value_.monitorId)
    writer.name("ConcernDetails")
    stringAdapter.toJson(writer, value_.concernDetails)
    writer.name("ContactDetails")
    stringAdapter.toJson(writer, value_.contactDetails)
    writer.endObject()
  }
}
