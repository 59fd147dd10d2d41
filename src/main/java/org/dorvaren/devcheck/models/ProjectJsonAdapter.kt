/*
 * Converts between JSON objects and Project instances through Moshi, in both directions. Reading
 * walks the object's keys once, hands each value to a per-type delegate adapter, and gathers the
 * results in local variables. It then builds the Project either with a plain constructor call or
 * with Kotlin's default-argument constructor, invoked reflectively. The choice depends on which
 * optional keys appeared. Writing emits all 21 keys in the same fixed order, using the same
 * delegate adapters that are created once in the constructor.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from the given Moshi instance at construction, so that Moshi
 * must be able to supply adapters for Project.QuestionSet, Project.PossibleSolution,
 * Project.MonitoringDetails and SubmissionData.
 */
class ProjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Project>() {
  /**
   * The position of each key here is the index that selectName returns in fromJson, so the when
   * branches depend on this order. Keys are matched exactly as spelled, including
   * "MonitoringDetials".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id",
      "ProjectName", "ProjectLocalName", "ProjectDescription", "ProjectType",
      "ProjectSectors", "ProjectValueCurrency", "ProjectValue",
      "ProjectLocation", "ProjectDonors", "ProjectImplementors",
      "ProjectStartDate", "ProjectEndDate", "ProjectNumberOfBeneficiaries",
      "ProjectMonitors", "QuestionSet", "PossibleSolutions", "MonitoringDetials",
      "isInProgress", "selectedMonitorIds", "submissionData")

  /**
   * The third argument is the property name Moshi uses in its own error messages. The same Int
   * adapter also reads ProjectNumberOfBeneficiaries, and stringAdapter serves every String key.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "value")

  /**
   * Both List<Int> adapters request the boxed Integer element type, because a List type argument
   * must be an object type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "projectMonitors")

  private val questionSetAdapter: JsonAdapter<Project.QuestionSet> = moshi.adapter(
      Project.QuestionSet::class.java, emptySet(), "questionSet")

  private val listOfPossibleSolutionAdapter: JsonAdapter<List<Project.PossibleSolution>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          Project.PossibleSolution::class.java), emptySet(),
          "possibleSolutions")

  /**
   * Declared with a nullable type, and fromJson stores its result without a null check, so an
   * explicit JSON null for this key yields a null property.
   */
  private val monitoringDetailsAdapter: JsonAdapter<Project.MonitoringDetails?> =
      moshi.adapter(Project.MonitoringDetails::class.java, emptySet(),
          "monitoringDetails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isInProgress")

  /**
   * Built from the same List<Integer> type as listOfIntAdapter, but the result is kept as a
   * nullable MutableList and is never rejected when null.
   */
  private val selectedMonitorIdsAdapter: JsonAdapter<MutableList<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
          emptySet(), "selectedMonitorIds")

  private val submissionDataAdapter: JsonAdapter<SubmissionData?> =
      moshi.adapter(SubmissionData::class.java, emptySet(), "submissionData")

  override fun toString(): String {
    // Capacity 29 is the exact length of "GeneratedJsonAdapter(Project)": 21 characters for the
    // prefix and parenthesis, 7 for the name, and 1 for the closing parenthesis.
    return buildString(29) {
      append("GeneratedJsonAdapter(").append("Project").append(')')
    }
  }

  @Volatile
  private var constructorRef: Constructor<Project>? = null

  /**
   * Null-rejecting keys throw as soon as a JSON null is read. Keys that are simply absent are only
   * reported after endObject, when the constructor arguments are checked. If a key appears twice,
   * the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Project? {
    var id: Int? = null
    var name: String? = null
    var localName: String? = null
    var description: String? = null
    var type: String? = null
    var sectors: String? = null
    var currency: String? = null
    var value__: Long? = null
    var location: String? = null
    var donors: String? = null
    var implementors: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var numberOfBeneficiaries: Int? = null
    var projectMonitors: List<Int>? = null
    var questionSet: Project.QuestionSet? = null
    var possibleSolutions: List<Project.PossibleSolution>? = null
    var monitoringDetails: Project.MonitoringDetails? = null
    // This starts as false rather than null. On the reflective path the variable is passed even
    // when the key was absent; its set bit in mask0 makes Kotlin use the declared default instead.
    var isInProgress: Boolean? = false
    var selectedMonitorIds: MutableList<Int>? = null
    var submissionData: SubmissionData? = null
    // mask0 starts as -1, with every bit set, meaning "use the default" for each parameter. Bit n
    // corresponds to constructor parameter n, and reading a key clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Indices 0 through 16 are required and non-nullable, so a JSON null for any of them
        // aborts parsing with the JSON key name in the error.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "ProjectName", reader)
        2 -> localName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localName", "ProjectLocalName", reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "ProjectDescription", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "ProjectType", reader)
        5 -> sectors = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectors", "ProjectSectors", reader)
        6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "ProjectValueCurrency", reader)
        7 -> value__ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "ProjectValue", reader)
        8 -> location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "ProjectLocation", reader)
        9 -> donors = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("donors", "ProjectDonors", reader)
        10 -> implementors = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("implementors", "ProjectImplementors", reader)
        11 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "ProjectStartDate", reader)
        12 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "ProjectEndDate", reader)
        13 -> numberOfBeneficiaries = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfBeneficiaries", "ProjectNumberOfBeneficiaries", reader)
        14 -> projectMonitors = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectMonitors", "ProjectMonitors", reader)
        15 -> questionSet = questionSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionSet", "QuestionSet", reader)
        16 -> possibleSolutions = listOfPossibleSolutionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("possibleSolutions", "PossibleSolutions", reader)
        // Indices 17 and 20 accept null and clear no mask bit, so their values, null if absent,
        // are always passed as read.
        17 -> monitoringDetails = monitoringDetailsAdapter.fromJson(reader)
        18 -> {
          isInProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInProgress", "isInProgress", reader)
          // Clears bit 18, which is ~(1 shl 18), matching isInProgress as the 19th constructor
          // parameter.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          selectedMonitorIds = selectedMonitorIdsAdapter.fromJson(reader)
          // Clears bit 19, which is ~(1 shl 19). Only index 20 follows, so it is the highest bit
          // this mask tracks.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> submissionData = submissionDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xfff3ffff equals -1 with bits 18 and 19 cleared, so this path runs only when both
    // isInProgress and selectedMonitorIds were read. For example, if only isInProgress appears,
    // mask0 stays 0xfffbffff and the reflective path runs instead. On this path the cast of
    // isInProgress cannot fail, because branch 18 threw on null.
    if (mask0 == 0xfff3ffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Project(
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          name = name ?: throw Util.missingProperty("name", "ProjectName", reader),
          localName = localName ?: throw Util.missingProperty("localName", "ProjectLocalName", reader),
          description = description ?: throw Util.missingProperty("description", "ProjectDescription", reader),
          type = type ?: throw Util.missingProperty("type", "ProjectType", reader),
          sectors = sectors ?: throw Util.missingProperty("sectors", "ProjectSectors", reader),
          currency = currency ?: throw Util.missingProperty("currency", "ProjectValueCurrency", reader),
          value = value__ ?: throw Util.missingProperty("value__", "ProjectValue", reader),
          location = location ?: throw Util.missingProperty("location", "ProjectLocation", reader),
          donors = donors ?: throw Util.missingProperty("donors", "ProjectDonors", reader),
          implementors = implementors ?: throw Util.missingProperty("implementors", "ProjectImplementors", reader),
          startDate = startDate ?: throw Util.missingProperty("startDate", "ProjectStartDate", reader),
          endDate = endDate ?: throw Util.missingProperty("endDate", "ProjectEndDate", reader),
          numberOfBeneficiaries = numberOfBeneficiaries ?: throw Util.missingProperty("numberOfBeneficiaries", "ProjectNumberOfBeneficiaries", reader),
          projectMonitors = projectMonitors ?: throw Util.missingProperty("projectMonitors", "ProjectMonitors", reader),
          questionSet = questionSet ?: throw Util.missingProperty("questionSet", "QuestionSet", reader),
          possibleSolutions = possibleSolutions ?: throw Util.missingProperty("possibleSolutions", "PossibleSolutions", reader),
          monitoringDetails = monitoringDetails,
          isInProgress = isInProgress as Boolean,
          selectedMonitorIds = selectedMonitorIds,
          submissionData = submissionData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          Project::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, List::class.java,
              Project.QuestionSet::class.java, List::class.java, Project.MonitoringDetails::class.java,
              Boolean::class.javaPrimitiveType, List::class.java, SubmissionData::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask and a null marker. Kotlin
      // substitutes defaults for every parameter whose bit is still set, and the required ones
      // have already been checked for null above.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "Id", reader),
          name ?: throw Util.missingProperty("name", "ProjectName", reader),
          localName ?: throw Util.missingProperty("localName", "ProjectLocalName", reader),
          description ?: throw Util.missingProperty("description", "ProjectDescription", reader),
          type ?: throw Util.missingProperty("type", "ProjectType", reader),
          sectors ?: throw Util.missingProperty("sectors", "ProjectSectors", reader),
          currency ?: throw Util.missingProperty("currency", "ProjectValueCurrency", reader),
          value__ ?: throw Util.missingProperty("value__", "ProjectValue", reader),
          location ?: throw Util.missingProperty("location", "ProjectLocation", reader),
          donors ?: throw Util.missingProperty("donors", "ProjectDonors", reader),
          implementors ?: throw Util.missingProperty("implementors", "ProjectImplementors", reader),
          startDate ?: throw Util.missingProperty("startDate", "ProjectStartDate", reader),
          endDate ?: throw Util.missingProperty("endDate", "ProjectEndDate", reader),
          numberOfBeneficiaries ?: throw Util.missingProperty("numberOfBeneficiaries", "ProjectNumberOfBeneficiaries", reader),
          projectMonitors ?: throw Util.missingProperty("projectMonitors", "ProjectMonitors", reader),
          questionSet ?: throw Util.missingProperty("questionSet", "QuestionSet", reader),
          possibleSolutions ?: throw Util.missingProperty("possibleSolutions", "PossibleSolutions", reader),
          monitoringDetails,
          isInProgress,
          selectedMonitorIds,
          submissionData,
          mask0,
          null
      )
    }
  }

  /**
   * A null Project is rejected rather than written, so callers needing JSON null must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Project?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options. Nullable properties still have their key
    // written, and the delegate adapter decides how the null value is emitted.
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value_.id)
    writer.name("ProjectName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("ProjectLocalName")
    stringAdapter.toJson(writer, value_.localName)
    writer.name("ProjectDescription")
    stringAdapter.toJson(writer, value_.description)
    writer.name("ProjectType")
    stringAdapter.toJson(writer, value_.type)
    writer.name("ProjectSectors")
    stringAdapter.toJson(writer, value_.sectors)
    writer.name("ProjectValueCurrency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("ProjectValue")
    longAdapter.toJson(writer, value_.value)
    writer.name("ProjectLocation")
    stringAdapter.toJson(writer, value_.location)
    writer.name("ProjectDonors")
    stringAdapter.toJson(writer, value_.donors)
    writer.name("ProjectImplementors")
    stringAdapter.toJson(writer, value_.implementors)
    writer.name("ProjectStartDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("ProjectEndDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("ProjectNumberOfBeneficiaries")
    intAdapter.toJson(writer, value_.numberOfBeneficiaries)
    writer.name("ProjectMonitors")
    listOfIntAdapter.toJson(writer, value_.projectMonitors)
    writer.name("QuestionSet")
    questionSetAdapter.toJson(writer, value_.questionSet)
    writer.name("PossibleSolutions")
    listOfPossibleSolutionAdapter.toJson(writer, value_.possibleSolutions)
    // This key must stay spelled exactly as in options, or a written document would not read back
    // into monitoringDetails.
    writer.name("MonitoringDetials")
    monitoringDetailsAdapter.toJson(writer, value_.monitoringDetails)
    writer.name("isInProgress")
    booleanAdapter.toJson(writer, value_.isInProgress)
    writer.name("selectedMonitorIds")
    selectedMonitorIdsAdapter.toJson(writer, value_.selectedMonitorIds)
    writer.name("submissionData")
    submissionDataAdapter.toJson(writer, value_.submissionData)
    writer.endObject()
  }
}
