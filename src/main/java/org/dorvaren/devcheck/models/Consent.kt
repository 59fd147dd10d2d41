/*
 * Holds one consent document, made of a type, a version and a list of content blocks, in a form
 * that Moshi reads from JSON and Android passes as a Parcel. Each class writes its fields to a
 * Parcel, and its CREATOR reads them back in the same order. Consent writes its block count before
 * the blocks so the reader knows how many to rebuild.
 */
package org.dorvaren.devcheck.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Consent(
    val id: Int = 0,

    @Json(name = "Type")
    val type: String = "",

    @Json(name = "Version")
    val version: Int = 0,

    @Json(name = "ConsentContent")
    val consentContent: List<ConsentContent>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here must match CREATOR below: id, type, version, block count, then each block;
     * changing one side alone misreads every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(type)
            writeInt(version)
            writeInt(consentContent.size)
            consentContent.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ConsentContent(
        @Json(name = "IsHeader")
        val isHeader: Boolean = false,

        @Json(name = "Content")
        val content: String = ""
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // The reader treats any non-zero int as true.
                writeInt(if (isHeader) 1 else 0)
                writeString(content)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConsentContent> {
                override fun createFromParcel(parcel: Parcel): ConsentContent {
                    return ConsentContent(
                        isHeader = parcel.readInt() != 0,
                        content = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<ConsentContent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        const val TABLE_NAME = "consents"

        const val PRIVACY_POLICY = "privacyPolicy"
        const val TERMS_AND_CONDITIONS = "termsAndConditions"

        /**
         * Returns the first consent whose type equals the given one, or null when the list is null
         * or has no match.
         */
        fun findByType(consents: List<Consent>?, type: String): Consent? =
            consents?.find { it.type == type }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Consent> {
            override fun createFromParcel(parcel: Parcel): Consent {
                // The list is sized from the count read just before it, so a count of 2 reads the
                // next two blocks in turn; a null type string throws.
                return Consent(
                    id = parcel.readInt(),
                    type = parcel.readString()!!,
                    version = parcel.readInt(),
                    consentContent = MutableList(parcel.readInt()) {
                        ConsentContent.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Consent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
