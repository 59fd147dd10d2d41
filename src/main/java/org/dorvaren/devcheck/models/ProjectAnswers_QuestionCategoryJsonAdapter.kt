/*
 * Converts ProjectAnswers.QuestionCategory to and from a JSON object keyed Id, Name and Questions,
 * handling each list element through the adapter Moshi provides for ProjectAnswers.Question. Id
 * and Name are required. When Questions is absent, fromJson builds the object through the class's
 * defaults constructor, found by reflection once and kept in constructorRef, so the class's own
 * default list is used.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProjectAnswers_QuestionCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectAnswers.QuestionCategory>() {
  /**
   * selectName returns the position in this list, which matches branches 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Questions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val mutableListOfQuestionAdapter: JsonAdapter<MutableList<ProjectAnswers.Question>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      ProjectAnswers.Question::class.java), emptySet(), "questions")

  @Volatile
  private var constructorRef: Constructor<ProjectAnswers.QuestionCategory>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProjectAnswers.QuestionCategory").append(')') }

  override fun fromJson(reader: JsonReader): ProjectAnswers.QuestionCategory {
    var id: Int? = null
    var name: String? = null
    var questions: MutableList<ProjectAnswers.Question>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        2 -> {
          questions = mutableListOfQuestionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questions", "Questions", reader)
          // Questions is the third constructor parameter, so clearing bit 2 (0x4) turns -1 into
          // 0xfffffffb.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any other mask means Questions never appeared, because a JSON null for it has already thrown
    // unexpectedNull above.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are non-null, we can take a fast path.
      @Suppress("UNCHECKED_CAST")
      return ProjectAnswers.QuestionCategory(
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          name = name ?: throw Util.missingProperty("name", "Name", reader),
          questions = (questions ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<org.dorvaren.devcheck.models.ProjectAnswers.Question>"))
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = this.constructorRef ?: ProjectAnswers.QuestionCategory::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The cached signature is Int, String and MutableList, followed by the Int mask and the
        // marker type.
        this.constructorRef = it
      }
      // questions is null and bit 2 is set, so the constructor substitutes the declared default
      // list, and the trailing null fills the marker parameter.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "Id", reader),
          name ?: throw Util.missingProperty("name", "Name", reader),
          questions,
          mask0,
          null
      )
    }
  }

  /**
   * All three keys are written in options order, with the question list going through the element
   * adapter; a null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ProjectAnswers.QuestionCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Questions")
    mutableListOfQuestionAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }
}
