package org.dorvaren.devcheck.models

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.squareup.moshi.JsonClass

/**
 * The default id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = Translation.TABLE_NAME)
data class Translation(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val languageCode: String,
    val key: String,
    val value: String
) {
    companion object {
        const val TABLE_NAME = "translations"
    }

    /**
     * The API payload carries only key and value, without a language code.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        val key: String,
        val value: String
    )
}
