/*
 * Converts Member to and from JSON, using a bit mask to record which defaulted parameters were
 * present so that absent ones keep their Kotlin defaults. When both Id and isAdditionalMonitor
 * were read, the ordinary constructor is called. Otherwise the Kotlin synthetic defaults
 * constructor is found by reflection, cached and invoked with the mask.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Member>() {
  /**
   * fromJson sets this after the first reflective lookup and reuses it afterwards. Volatile makes
   * the stored reference visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Member>? = null

  public override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").
      append("Member").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "isAdditionalMonitor")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAdditionalMonitor")

  public override fun fromJson(reader: JsonReader): Member {
    var id: Int? = 0
    var fullName: String? = null
    var isAdditionalMonitor: Boolean? = false
    // All bits start set, meaning "use the default". Bit 0 belongs to id and bit 2 to
    // isAdditionalMonitor, while bit 1 for fullName is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "Name", reader)
        2 -> {
          isAdditionalMonitor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdditionalMonitor",
              "isAdditionalMonitor", reader)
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
    // 0xfffffffa is -1 with bits 0 and 2 cleared, so it matches only when both Id and
    // isAdditionalMonitor were read. Example: a body with just Name leaves mask0 at -1, so the
    // reflective branch runs and yields id 0 and false. That branch looks up a constructor taking
    // the three properties, an Int mask and the marker type, which is the shape Kotlin gives the
    // defaults constructor; null is passed for the marker.
    return if (mask0 == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Member(
          id = id!!,
          fullName = fullName ?: throw Util.missingProperty("fullName", "Name", reader),
          isAdditionalMonitor = isAdditionalMonitor!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?: Member::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
          id,
          fullName ?: throw Util.missingProperty("fullName", "Name", reader),
          isAdditionalMonitor,
          mask0,
          null
      )
    }
  }

  /**
   * All three keys are always written, including isAdditionalMonitor when it still holds its
   * default of false.
   */
  public override fun toJson(writer: JsonWriter, value: Member?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("isAdditionalMonitor")
    booleanAdapter.toJson(writer, value.isAdditionalMonitor)
    writer.endObject()
  }
}
