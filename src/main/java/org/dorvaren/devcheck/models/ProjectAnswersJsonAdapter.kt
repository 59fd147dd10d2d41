/*
 * Converts ProjectAnswers to and from a JSON object with the keys Project and DeviceType. Reading
 * matches each key by its index in options and passes the Project value to an adapter obtained
 * from Moshi. A bitmask records whether DeviceType appeared. If it did, the primary constructor is
 * called directly. Otherwise a defaults-aware constructor is found by reflection, cached, and
 * called so that the Build.MODEL default applies. Writing always emits both keys in a fixed order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProjectAnswersJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectAnswers>() {

  /**
   * Volatile makes a constructor cached by one thread visible to the others; a concurrent first
   * call simply looks it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<ProjectAnswers>? = null

  /**
   * The order here fixes the indices that selectName returns, 0 for Project and 1 for DeviceType,
   * and these must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Project", "DeviceType")
  private val projectAdapter: JsonAdapter<ProjectAnswers.Project> = moshi.adapter(
      ProjectAnswers.Project::class.java, emptySet(), "project")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceType")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ProjectAnswers").append(')')
  }

  override fun fromJson(reader: JsonReader): ProjectAnswers {
    reader.beginObject()
    var project: ProjectAnswers.Project? = null
    var deviceType: String? = null
    // Bit 1 is cleared once DeviceType has been read; -3 means no default is needed.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          project = projectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project",
              "Project", reader)
        }
        1 -> {
          deviceType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceType", "DeviceType", reader)
          // (1 shl 1).inv() is all ones except bit 1, so -1 and it gives -3.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the input do
          // not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value -3 occurs only after DeviceType was read with a non-null value, so the direct
    // constructor call has both arguments.
    return when (mask0) {
        -3 -> ProjectAnswers(
            project = project ?: throw Util.missingProperty("project", "Project", reader),
            deviceType = deviceType ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        )
        else -> {
          // The parameters are Project, String, the Int mask and the marker; set bits in the mask
          // select the parameters that take their defaults.
          val localConstructor: Constructor<ProjectAnswers> = constructorRef ?:
              ProjectAnswers::class.java.getDeclaredConstructor(ProjectAnswers.Project::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
          // Here deviceType is null and bit 1 is still set, so the constructor substitutes its
          // default; a missing project still throws because it has no default.
          localConstructor.newInstance(
              project ?: throw Util.missingProperty("project", "Project", reader),
              deviceType,
              mask0,
              null)
        }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProjectAnswers?) {
    // Null values are rejected here; callers need nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Project")
    projectAdapter.toJson(writer, value_.project)
    writer.name("DeviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.endObject()
  }
}
