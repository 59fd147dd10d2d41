/*
 * Converts SubmissionData to and from a JSON object of timestamp, numberOfSubmissions and
 * username, with keys in any order and unknown keys skipped. Explicit nulls are rejected and
 * timestamp is required. An absent count or username falls back to the class default through a
 * bitmask and a reflectively found defaults constructor.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubmissionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmissionData>() {
    /**
     * Index order here matches the branches in fromJson: 0 timestamp, 1 numberOfSubmissions, 2
     * username.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp",
            "numberOfSubmissions", "username")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "numberOfSubmissions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<SubmissionData>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SubmissionData").append(')') }

    override fun fromJson(reader: JsonReader): SubmissionData {
        var timestamp: Long? = null
        // Non-null placeholder so the reflective call can pass it to the primitive int parameter;
        // while its mask bit stays set, the defaults constructor ignores it.
        var numberOfSubmissions: Int? = 0
        var username: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timestamp = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                1 -> {
                    numberOfSubmissions = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("numberOfSubmissions", "numberOfSubmissions", reader)
                    // Clearing bit 1 marks the count as supplied; bit 0 (timestamp) has no default
                    // and is never cleared.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    username = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("username", "username", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when both bits are cleared (mask -7) are all defaulted values present; JSON with
        // only timestamp and username leaves mask0 at -5 and takes the reflective path.
        if (mask0 == (1 shl 1).inv() and (1 shl 2).inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SubmissionData(
                    timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                            reader),
                    numberOfSubmissions = numberOfSubmissions as Int,
                    username = username as String
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing parameters
            val localConstructor: Constructor<SubmissionData> = this.constructorRef
                    ?: SubmissionData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic signature: the three properties, the mask of
            // defaulted positions, then a null marker.
            return localConstructor.newInstance(
                    timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                    numberOfSubmissions,
                    username,
                    mask0,
                    null
            )
        }
    }

    /**
     * All three properties are written, defaults included; a null value throws rather than writing
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SubmissionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("numberOfSubmissions")
        intAdapter.toJson(writer, value_.numberOfSubmissions)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
