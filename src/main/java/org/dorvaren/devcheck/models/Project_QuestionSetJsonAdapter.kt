/*
 * Converts a Project.QuestionSet to and from a JSON object with the keys Id, Name and
 * QuestionCategories, passing each value to a Moshi adapter built once in the constructor.
 * fromJson collects the three values in any order and skips unknown keys. It then calls the
 * QuestionSet constructor directly, since none of the three is treated as optional. toJson writes
 * the same three keys back in a fixed order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.dorvaren.devcheck.models.Project.QuestionCategory
import org.dorvaren.devcheck.models.Project.QuestionSet

public class Project_QuestionSetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuestionSet>() {
  /**
   * Positions 0, 1 and 2 here are the values the when in fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "QuestionCategories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val mutableListOfQuestionCategoryAdapter: JsonAdapter<MutableList<QuestionCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionCategory::class.java),
      emptySet(), "questionsCategories")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("Project.QuestionSet").append(')')
  }

  /**
   * All three keys are required: an absent key throws missingProperty after the object is read, a
   * JSON null throws unexpectedNull as soon as it is read, and a repeated key keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader): QuestionSet {
    var id: Int? = null
    var name: String? = null
    var questionsCategories: MutableList<QuestionCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
              reader)

        2 -> questionsCategories =
            mutableListOfQuestionCategoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("questionsCategories", "QuestionCategories", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the reader would stop on it instead of the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuestionSet(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        questionsCategories = questionsCategories ?: throw
            Util.missingProperty("questionsCategories", "QuestionCategories", reader)
    )
  }

  /**
   * Throws on a null QuestionSet; wrapping the adapter with nullSafe() is needed to write null.
   */
  override fun toJson(writer: JsonWriter, value_: QuestionSet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("QuestionCategories")
    mutableListOfQuestionCategoryAdapter.toJson(writer, value_.questionsCategories)
    writer.endObject()
  }
}
