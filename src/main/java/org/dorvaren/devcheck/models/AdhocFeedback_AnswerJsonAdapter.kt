/*
 * Converts AdhocFeedback.Answer objects to and from JSON with Moshi, using the keys Id, Name,
 * AnswerType, AnswerSkipTo, AnswerAllowsUpload, Comments, SolutionId and isSelected. fromJson
 * reads the keys in any order into nullable locals and rejects an explicit null for any field that
 * cannot be null. It then picks a constructor based on whether isSelected appeared. toJson writes
 * all eight keys in a fixed order. The only mutable state shared between calls is the cached
 * reflective constructor.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdhocFeedback_AnswerJsonAdapter(moshi: Moshi) : JsonAdapter<AdhocFeedback.Answer>() {
    /**
     * Each name's position in this list is the case number that selectName returns in fromJson, so
     * reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "AnswerType",
            "AnswerSkipTo", "AnswerAllowsUpload", "Comments", "SolutionId", "isSelected")

    /**
     * One Int adapter serves Id, AnswerSkipTo and SolutionId; the last argument only names the
     * property in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "allowUpload")

    @Volatile
    private var constructorRef: Constructor<AdhocFeedback.Answer>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AdhocFeedback.Answer")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AdhocFeedback.Answer {
        var id: Int? = null
        var name: String? = null
        var answerType: String? = null
        var answerSkipToId: Int? = null
        var allowUpload: Boolean? = null
        var comments: String? = null
        var solutionId: Int? = null
        var isSelected: Boolean? = false
        // A set bit asks for that parameter's default; -1 starts with all bits set, and only bit 7
        // (isSelected, the eighth parameter) is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, while an absent key is only
                    // reported after the object has been read.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> answerType = nullableStringAdapter.fromJson(reader)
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
                5 -> comments = nullableStringAdapter.fromJson(reader)
                6 -> {
                    solutionId = intAdapter.fromJson(reader)
                    if (solutionId == null) {
                        throw Util.unexpectedNull("solutionId", "SolutionId", reader)
                    }
                }
                7 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                    // Clearing 0x80 records that isSelected was supplied, e.g. -1 becomes
                    // 0xffffff7f.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so the key and its whole
                    // value are skipped and extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffff7f exactly when isSelected was present, so the plain constructor
        // suffices; a missing required key throws in either branch.
        return if (mask0 == 0xffffff7f.toInt()) {
            AdhocFeedback.Answer(
                    id ?: throw Util.missingProperty("id", "Id", reader),
                    name,
                    answerType,
                    answerSkipToId ?: throw Util.missingProperty("answerSkipToId", "AnswerSkipTo", reader),
                    allowUpload ?: throw Util.missingProperty("allowUpload", "AnswerAllowsUpload", reader),
                    comments,
                    solutionId ?: throw Util.missingProperty("solutionId", "SolutionId", reader),
                    isSelected!!)
        } else {
            // The constructor taking the eight values, an Int mask and a marker applies
            // isSelected's declared default while bit 7 is still set, so the false passed below is
            // ignored.
            val localConstructor: Constructor<AdhocFeedback.Answer> = this.constructorRef ?:
            AdhocFeedback.Answer::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "Id", reader),
                    name,
                    answerType,
                    answerSkipToId ?: throw Util.missingProperty("answerSkipToId", "AnswerSkipTo", reader),
                    allowUpload ?: throw Util.missingProperty("allowUpload", "AnswerAllowsUpload", reader),
                    comments,
                    solutionId ?: throw Util.missingProperty("solutionId", "SolutionId", reader),
                    isSelected,
                    mask0,
                    null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null; callers must wrap the adapter
     * with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: AdhocFeedback.Answer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("AnswerType")
        nullableStringAdapter.toJson(writer, value_.answerType)
        writer.name("AnswerSkipTo")
        intAdapter.toJson(writer, value_.answerSkipToId)
        writer.name("AnswerAllowsUpload")
        booleanAdapter.toJson(writer, value_.allowUpload)
        writer.name("Comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("SolutionId")
        intAdapter.toJson(writer, value_.solutionId)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
