/*
 * Converts Project.Answer objects to and from JSON objects keyed Id, Name, AnswerType,
 * AnswerSkipTo, AnswerAllowsUpload, isSelected and Comments, handing each value to a Moshi adapter
 * for its type. fromJson accepts keys in any order and skips unknown ones. It records in a bit
 * mask which of AnswerType, isSelected and Comments were seen. When all three are present it calls
 * the constructor directly; otherwise it uses a reflectively found defaults-aware constructor
 * cached in constructorRef. toJson writes the same seven keys in a fixed order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Project_AnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Project.Answer>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list requires renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "AnswerType",
        "AnswerSkipTo", "AnswerAllowsUpload", "isSelected", "Comments")

    /**
     * One Int adapter serves both Id and AnswerSkipTo, and booleanAdapter below serves both
     * AnswerAllowsUpload and isSelected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "answerType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "allowUpload")

    @Volatile
    private var constructorRef: Constructor<Project.Answer>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("Project.Answer").append(')')
        }

    override fun fromJson(reader: JsonReader): Project.Answer {
        var id: Int? = null
        var name: String? = null
        var answerSkipToId: Int? = null
        var allowUpload: Boolean? = null
        var comments: String? = null
        // mask0 starts with every bit set; branches 2, 5 and 6 clear the bit at the matching
        // parameter position to record that AnswerType, isSelected or Comments appeared, even when
        // AnswerType or Comments holds null.
        var mask0 = -1
        var answerType: String? = null
        // When isSelected is absent, this false still reaches the reflective constructor, but its
        // mask bit stays set, so the constructor substitutes its own default instead.
        var isSelected: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Required fields fail here as soon as an explicit JSON null is read; a key
                    // that never appears is only caught after the loop, through missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "Name", reader)
                    }
                }
                2 -> {
                    answerType = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 marks AnswerType as supplied, so an explicit null is kept
                    // instead of being replaced by the default.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    answerSkipToId = intAdapter.fromJson(reader)
                    if (answerSkipToId == null) {
                        throw Util.unexpectedNull("answerSkipToId", "AnswerSkipTo", reader)
                    }
                }
                4 -> {
                    allowUpload = booleanAdapter.fromJson(reader)
                    if (allowUpload == null) {
                        throw Util.unexpectedNull("allowUpload", "AnswerAllowsUpload", reader)
                    }
                }
                5 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF9B is -1 with bits 2, 5 and 6 cleared (0xFF minus 0x04, 0x20 and 0x40 gives
        // 0x9B), so this branch is taken only when all three defaulted keys were read.
        if (mask0 == (0xFFFFFF9B).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Project.Answer(
                    id = id ?: throw Util.missingProperty("id", "Id", reader),
                    name = name ?: throw Util.missingProperty("name", "Name", reader),
                    answerType = answerType,
                    answerSkipToId = answerSkipToId ?:
                            throw Util.missingProperty("answerSkipToId", "AnswerSkipTo", reader),
                    allowUpload = allowUpload ?:
                            throw Util.missingProperty("allowUpload", "AnswerAllowsUpload", reader),
                    isSelected = isSelected!!,
                    comments = comments
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<Project.Answer>? = this.constructorRef
            // The parameter types list the seven properties in declaration order, followed by the
            // int mask and the marker type that together select the synthetic defaults
            // constructor.
            if (localConstructor == null) {
                localConstructor =
                        Project.Answer::class.java.getDeclaredConstructor(
                                Int::class.javaPrimitiveType, String::class.java,
                                String::class.java, Int::class.javaPrimitiveType,
                                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                                String::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Bits still set in mask0 tell the constructor which arguments to replace with their
            // defaults. For example, if only Comments is missing, bit 6 stays set.
            return localConstructor!!.newInstance(
                id ?: throw Util.missingProperty("id", "Id", reader),
                name ?: throw Util.missingProperty("name", "Name", reader),
                answerType,
                answerSkipToId ?:
                        throw Util.missingProperty("answerSkipToId", "AnswerSkipTo", reader),
                allowUpload ?:
                        throw Util.missingProperty("allowUpload", "AnswerAllowsUpload", reader),
                isSelected,
                comments,
                mask0,
                 /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Project.Answer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including a null AnswerType or Comments through the nullable
        // adapter; the key names match options, so this output read back by fromJson takes the
        // direct-constructor path.
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("AnswerType")
        nullableStringAdapter.toJson(writer, value_.answerType)
        writer.name("AnswerSkipTo")
        intAdapter.toJson(writer, value_.answerSkipToId)
        writer.name("AnswerAllowsUpload")
        booleanAdapter.toJson(writer, value_.allowUpload)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("Comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }
}
