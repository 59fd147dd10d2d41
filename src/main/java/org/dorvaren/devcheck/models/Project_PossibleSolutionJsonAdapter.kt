/*
 * Converts between a JSON object with keys Id, Name and isSelected and a Project.PossibleSolution.
 * Id and Name are required and non-null. isSelected may be absent, in which case construction goes
 * through a reflective constructor that lets the class supply its own default. A bitmask records
 * which optional arguments were read and chooses between the direct path and the reflective one.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Project_PossibleSolutionJsonAdapter(moshi: Moshi) : JsonAdapter<Project.PossibleSolution>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  @Volatile
  private var constructorRef: Constructor<Project.PossibleSolution>? = null

  public override fun toString(): String =
      buildString(46) {
          append("GeneratedJsonAdapter(").append("Project.PossibleSolution").append(')')
      }

  public override fun fromJson(reader: JsonReader): Project.PossibleSolution {
      var id: Int? = null
      var name: String? = null
      var isSelected: Boolean? = false
      // Each set bit marks an argument that the constructor should fill from its default; starting
      // from all ones, only bit 2 (value 4, isSelected) is ever cleared.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id",
                      reader)
              1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
                      reader)
              2 -> {
                  isSelected = booleanAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("isSelected", "isSelected", reader)
                  // $mask =  { 00000000000000000000000000000100 }
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Example: if isSelected was read, mask0 is -1 AND 0xfffffffb, which equals 0xfffffffb, so
      // the plain constructor is called and isSelected!! cannot fail; if it was absent, mask0
      // stays -1 and the else branch runs.
      return if (mask0 == 0xfffffffb.toInt()) {
          Project.PossibleSolution(
              id = id ?: throw Util.missingProperty("id", "Id", reader),
              name = name ?: throw Util.missingProperty("name", "Name", reader),
              isSelected = isSelected!!
          )
      } else {
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<Project.PossibleSolution> =
              this.constructorRef ?:
                  Project.PossibleSolution::class.java.getDeclaredConstructor(Int::class.java,
                  String::class.java, Boolean::class.java, Int::class.java,
                  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The argument after mask0 fills the marker slot of the synthetic constructor and is
          // passed as null; isSelected is passed as the local false, but because bit 2 is set the
          // class default is used instead.
          localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "Id", reader),
              name ?: throw Util.missingProperty("name", "Name", reader),
              isSelected,
              mask0,
              null
          )
      }
  }

  public override fun toJson(writer: JsonWriter, value_: Project.PossibleSolution?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("Id")
      intAdapter.toJson(writer, value_.id)
      writer.name("Name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("isSelected")
      booleanAdapter.toJson(writer, value_.isSelected)
      writer.endObject()
  }
}
