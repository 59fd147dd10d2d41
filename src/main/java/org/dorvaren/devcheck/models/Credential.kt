/*
 * Credential holds a signed-in user's profile and writes it into an Android Parcel field by field.
 * Creator reads the same fields back in the same order to rebuild the object. Response mirrors the
 * server JSON for Moshi, with its field names remapped and first and last name allowed to be null.
 * The writer and reader must stay in step: any field added or moved in writeToParcel needs the
 * matching change in createFromParcel.
 */
package org.dorvaren.devcheck.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class Credential(
        val userId: Int,
        val pinHasBeenChanged: Boolean,
        val username: String,
        val memberType: String,
        val firstName: String,
        val lastName: String,
        val language: String,
        val languageIsoCode: String,
        val assignedProjects: MutableList<Project>,
        val adhocFeedbacks: MutableList<AdhocFeedback>?,
        val passcode: String,
        var termsAndConditionsVersion: Int,
        var privacyPolicyVersion: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (pinHasBeenChanged) 1 else 0)
        out.writeString(username)
        out.writeString(memberType)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(language)
        out.writeString(languageIsoCode)
        // The count goes before the items so the reader can build a list of exactly that length
        // and read that many Projects.
        out.writeInt(assignedProjects.size)
        assignedProjects.forEach {
            it.writeToParcel(out, flags)
        }
        // A leading 1/0 marks whether the nullable feedback list is present
        adhocFeedbacks?.let { adhocFeedbacks ->
            out.writeInt(1)
            out.writeInt(adhocFeedbacks.size)
            adhocFeedbacks.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }
        out.writeString(passcode)
        out.writeInt(termsAndConditionsVersion)
        out.writeInt(privacyPolicyVersion)
    }

    companion object {
        const val TABLE_NAME = "credentials"
        @JvmField
        val CREATOR: Parcelable.Creator<Credential> = Creator()
    }

    @JsonClass(generateAdapter = true)
    data class Response(
            @Json(name = "Id") val userId: Int,
            @Json(name = "TemporaryPinHasBeenChanged") val pinHasBeenChanged: Boolean,
            @Json(name = "Username") val username: String,
            @Json(name = "MemberType") val memberType: String,
            @Json(name = "FirstName") val firstName: String?,
            @Json(name = "LastName") val lastName: String?,
            @Json(name = "LocalLanguage") val language: String,
            @Json(name = "LanguageIsoCode") val languageIsoCode: String,
            @Json(name = "Projects") val assignedProjects: MutableList<Project>,
            @Json(name = "AdhocFeedbacks") val adhocFeedbacks: MutableList<AdhocFeedback>?
    )

    class Creator : Parcelable.Creator<Credential> {
        override fun createFromParcel(parcel: Parcel): Credential {
            // Each readString()!! throws if that slot holds null, for example when the read order
            // drifts from the write order.
            return Credential(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) {
                        Project.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The flag read just before keeps a null list apart from an empty one.
                        // Flag 0 gives null, while flag 1 followed by a size of 2 reads two
                        // AdhocFeedback entries.
                        MutableList(parcel.readInt()) {
                            AdhocFeedback.CREATOR.createFromParcel(parcel)
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        /**
         * Android calls this to allocate arrays of this type, so it only returns empty null slots.
         */
        override fun newArray(size: Int): Array<Credential?> {
            return arrayOfNulls(size)
        }
    }
}
