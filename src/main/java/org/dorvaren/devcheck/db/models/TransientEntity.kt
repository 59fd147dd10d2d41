/*
 * Room entity for a table whose only column is an integer id that defaults to 0.
 */
package org.dorvaren.devcheck.db.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Used to store transient information.
 */
@Entity(tableName = TransientEntity.TABLE_NAME)
data class TransientEntity(
    @PrimaryKey val id: Int = 0,
) {
    companion object {
        const val TABLE_NAME = "transient"
    }
}
