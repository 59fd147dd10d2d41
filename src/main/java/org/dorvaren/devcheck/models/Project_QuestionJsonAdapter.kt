/*
 * Converts a Project.Question to and from a JSON object, passing each value to a per-type Moshi
 * adapter that is built once in the constructor. fromJson reads keys in any order into nullable
 * locals and records in a bit mask which parameters with default values were present. It then
 * calls the Question constructor directly when all of them were present. Otherwise it calls a
 * reflectively found constructor that takes the mask, so the absent ones get their defaults.
 * toJson writes all twelve keys back in a fixed order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.dorvaren.devcheck.models.Project.Answer
import org.dorvaren.devcheck.models.Project.PossibleSolution
import org.dorvaren.devcheck.models.Project.Question

public class Project_QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; matching is exact, so a key spelled with different capitals
   * counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "QuestionHelpText",
      "QuestionImagePath", "Answers", "comingFrom", "photoPaths", "docPaths", "docNames",
      "attachments", "selectedAnswer", "selectedSolution")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by Name, QuestionHelpText and QuestionImagePath.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfAnswerAdapter: JsonAdapter<List<Answer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Answer::class.java), emptySet(),
      "answers")

  /**
   * Uses the boxed Integer type so a JSON null can be read into comingFrom, where intAdapter's
   * result is rejected on null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "comingFrom")

  /**
   * Shared by photoPaths, docPaths and docNames.
   */
  private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "photoPaths")

  private val mutableListOfAttachmentAdapter: JsonAdapter<MutableList<Attachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java),
      emptySet(), "attachments")

  private val nullableAnswerAdapter: JsonAdapter<Answer?> = moshi.adapter(Answer::class.java,
      emptySet(), "selectedAnswer")

  private val nullablePossibleSolutionAdapter: JsonAdapter<PossibleSolution?> =
      moshi.adapter<PossibleSolution?>(Project.PossibleSolution::class.java, emptySet(),
      "selectedSolution")

  @Volatile
  private var constructorRef: Constructor<Question>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Project.Question").append(')')
  }

  /**
   * Id, Name, QuestionHelpText and Answers are required: absent, they throw missingProperty after
   * the object is read; null, they throw unexpectedNull at once. The six defaulted non-null keys
   * may be absent but still throw on null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Question {
    var id: Int? = null
    var name: String? = null
    var helpText: String? = null
    var imagePath: String? = null
    var answers: List<Answer>? = null
    var comingFrom: Int? = null
    var photoPaths: MutableList<String>? = null
    var docPaths: MutableList<String>? = null
    var docNames: MutableList<String>? = null
    var attachments: MutableList<Attachment>? = null
    var selectedAnswer: Answer? = null
    var selectedSolution: Project.PossibleSolution? = null
    // Each cleared bit marks a parameter with a default value that was read from the JSON.
    var mask = -1
    // mask starts as -1, all bits set, meaning every default is used; bit i is cleared when the
    // constructor's i-th parameter is read, counting id as 0 through selectedSolution as 11.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
              reader)

        2 -> helpText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("helpText",
              "QuestionHelpText", reader)

        3 -> {
            imagePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePath",
              "QuestionImagePath", reader)
            // Clears bit 3, the position of imagePath among the constructor parameters.
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> answers = listOfAnswerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
              "Answers", reader)

        5 -> {
          comingFrom = nullableIntAdapter.fromJson(reader)
          // comingFrom clears bit 5 even when the JSON holds null, so an explicit null replaces
          // its default instead of falling back to it.
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          photoPaths = mutableListOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("photoPaths", "photoPaths", reader)
          // Bits 6, 7, 8 and 9 are cleared in turn for photoPaths, docPaths, docNames and
          // attachments.
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          docPaths = mutableListOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("docPaths", "docPaths", reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          docNames = mutableListOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("docNames", "docNames", reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          attachments = mutableListOfAttachmentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attachments", "attachments", reader)
          mask = mask and 0xfffffdff.toInt()
        }
        // selectedAnswer and selectedSolution have no mask bit: when absent they stay null and are
        // passed as null on both constructor paths.
        10 -> selectedAnswer = nullableAnswerAdapter.fromJson(reader)

        11 -> selectedSolution = nullablePossibleSolutionAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so both calls are needed to put the
          // reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc17 is -1 with bits 3 and 5 to 9 cleared, so this holds only when all six defaulted
    // keys were read. For example, JSON without comingFrom keeps bit 5 set, giving 0xfffffc37, and
    // takes the else branch. On this branch the NullPointerException fallbacks cannot fire,
    // because each of those reads already threw on null.
    if (mask == 0xfffffc17.toInt()) {
      // Every parameter with a default value was present, so the constructor is called directly
      return Question(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        helpText = helpText ?: throw Util.missingProperty("helpText", "QuestionHelpText", reader),
        imagePath = imagePath ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
        answers = answers ?: throw Util.missingProperty("answers", "Answers", reader),
        comingFrom = comingFrom,
        photoPaths = photoPaths ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<kotlin.String>"),
        docPaths = docPaths ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<kotlin.String>"),
        docNames = docNames ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<kotlin.String>"),
        attachments = attachments ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<org.dorvaren.devcheck.models.Attachment>"),
        selectedAnswer = selectedAnswer,
        selectedSolution = selectedSolution
      )
    } else {
      // Finds the constructor Kotlin adds for default arguments: the twelve properties, then an
      // Int mask and a DefaultConstructorMarker. Bits still set in the mask make it use the
      // default for that parameter, so the nulls passed there are ignored.
      val localConstructor: Constructor<Question> = this.constructorRef ?: Question::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaObjectType, MutableList::class.java, MutableList::class.java, MutableList::class.java, MutableList::class.java, Answer::class.java, PossibleSolution::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required properties are still checked here; the mask follows the twelve values, and the
      // marker argument is null.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "Id", reader),
        name ?: throw Util.missingProperty("name", "Name", reader),
        helpText ?: throw Util.missingProperty("helpText", "QuestionHelpText", reader),
        imagePath,
        answers ?: throw Util.missingProperty("answers", "Answers", reader),
        comingFrom,
        photoPaths,
        docPaths,
        docNames,
        attachments,
        selectedAnswer,
        selectedSolution,
        mask,
        /* DEFAULT_CONSTRUCTOR_MARKER */ null
      )
    }
  }

  /**
   * A null Question is refused here; callers that need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Question?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written with the same spelling fromJson matches, and nullable values go to their
    // nullable adapters unchanged.
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("QuestionHelpText")
    stringAdapter.toJson(writer, value_.helpText)
    writer.name("QuestionImagePath")
    stringAdapter.toJson(writer, value_.imagePath)
    writer.name("Answers")
    listOfAnswerAdapter.toJson(writer, value_.answers)
    writer.name("comingFrom")
    nullableIntAdapter.toJson(writer, value_.comingFrom)
    writer.name("photoPaths")
    mutableListOfStringAdapter.toJson(writer, value_.photoPaths)
    writer.name("docPaths")
    mutableListOfStringAdapter.toJson(writer, value_.docPaths)
    writer.name("docNames")
    mutableListOfStringAdapter.toJson(writer, value_.docNames)
    writer.name("attachments")
    mutableListOfAttachmentAdapter.toJson(writer, value_.attachments)
    writer.name("selectedAnswer")
    nullableAnswerAdapter.toJson(writer, value_.selectedAnswer)
    writer.name("selectedSolution")
    nullablePossibleSolutionAdapter.toJson(writer, value_.selectedSolution)
    writer.endObject()
  }
}
