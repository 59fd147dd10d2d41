/*
 * Converts Translation.Response to and from a JSON object with string fields key and value, both
 * required and non-null. Keys may come in any order, unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Translation_ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Translation.Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("Translation.Response").append(')') }

    override fun fromJson(reader: JsonReader): Translation.Response {
        var key: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> value_ = stringAdapter.fromJson(reader) ?: throw
                        // An explicit JSON null fails here with unexpectedNull, before the
                        // missing-property check below.
                        Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed; a field that never appeared throws
        // missingProperty, naming both the property and its JSON name.
        return Translation.Response(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    /**
     * Both fields go through the one String adapter; a null Response throws instead of producing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Translation.Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
