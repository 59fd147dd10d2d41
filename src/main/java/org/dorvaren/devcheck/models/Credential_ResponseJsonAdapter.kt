/*
 * Converts Credential.Response to and from a JSON object whose keys are capitalized (Id, Username,
 * Projects and so on), while the Kotlin properties keep their own names. fromJson stores each
 * matched key in a local nullable holder and builds the response only after the object closes.
 * toJson writes every property back under the same keys in a fixed order. The per-type adapters
 * are fetched from Moshi once, at construction, and used in both directions.
 */
package org.dorvaren.devcheck.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Credential_ResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Credential.Response>() {
  /**
   * The initial capacity 41 equals the output length: 21 characters for the prefix, 19 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").
      append("Credential.Response").append(')') }

  /**
   * Each key's position here is the index selectName returns, so the when branches in fromJson
   * depend on this exact order, and matching is by exact, case-sensitive name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "TemporaryPinHasBeenChanged",
      "Username", "MemberType", "FirstName", "LastName", "LocalLanguage", "LanguageIsoCode",
      "Projects", "AdhocFeedbacks")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pinHasBeenChanged")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  /**
   * This adapter is looked up the same way as stringAdapter; the difference is in fromJson, which
   * keeps a null from this one instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val mutableListOfProjectAdapter: JsonAdapter<MutableList<Project>> = moshi.adapter(Types.
      newParameterizedType(MutableList::class.java, Project::class.java), emptySet(),
      "assignedProjects")

  private val nullableMutableListOfAdhocFeedbackAdapter:
      JsonAdapter<MutableList<AdhocFeedback>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.
      java, AdhocFeedback::class.java), emptySet(), "adhocFeedbacks")

  public override fun fromJson(reader: JsonReader): Credential.Response {
    // Each local starts null, meaning "not yet seen". A repeated key overwrites the earlier value,
    // so the last occurrence wins.
    var userId: Int? = null
    var pinHasBeenChanged: Boolean? = null
    var username: String? = null
    var memberType: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var language: String? = null
    var languageIsoCode: String? = null
    var assignedProjects: MutableList<Project>? = null
    var adhocFeedbacks: MutableList<AdhocFeedback>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options and leaves that name unread, which is why
      // the -1 branch skips the name before its value, nested content included.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here with unexpectedNull. This differs from
        // the missingProperty error raised after the loop when the key never appears.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "Id",
            reader)
        1 -> pinHasBeenChanged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinHasBeenChanged",
            "TemporaryPinHasBeenChanged", reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "Username", reader)
        3 -> memberType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberType",
            "MemberType", reader)
        // There is no null check here, so an explicit null and an absent key both leave firstName
        // null; the same holds for lastName and adhocFeedbacks.
        4 -> firstName = nullableStringAdapter.fromJson(reader)
        5 -> lastName = nullableStringAdapter.fromJson(reader)
        6 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "LocalLanguage", reader)
        7 -> languageIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageIsoCode",
            "LanguageIsoCode", reader)
        8 -> assignedProjects = mutableListOfProjectAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("assignedProjects", "Projects", reader)
        9 -> adhocFeedbacks = nullableMutableListOfAdhocFeedbackAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only here, after the whole object is consumed, and the first
    // absent one in argument order raises missingProperty. Example: a body with only Id and
    // Username fails on TemporaryPinHasBeenChanged.
    return Credential.Response(
        userId = userId ?: throw Util.missingProperty("userId", "Id", reader),
        pinHasBeenChanged = pinHasBeenChanged ?: throw Util.missingProperty("pinHasBeenChanged",
            "TemporaryPinHasBeenChanged", reader),
        username = username ?: throw Util.missingProperty("username", "Username", reader),
        memberType = memberType ?: throw Util.missingProperty("memberType", "MemberType", reader),
        firstName = firstName,
        lastName = lastName,
        language = language ?: throw Util.missingProperty("language", "LocalLanguage", reader),
        languageIsoCode = languageIsoCode ?: throw Util.missingProperty("languageIsoCode",
            "LanguageIsoCode", reader),
        assignedProjects = assignedProjects ?: throw Util.missingProperty("assignedProjects",
            "Projects", reader),
        adhocFeedbacks = adhocFeedbacks
    )
  }

  public override fun toJson(writer: JsonWriter, value: Credential.Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, value.userId)
    writer.name("TemporaryPinHasBeenChanged")
    booleanAdapter.toJson(writer, value.pinHasBeenChanged)
    writer.name("Username")
    stringAdapter.toJson(writer, value.username)
    writer.name("MemberType")
    stringAdapter.toJson(writer, value.memberType)
    writer.name("FirstName")
    // Whether a null FirstName is written as a JSON null or dropped along with its name depends on
    // the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("LastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("LocalLanguage")
    stringAdapter.toJson(writer, value.language)
    writer.name("LanguageIsoCode")
    stringAdapter.toJson(writer, value.languageIsoCode)
    writer.name("Projects")
    mutableListOfProjectAdapter.toJson(writer, value.assignedProjects)
    writer.name("AdhocFeedbacks")
    nullableMutableListOfAdhocFeedbackAdapter.toJson(writer, value.adhocFeedbacks)
    writer.endObject()
  }
}
