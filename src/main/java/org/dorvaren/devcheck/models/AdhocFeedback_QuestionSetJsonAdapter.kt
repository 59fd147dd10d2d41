/*
 * Converts AdhocFeedback.QuestionSet to and from a JSON object with the keys "Id", "Name" and
 * "QuestionCategories", handing each value to the Moshi adapter for its type. Reading walks the
 * object once and matches each key by its position in the options list. It keeps each value in a
 * local nullable slot and builds the object only after endObject, so key order in the input does
 * not matter. All three properties are required: a JSON null throws unexpectedNull while reading,
 * and a missing key throws missingProperty at construction. Writing emits the same three keys in a
 * fixed order and rejects a null value.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AdhocFeedback_QuestionSetJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdhocFeedback.QuestionSet>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is "Id", 1 is "Name"
   * and 2 is "QuestionCategories".
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("Id", "Name", "QuestionCategories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Built from a parameterized type, so each list element is decoded by whatever adapter Moshi
   * resolves for AdhocFeedback.QuestionCategory.
   */
  private val mutableListOfQuestionCategoryAdapter:
      JsonAdapter<MutableList<AdhocFeedback.QuestionCategory>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      AdhocFeedback.QuestionCategory::class.java), emptySet(), "questionsCategories")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AdhocFeedback.QuestionSet").append(')') }

  override fun fromJson(reader: JsonReader): AdhocFeedback.QuestionSet {
    var id: Int? = null
    var name: String? = null
    var questionsCategories: MutableList<AdhocFeedback.QuestionCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins, because each branch overwrites its slot.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
              reader)
        }
        2 -> {
          questionsCategories = mutableListOfQuestionCategoryAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("questionsCategories", "QuestionCategories", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdhocFeedback.QuestionSet(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        questionsCategories = questionsCategories ?: throw Util.missingProperty("questionsCategories",
            "QuestionCategories", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdhocFeedback.QuestionSet?) {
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
