/*
 * Converts the adhoc feedback list to and from a JSON string for Room. Each call builds a new
 * Moshi adapter for List<AdhocFeedback>, and a null column value reads back as null.
 */
package org.dorvaren.devcheck.db.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.dorvaren.devcheck.models.AdhocFeedback

/**
 * Implements methods used by Room to persist the adhoc feedbacks list as json strings.
 */
class AdhocFeedbackConverters {
    @TypeConverter
    fun adhocFeedbacksFromJson(value: String?): MutableList<AdhocFeedback>? {
        // A NULL column returns null here before any adapter is built.
        value ?: return null
        // The parameterized type makes Moshi decode each element as AdhocFeedback rather than as
        // an untyped map.
        val type = Types.newParameterizedType(List::class.java, AdhocFeedback::class.java)
        val adapter: JsonAdapter<MutableList<AdhocFeedback>> = Moshi.Builder().build().adapter(type)
        return adapter
            .fromJson(value)
    }

    @TypeConverter
    fun adhocFeedbacksToJson(value: List<AdhocFeedback>?): String {
        val type = Types.newParameterizedType(List::class.java, AdhocFeedback::class.java)
        val adapter: JsonAdapter<List<AdhocFeedback>> = Moshi.Builder().build().adapter(type)
        return adapter
            .toJson(value)
    }
}
