/*
 * Reads and writes ProjectAnswers.QuestionSet as a JSON object with five keys. "Id" and "Name" are
 * required, while "SubmittedAt", "Identifier" and "QuestionCategories" may be absent and fall back
 * to the class's own defaults. fromJson records which of those three appeared by clearing bits in
 * an Int mask. If all three appeared, it calls the constructor directly. Otherwise it looks up
 * Kotlin's defaults constructor by reflection, caches it in constructorRef, and passes the mask so
 * the absent parameters take their defaults.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.dorvaren.devcheck.models.ProjectAnswers.QuestionCategory
import org.dorvaren.devcheck.models.ProjectAnswers.QuestionSet

class ProjectAnswers_QuestionSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionSet>() {
  /**
   * Indices 2, 3 and 4 here match the constructor parameter positions of the three defaulted
   * properties, which is why the same numbers are used as bit positions in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "SubmittedAt",
      "Identifier", "QuestionCategories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter serves Name, SubmittedAt and Identifier.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val questionCategoriesAdapter: JsonAdapter<MutableList<QuestionCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionCategory::class.java),
      emptySet(), "questionsCategories")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, each
   * may look it up and store it, and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionSet>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ProjectAnswers.QuestionSet").append(')') }

  override fun fromJson(reader: JsonReader): QuestionSet {
    var id: Int? = null
    var name: String? = null
    var submittedAt: String? = null
    var identifier: String? = null
    var questionsCategories: MutableList<QuestionCategory>? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        2 -> {
          submittedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedAt",
              "SubmittedAt", reader)
          // Clearing bit 2 turns -1 into 0xfffffffb.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
              "Identifier", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          questionsCategories = questionCategoriesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questionsCategories", "QuestionCategories", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all three keys present, -1 with bits 2, 3 and 4 (0x1c) cleared equals 0xffffffe3. A
    // missing "Identifier" leaves bit 3 set, giving 0xffffffeb and taking the reflective branch.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QuestionSet(
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          name = name ?: throw Util.missingProperty("name", "Name", reader),
          submittedAt = submittedAt as String,
          identifier = identifier as String,
          questionsCategories = questionsCategories as MutableList<QuestionCategory>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<QuestionSet> = this.constructorRef
          ?: QuestionSet::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Absent defaulted values are passed as null. Their set mask bits make the constructor use
      // the defaults instead, while id and name are still required.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "Id", reader),
          name ?: throw Util.missingProperty("name", "Name", reader),
          submittedAt,
          identifier,
          questionsCategories,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: QuestionSet?) {
    // A null QuestionSet is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are always written, including those that came from defaults, so reading this
    // output back calls the constructor directly.
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("SubmittedAt")
    stringAdapter.toJson(writer, value.submittedAt)
    writer.name("Identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("QuestionCategories")
    questionCategoriesAdapter.toJson(writer, value.questionsCategories)
    writer.endObject()
  }
}
