/*
 * Room access to the attachments table, with a bulk upsert and an observable full listing.
 */
package org.dorvaren.devcheck.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.dorvaren.devcheck.models.Attachment

@Dao
interface AttachmentsDao {

    companion object {
        const val TABLE_NAME = "attachments"
    }

    /**
     * REPLACE overwrites any row whose primary key matches, so inserting the same list again
     * updates the rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(attachments: List<Attachment>)

    @Query("SELECT * FROM ${TABLE_NAME}")
    fun getAllAsLiveData(): LiveData<List<Attachment>>

}
