/*
 * Attachment model that Moshi can serialize and Android can parcel. writeToParcel and
 * Creator.createFromParcel must use the same field order: id, filePath, fileUuid, uploaded.
 */
package org.dorvaren.devcheck.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(val id: Int = 0,
                      var filePath: String,
                      var fileUuid: String,
                      var uploaded: Boolean = false) : Parcelable {
	companion object {
		const val TABLE_NAME = "attachments"

		@JvmField
		val CREATOR: Parcelable.Creator<Attachment> = Creator()

		/**
		 * Keeps the order of the input list; an empty list gives an empty array.
		 */
		fun getFilePaths(attachments: List<Attachment>) = attachments.map { it.filePath }.toTypedArray()

		fun getFileUuids(attachments: List<Attachment>) = attachments.map { it.fileUuid }.toTypedArray()
	}

	class Creator : Parcelable.Creator<Attachment> {
		override fun createFromParcel(parcel: Parcel) =
				Attachment(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

		override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeString(filePath)
		out.writeString(fileUuid)
		out.writeInt(if (uploaded) 1 else 0)
	}

}
