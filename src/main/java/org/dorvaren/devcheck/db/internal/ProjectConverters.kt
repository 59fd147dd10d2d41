/*
 * Converts the projects list to and from JSON for Room, creating a Moshi adapter for List<Project>
 * on each call. Reading returns a mutable list even when the stored JSON is null.
 */
package org.dorvaren.devcheck.db.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.dorvaren.devcheck.models.Project

/**
 * Implements methods used by Room to persist the projects list as json strings.
 */
class ProjectConverters {
    @TypeConverter
    fun projectsFromJson(value: String): MutableList<Project> {
        val type = Types.newParameterizedType(List::class.java, Project::class.java)
        val adapter: JsonAdapter<MutableList<Project>> = Moshi.Builder().build().adapter(type)
        // A JSON null becomes an empty mutable list, so callers can still add projects to the
        // result.
        return adapter
            .fromJson(value) ?: mutableListOf()
    }

    @TypeConverter
    fun projectsToJson(value: List<Project>): String {
        val type = Types.newParameterizedType(List::class.java, Project::class.java)
        val adapter: JsonAdapter<List<Project>> = Moshi.Builder().build().adapter(type)
        return adapter
            .toJson(value) ?: ""
    }
}
