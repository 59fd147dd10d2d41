/*
 * Moshi adapter that reads and writes AdhocFeedbackAnswers as a JSON object with DeviceType and
 * Feedback keys, passing each value to a String or AdhocFeedback adapter taken from the Moshi
 * instance. fromJson records in a bit mask whether DeviceType appeared. If it did, the constructor
 * is called directly; otherwise a cached reflective defaults constructor lets the class apply its
 * own default. toJson writes both keys in a fixed order.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see AdhocFeedbackAnswers
 */
public class AdhocFeedbackAnswersJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdhocFeedbackAnswers>() {
  /**
   * Index order matches the selectName cases below: 0 is DeviceType and 1 is Feedback.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DeviceType", "Feedback")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceType")

  private val adhocFeedbackAdapter: JsonAdapter<AdhocFeedbackAnswers.AdhocFeedback> =
      moshi.adapter(AdhocFeedbackAnswers.AdhocFeedback::class.java, emptySet(), "adhocFeedback")

  /**
   * Looked up on first use and then reused; volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<AdhocFeedbackAnswers>? = null

  public override fun toString(): String {
    return buildString(42) {
        append("GeneratedJsonAdapter(").append("AdhocFeedbackAnswers").append(')')
      }
  }

  public override fun fromJson(reader: JsonReader): AdhocFeedbackAnswers {
    var deviceType: String? = null
    var adhocFeedback: AdhocFeedbackAnswers.AdhocFeedback? = null
    // All bits set means no defaulted parameter has been supplied yet; bit 0 stands for
    // deviceType.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
              "DeviceType", reader)
          // Clears bit 0, so -1 becomes 0xfffffffe, the value checked after the object ends.
          mask = mask and (1.inv())
        }
        // A Feedback key with a null value fails here, while a missing key fails later with
        // missingProperty.
        1 -> adhocFeedback = adhocFeedbackAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adhocFeedback",
              "Feedback", reader)
      }
    }
    reader.endObject()
    // With DeviceType present, the mask is 0xfffffffe and this branch runs. Without it, the mask
    // stays -1 and is passed to the defaults constructor, so deviceType falls back to Build.MODEL.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdhocFeedbackAnswers(
          deviceType = deviceType as String,
          adhocFeedback = adhocFeedback ?: throw Util.missingProperty("adhocFeedback", "Feedback",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdhocFeedbackAnswers> = this.constructorRef ?:
          AdhocFeedbackAnswers::class.java.getDeclaredConstructor(String::class.java,
          AdhocFeedbackAnswers.AdhocFeedback::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          deviceType,
          adhocFeedback ?: throw Util.missingProperty("adhocFeedback", "Feedback", reader),
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AdhocFeedbackAnswers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DeviceType")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.name("Feedback")
    adhocFeedbackAdapter.toJson(writer, value_.adhocFeedback)
    writer.endObject()
  }
}
