/*
 * Room access to the consents table, with a bulk upsert and an observer for one consent by type.
 */
package org.dorvaren.devcheck.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.dorvaren.devcheck.models.Consent

@Dao
interface ConsentsDao {

    companion object {
        const val TABLE_NAME = "consents"
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(consents: List<Consent>)

    /**
     * Emits null while no consent of that type exists, and emits again on every change to the
     * table.
     */
    @Query("SELECT * FROM ${TABLE_NAME} WHERE type = :type")
    fun getByTypeAsLiveData(type: String): LiveData<Consent>

}
