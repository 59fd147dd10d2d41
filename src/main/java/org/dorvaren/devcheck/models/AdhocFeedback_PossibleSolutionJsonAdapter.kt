/*
 * Converts AdhocFeedback.PossibleSolution objects to and from JSON with Moshi, using the keys Id,
 * Name and isSelected. fromJson collects the values in any order and requires Id and Name. If
 * isSelected is absent, it falls back to its declared default through a cached reflective
 * constructor; otherwise the plain constructor is called. toJson writes all three keys in a fixed
 * order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdhocFeedback_PossibleSolutionJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocFeedback.PossibleSolution>() {

    /**
     * Positions 0, 1 and 2 here are the case numbers that the when branches in fromJson handle.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "isSelected")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * Shared across fromJson calls and looked up only when isSelected is missing; a concurrent
     * first lookup may run twice but stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AdhocFeedback.PossibleSolution>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("AdhocFeedback.PossibleSolution")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AdhocFeedback.PossibleSolution {
        var id: Int? = null
        var name: String? = null
        var isSelected: Boolean? = false
        // Each set bit requests that parameter's default; only bit 2 (0x4, the third parameter
        // isSelected) is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // Unlike Name in the Answer adapter, this Name cannot be null, so a JSON null
                    // fails immediately.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "Name", reader)
                    }
                }
                2 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                    // For example, -1 and 0xfffffffb gives 0xfffffffb, which marks isSelected as
                    // supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when isSelected was read; a missing Id or Name throws missingProperty in both
        // branches.
        return if (mask0 == 0xfffffffb.toInt()) {
            AdhocFeedback.PossibleSolution(
                    id ?: throw Util.missingProperty("id", "Id", reader),
                    name ?: throw Util.missingProperty("name", "Name", reader),
                    isSelected!!
            )
        } else {
            // This constructor takes the three values, the Int mask and a marker, and it
            // substitutes isSelected's default while bit 2 is set, ignoring the false passed in.
            val localConstructor: Constructor<AdhocFeedback.PossibleSolution> = this.constructorRef
                    ?: AdhocFeedback.PossibleSolution::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "Id", reader),
                    name ?: throw Util.missingProperty("name", "Name", reader),
                    isSelected, mask0, null
            )
        }
    }

    /**
     * Null input throws rather than writing JSON null; wrap the adapter with nullSafe() for
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: AdhocFeedback.PossibleSolution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
