/*
 * Reads and writes Consent.ConsentContent as a JSON object with keys IsHeader and Content, using
 * Moshi's boolean and string adapters. fromJson clears one mask bit for each key it reads. When
 * both keys were read it builds the object directly; otherwise it calls the default-arguments
 * constructor, which is cached in constructorRef after the first lookup.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Consent_ConsentContentJsonAdapter(moshi: Moshi) : JsonAdapter<Consent.ConsentContent>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("IsHeader", "Content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isHeader")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    @Volatile private var constructorRef: Constructor<Consent.ConsentContent>? = null

    /**
     * A capacity of 44 is the length of "GeneratedJsonAdapter(Consent.ConsentContent)", which is
     * 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Consent.ConsentContent").append(')')
    }

    override fun fromJson(reader: JsonReader): Consent.ConsentContent {
        reader.beginObject()

        var isHeader = false
        var content: String? = null

        // Bit 0 marks isHeader and bit 1 marks content as not yet read.
        var localMask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than becoming false.
                    isHeader = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isHeader",
                        "IsHeader",
                        reader
                    )
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "Content",
                        reader
                    )
                    localMask = localMask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, which means both keys were read.
        if (localMask == -4) {
            return Consent.ConsentContent(
                isHeader = isHeader,
                content = content ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            )
        }

        // Missing properties take their defaults through the synthetic default-arguments constructor
        val localConstructor: Constructor<Consent.ConsentContent> = this.constructorRef ?:
            Consent.ConsentContent::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }

        // With only Content present, localMask is -1 and not 2, which is -3, so bit 0 makes
        // isHeader default to false. With only IsHeader present, content is passed as null, but
        // bit 1 makes it take its default instead.
        return localConstructor.newInstance(isHeader, content, localMask, null)
    }

    override fun toJson(writer: JsonWriter, value: Consent.ConsentContent?) {
        // Writing a null value requires wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("IsHeader")
        booleanAdapter.toJson(writer, value.isHeader)

        writer.name("Content")
        stringAdapter.toJson(writer, value.content)

        writer.endObject()
    }

}
