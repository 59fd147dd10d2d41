/*
 * Maps AdhocFeedbackAnswers.QuestionCategory to and from a JSON object that holds Id, Name and a
 * Questions array. The array goes through a List adapter that Moshi builds for the element type
 * AdhocFeedbackAnswers.Question, so each element is handled by whatever adapter Moshi has for that
 * type. All three keys are required and must be non-null, and unknown keys are skipped.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AdhocFeedbackAnswers_QuestionCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdhocFeedbackAnswers.QuestionCategory>() {
  /**
   * Indices 0, 1 and 2 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Questions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  /**
   * Types.newParameterizedType gives the full List<Question> type so that Moshi can resolve an
   * element adapter; List::class.java alone would carry no element type.
   */
  private val listOfQuestionAdapter: JsonAdapter<List<AdhocFeedbackAnswers.Question>> =
      moshi.adapter<List<AdhocFeedbackAnswers.Question>>(Types.newParameterizedType(List::class.java,
      AdhocFeedbackAnswers.Question::class.java), emptySet(), "questions")

  /**
   * 59 = 21 + 37 + 1 characters.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AdhocFeedbackAnswers.QuestionCategory").append(')') }

  override fun fromJson(reader: JsonReader): AdhocFeedbackAnswers.QuestionCategory {
    var id: Int? = null
    var name: String? = null
    var questions: List<AdhocFeedbackAnswers.Question>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        // An empty array is accepted and gives an empty list. Only JSON null is rejected here.
        2 -> questions = listOfQuestionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("questions", "Questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are found only here, after the whole object has been read.
    return AdhocFeedbackAnswers.QuestionCategory(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        questions = questions ?: throw Util.missingProperty("questions", "Questions", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: AdhocFeedbackAnswers.QuestionCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Questions")
    listOfQuestionAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
