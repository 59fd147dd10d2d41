/*
 * Stores a single ProjectAnswers object as JSON text through a per-call Moshi adapter. Reading
 * assumes the text decodes to an object, and writing returns the adapter's JSON for the given
 * value.
 */
package org.dorvaren.devcheck.db.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.dorvaren.devcheck.models.ProjectAnswers

/**
 * Implements methods used by Room to persist the projects answers as json strings.
 */
class ProjectAnswersConverters {
    @TypeConverter
    fun projectAnswersFromJson(value: String): ProjectAnswers {
        val adapter: JsonAdapter<ProjectAnswers> = Moshi.Builder().build().adapter(ProjectAnswers::class.java)
        // If fromJson returns null, for example for the literal null, the !! throws a
        // NullPointerException; malformed JSON makes Moshi throw.
        return adapter
            .fromJson(value)!!
    }

    @TypeConverter
    fun projectAnswersToJson(value: ProjectAnswers): String {
        val adapter: JsonAdapter<ProjectAnswers> = Moshi.Builder().build().adapter(ProjectAnswers::class.java)
        return adapter
            .toJson(value) ?: ""
    }
}
