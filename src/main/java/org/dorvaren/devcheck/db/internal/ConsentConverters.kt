/*
 * Converts the consent contents list to and from a JSON string for Room, building a new Moshi
 * adapter on every call. Both methods take and return non-null values, so reading never yields
 * null, and the column is expected to hold a value.
 */
package org.dorvaren.devcheck.db.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.dorvaren.devcheck.models.Consent

/**
 * Implements methods used by Room to persist the consents list as a json string.
 */
class ConsentConverters {
    /**
     * The parameter is non-null, so this converter is not meant to receive a NULL column.
     */
    @TypeConverter
    fun consentContentsFromJson(value: String): List<Consent.ConsentContent> {
        val type = Types.newParameterizedType(List::class.java, Consent.ConsentContent::class.java)
        val adapter: JsonAdapter<List<Consent.ConsentContent>> = Moshi.Builder().build().adapter(type)
        // A stored JSON null makes fromJson return null, and an empty list is returned in its
        // place.
        return adapter
            .fromJson(value) ?: listOf()
    }

    @TypeConverter
    fun consentContentsToJson(value: List<Consent.ConsentContent>): String {
        val type = Types.newParameterizedType(List::class.java, Consent.ConsentContent::class.java)
        val adapter: JsonAdapter<List<Consent.ConsentContent>> = Moshi.Builder().build().adapter(type)
        return adapter
            .toJson(value) ?: ""
    }
}
