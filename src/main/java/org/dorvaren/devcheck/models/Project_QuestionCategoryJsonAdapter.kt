/*
 * Converts a Project.QuestionCategory to and from a JSON object with the keys "Id", "Name",
 * "Questions", "isComplete" and "progress", using Moshi adapters fetched once in the constructor.
 * While reading, a bitmask records which of the two defaulted fields appeared. If both did, the
 * primary constructor is called. Otherwise the defaults constructor is looked up by reflection,
 * cached and given the mask, so absent fields take their declared defaults.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.dorvaren.devcheck.models.Project.Question
import org.dorvaren.devcheck.models.Project.QuestionCategory

internal class Project_QuestionCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionCategory>() {
    /**
     * Indexes match the when branches in fromJson, from 0 for Id to 4 for progress; any other key
     * gives -1 and is skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Questions",
            "isComplete", "progress")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built as a parameterized type so Moshi can resolve the adapter for the Question elements.
     */
    private val questionsAdapter: JsonAdapter<MutableList<Question>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Question::class.java),
            emptySet(), "questions")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isComplete")

    /**
     * Filled on the first read that lacks a defaulted field; volatile so other threads see the
     * cached constructor, and a race at worst looks it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionCategory>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("Project.QuestionCategory").append(')') }

    override fun fromJson(reader: JsonReader): QuestionCategory {
        var id: Int? = null
        var name: String? = null
        var questions: MutableList<Question>? = null
        var isComplete: Boolean = false
        var progress: Int
        reader.beginObject()
        // All bits start set, meaning every parameter takes its default; bit 3 (isComplete) and
        // bit 4 (progress) are cleared when those keys are read.
        var mask0 = -1
        progress = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws; a repeated key overwrites the
                // earlier value.
                0 -> id = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("id", "Id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "Name", reader)
                2 -> questions = questionsAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("questions", "Questions", reader)
                3 -> {
                    isComplete = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isComplete", "isComplete", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    progress = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("progress", "progress", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 8 and 16 cleared is -25, so this branch runs only when both isComplete and
        // progress were present; a missing Id, Name or Questions still throws.
        if (mask0 == -25) {
            // All parameters with defaults are set, invoke the constructor directly
            return QuestionCategory(
                id = id ?: throw Util.missingProperty("id", "Id", reader) ,
                name = name ?: throw Util.missingProperty("name", "Name", reader) ,
                questions = questions ?: throw Util.missingProperty("questions", "Questions", reader) ,
                isComplete = isComplete ,
                progress = progress
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<QuestionCategory> = this.constructorRef ?:
                QuestionCategory::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                List::class.java, Boolean::class.java, Int::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For absent defaulted fields the local values are placeholders that the set mask bits
        // tell the constructor to ignore; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "Id", reader) ,
            name ?: throw Util.missingProperty("name", "Name", reader) ,
            questions ?: throw Util.missingProperty("questions", "Questions", reader) ,
            isComplete ,
            progress ,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionCategory?) {
        if (value_ == null) {
            // Writing null fails here; wrapping this adapter with nullSafe writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("Questions")
        questionsAdapter.toJson(writer, value_.questions)
        writer.name("isComplete")
        booleanAdapter.toJson(writer, value_.isComplete)
        writer.name("progress")
        intAdapter.toJson(writer, value_.progress)
        writer.endObject()
    }
}
