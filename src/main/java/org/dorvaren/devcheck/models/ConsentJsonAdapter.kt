/*
 * Turns a JSON object with keys id, Type, Version and ConsentContent into a Consent and back,
 * using Moshi adapters for the int, string and content-list values. fromJson records in a bit mask
 * which of the three defaulted fields appeared. When all three appeared it builds the object
 * directly; otherwise it goes through Consent's default-arguments constructor, which it looks up
 * once and caches in constructorRef.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
internal class ConsentJsonAdapter(moshi: Moshi) : JsonAdapter<Consent>() {
    /**
     * The index of each name is the branch it selects in fromJson: 0 id, 1 Type, 2 Version, 3
     * ConsentContent.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "Type",
        "Version",
        "ConsentContent"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type"
    )

    private val listOfConsentContentAdapter: JsonAdapter<List<Consent.ConsentContent>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Consent.ConsentContent::class.java),
            emptySet(), "consentContent"
        )

    /**
     * A capacity of 29 is the length of "GeneratedJsonAdapter(Consent)", which is 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Consent").append(')') }

    override fun fromJson(reader: JsonReader): Consent {
        var id: Int? = 0
        var type: String? = null
        var version: Int? = 0
        var consentContent: List<Consent.ConsentContent>? = null
        reader.beginObject()
        // Bits 0, 1 and 2 stand for id, type and version and start set; each is cleared when its
        // key is read, and a bit still set tells the constructor to use that field's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type",
                        reader
                    )
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "Version", reader
                    )
                    mask0 = mask0 and (4).inv()
                }
                // This branch clears no mask bit because consentContent has no default, so its
                // absence is caught after the loop instead.
                3 -> {
                    consentContent = listOfConsentContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consentContent",
                        "ConsentContent", reader
                    )
                }
                -1 -> {
                    // selectName returns -1 for any key not in options, so unknown keys and their
                    // values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all three keys leaves -1 and not 7, which is 0xfffffff8 or -8.
        if (mask0 == 0xfffffff8.toInt()) {
            return Consent(
                (id as Int),
                (type ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")),
                (version as Int),
                (consentContent ?: throw Util.missingProperty("consentContent", "ConsentContent",
                    reader
                ))
            )
        } else {
            // Missing properties take their defaults through the synthetic default-arguments constructor
            val localConstructor: Constructor<Consent> = this.constructorRef ?:
            Consent::class.java.getDeclaredConstructor((Int::class.javaPrimitiveType), (String::class.java), (Int::class.javaPrimitiveType), (List::class.java), (Int::class.javaPrimitiveType), (Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                this.constructorRef = it
            }
            // The last two arguments are the mask and the marker slot. For JSON without Version
            // the mask is -1 and not 1 and not 2, which is -4, so bit 2 stays set and version
            // takes its default of 0.
            return localConstructor.newInstance(
                id,
                type,
                version,
                (consentContent ?: throw Util.missingProperty("consentContent", "ConsentContent",
                    reader
                )),
                mask0,
                null
            )
        }
    }

    @Volatile private var constructorRef: Constructor<Consent>? = null

    override fun toJson(writer: JsonWriter, value: Consent?) {
        // Only non-null values can be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("Type")
        stringAdapter.toJson(writer, value.type)
        writer.name("Version")
        intAdapter.toJson(writer, value.version)
        writer.name("ConsentContent")
        listOfConsentContentAdapter.toJson(writer, value.consentContent)
        writer.endObject()
    }
}
