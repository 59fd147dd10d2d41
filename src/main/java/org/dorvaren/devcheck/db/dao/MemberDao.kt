/*
 * Room access to the members table, which set replaces as a whole.
 */
package org.dorvaren.devcheck.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.dorvaren.devcheck.models.Member

@Dao
interface MemberDao {

    companion object {
        const val TABLE_NAME = "members"
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(members: List<Member>)

    @Query("DELETE FROM ${TABLE_NAME}")
    suspend fun delete()

    /**
     * The transaction makes the delete and the insert atomic. Observers never see the table empty
     * partway through, and a failed insert keeps the old members.
     */
    @Transaction
    suspend fun set(members: List<Member>) {
        delete()
        insert(members)
    }

    @Query("SELECT * FROM ${TABLE_NAME} WHERE id IN (:ids)")
    fun getByIdsAsLiveData(ids: List<Int>): LiveData<List<Member>>

}
