/*
 * Converts ProjectAnswers.Project to and from a JSON object keyed Id, MemberId, AdditionalMonitors
 * and QuestionSet. fromJson gathers each field into a local and records in mask0 whether
 * AdditionalMonitors was read. It then calls the Kotlin constructor directly, or, when that key is
 * absent, a reflective defaults constructor that lets the class supply its own list.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProjectAnswers_ProjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectAnswers.Project>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "MemberId",
      "AdditionalMonitors", "QuestionSet")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val mutableListOfIntAdapter: JsonAdapter<MutableList<Int>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType), emptySet(),
      "additionalMonitorIds")

  private val questionSetAdapter: JsonAdapter<ProjectAnswers.QuestionSet> =
      moshi.adapter(ProjectAnswers.QuestionSet::class.java, emptySet(),
      "questionSet")

  @Volatile
  private var constructorRef: Constructor<ProjectAnswers.Project>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProjectAnswers.Project").append(')') }

  override fun fromJson(reader: JsonReader): ProjectAnswers.Project {
    var id: Int? = null
    var memberId: Int? = null
    var additionalMonitorIds: MutableList<Int>? = null
    var questionSet: ProjectAnswers.QuestionSet? = null
    // Every bit starts set, and a set bit asks the defaults constructor to use that parameter's
    // declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> memberId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId",
            "MemberId", reader)
        2 -> {
          additionalMonitorIds = mutableListOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("additionalMonitorIds", "AdditionalMonitors", reader)
          // additionalMonitorIds is the third constructor parameter, so bit 2 (0x4) is cleared: -1
          // and not 0x4 gives 0xfffffffb.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> questionSet = questionSetAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("questionSet", "QuestionSet", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two are equal only when branch 2 ran, which means additionalMonitorIds holds a non-null
    // list.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are non-null, we can take a fast path.
      @Suppress("UNCHECKED_CAST")
      return ProjectAnswers.Project(
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          memberId = memberId ?: throw Util.missingProperty("memberId", "MemberId", reader),
          additionalMonitorIds = (additionalMonitorIds ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<kotlin.Int>")),
          questionSet = questionSet ?: throw Util.missingProperty("questionSet", "QuestionSet", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val constructor = this.constructorRef ?: ProjectAnswers.Project::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, MutableList::class.java, ProjectAnswers.QuestionSet::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The looked-up signature is the four properties, then the Int mask and the marker type.
        // Storing it here lets later reads skip the reflective search.
        this.constructorRef = it
      }
      // additionalMonitorIds is null here and bit 2 is still set, so the class's default list is
      // used, and the trailing null fills the marker slot. Missing required keys still throw
      // missingProperty before the call.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "Id", reader),
          memberId ?: throw Util.missingProperty("memberId", "MemberId", reader),
          additionalMonitorIds,
          questionSet ?: throw Util.missingProperty("questionSet", "QuestionSet", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProjectAnswers.Project?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("MemberId")
    intAdapter.toJson(writer, value_.memberId)
    writer.name("AdditionalMonitors")
    mutableListOfIntAdapter.toJson(writer, value_.additionalMonitorIds)
    writer.name("QuestionSet")
    questionSetAdapter.toJson(writer, value_.questionSet)
    writer.endObject()
  }
}
