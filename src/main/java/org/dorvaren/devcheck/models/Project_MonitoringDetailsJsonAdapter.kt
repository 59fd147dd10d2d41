/*
 * Converts between a JSON object of twelve integer counters and a Project.MonitoringDetails value,
 * in both directions. Reading matches each key against a fixed name table, parses its number
 * through one shared Int adapter and holds it in a local nullable variable. Only after the whole
 * object is consumed are the twelve values checked and passed to the constructor. Writing emits
 * the same twelve keys in table order. Every counter is required: a JSON null fails at its key, an
 * absent key fails after the object closes, and unknown keys are skipped.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction to fetch the Int adapter, and the class
 * keeps no reference to it.
 */
class Project_MonitoringDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Project.MonitoringDetails>() {
  /**
   * Each name's position here is its branch number in fromJson's when, so reordering or inserting
   * a key means renumbering those branches; matching uses the exact JSON key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TotalCommunitySurvey",
      "TotalSupportDocument", "TotalProblemReported", "TotalProblemFixed", "TotalProblemConfirm",
      "TotalFixedConfirm", "MonitorCommunitySurvey", "MonitorSupportDocument",
      "MonitorProblemReported", "MonitorProblemFixed", "MonitorProblemConfirm",
      "MonitorFixedConfirm")

  /**
   * One adapter serves all twelve counters, even though it is requested under the first property's
   * name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCommunitySurveys")

  /**
   * The initial capacity of 47 is the exact length of the result: 21 characters for the prefix, 25
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(47) {
          append("GeneratedJsonAdapter(").append("Project.MonitoringDetails").append(')')
      }

  public override fun fromJson(reader: JsonReader): Project.MonitoringDetails {
      // Null here means the key has not been seen yet; a JSON null is never stored, because it
      // throws at once.
      var totalCommunitySurveys: Int? = null
      var totalSupportDocuments: Int? = null
      var totalProblemsReported: Int? = null
      var totalProblemsFixed: Int? = null
      var totalProblemConfirm: Int? = null
      var totalFixedConfirm: Int? = null
      var monitorCommunitySurveys: Int? = null
      var monitorSupportDocuments: Int? = null
      var monitorProblemsReported: Int? = null
      var monitorProblemsFixed: Int? = null
      var monitorProblemConfirm: Int? = null
      var monitorFixedConfirm: Int? = null
      reader.beginObject()
      // A key that appears twice is parsed twice, and the later value replaces the earlier one.
      while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 when the key is not listed.
          when (reader.selectName(options)) {
              // If the adapter yields null, the read fails with an error naming both the Kotlin
              // property and the JSON key.
              0 -> totalCommunitySurveys = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("totalCommunitySurveys", "TotalCommunitySurvey", reader)
              1 -> totalSupportDocuments = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("totalSupportDocuments", "TotalSupportDocument",
                      reader)
              2 -> totalProblemsReported = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("totalProblemsReported", "TotalProblemReported",
                      reader)
              3 -> totalProblemsFixed = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("totalProblemsFixed", "TotalProblemFixed", reader)
              4 -> totalProblemConfirm = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("totalProblemConfirm", "TotalProblemConfirm",
                      reader)
              5 -> totalFixedConfirm = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("totalFixedConfirm", "TotalFixedConfirm", reader)
              6 -> monitorCommunitySurveys = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("monitorCommunitySurveys", "MonitorCommunitySurvey",
                      reader)
              7 -> monitorSupportDocuments = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("monitorSupportDocuments", "MonitorSupportDocument",
                      reader)
              8 -> monitorProblemsReported = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("monitorProblemsReported", "MonitorProblemReported",
                      reader)
              9 -> monitorProblemsFixed = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("monitorProblemsFixed", "MonitorProblemFixed", reader)
              10 -> monitorProblemConfirm = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("monitorProblemConfirm", "MonitorProblemConfirm", reader)
              11 -> monitorFixedConfirm = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("monitorFixedConfirm", "MonitorFixedConfirm", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both skips are needed: skipName consumes the unknown key and skipValue its
                  // whole value, nested objects or arrays included, so the loop resumes at the
                  // next key.
                  reader.skipValue()
              }
          }
      }
      // Consumes the closing brace, so an absent key is reported only after the whole object has
      // been read.
      reader.endObject()
      // A variable that is still null means its key never appeared; the first such property in
      // argument order throws, so one failure reports only one missing key.
      return Project.MonitoringDetails(
          totalCommunitySurveys = totalCommunitySurveys ?: throw
              Util.missingProperty("totalCommunitySurveys", "TotalCommunitySurvey", reader),
          totalSupportDocuments = totalSupportDocuments ?: throw
              Util.missingProperty("totalSupportDocuments", "TotalSupportDocument", reader),
          totalProblemsReported = totalProblemsReported ?: throw
              Util.missingProperty("totalProblemsReported", "TotalProblemReported", reader),
          totalProblemsFixed = totalProblemsFixed ?: throw
              Util.missingProperty("totalProblemsFixed", "TotalProblemFixed", reader),
          totalProblemConfirm = totalProblemConfirm ?: throw
              Util.missingProperty("totalProblemConfirm", "TotalProblemConfirm", reader),
          totalFixedConfirm = totalFixedConfirm ?: throw
              Util.missingProperty("totalFixedConfirm", "TotalFixedConfirm", reader),
          monitorCommunitySurveys = monitorCommunitySurveys ?: throw
              Util.missingProperty("monitorCommunitySurveys", "MonitorCommunitySurvey", reader),
          monitorSupportDocuments = monitorSupportDocuments ?: throw
              Util.missingProperty("monitorSupportDocuments", "MonitorSupportDocument", reader),
          monitorProblemsReported = monitorProblemsReported ?: throw
              Util.missingProperty("monitorProblemsReported", "MonitorProblemReported", reader),
          monitorProblemsFixed = monitorProblemsFixed ?: throw
              Util.missingProperty("monitorProblemsFixed", "MonitorProblemFixed", reader),
          monitorProblemConfirm = monitorProblemConfirm ?: throw
              Util.missingProperty("monitorProblemConfirm", "MonitorProblemConfirm", reader),
          monitorFixedConfirm = monitorFixedConfirm ?: throw
              Util.missingProperty("monitorFixedConfirm", "MonitorFixedConfirm", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: Project.MonitoringDetails?) {
      // A null value is refused rather than written as JSON null; wrapping the adapter with
      // nullSafe() handles null before this method is reached.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // The key strings are repeated here rather than taken from options, so a renamed key must be
      // changed both here and in the table.
      writer.beginObject()
      writer.name("TotalCommunitySurvey")
      intAdapter.toJson(writer, value_.totalCommunitySurveys)
      writer.name("TotalSupportDocument")
      intAdapter.toJson(writer, value_.totalSupportDocuments)
      writer.name("TotalProblemReported")
      intAdapter.toJson(writer, value_.totalProblemsReported)
      writer.name("TotalProblemFixed")
      intAdapter.toJson(writer, value_.totalProblemsFixed)
      writer.name("TotalProblemConfirm")
      intAdapter.toJson(writer, value_.totalProblemConfirm)
      writer.name("TotalFixedConfirm")
      intAdapter.toJson(writer, value_.totalFixedConfirm)
      writer.name("MonitorCommunitySurvey")
      intAdapter.toJson(writer, value_.monitorCommunitySurveys)
      writer.name("MonitorSupportDocument")
      intAdapter.toJson(writer, value_.monitorSupportDocuments)
      writer.name("MonitorProblemReported")
      intAdapter.toJson(writer, value_.monitorProblemsReported)
      writer.name("MonitorProblemFixed")
      intAdapter.toJson(writer, value_.monitorProblemsFixed)
      writer.name("MonitorProblemConfirm")
      intAdapter.toJson(writer, value_.monitorProblemConfirm)
      writer.name("MonitorFixedConfirm")
      intAdapter.toJson(writer, value_.monitorFixedConfirm)
      writer.endObject()
  }
}
