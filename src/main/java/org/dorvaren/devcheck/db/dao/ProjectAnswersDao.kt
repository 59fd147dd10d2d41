/*
 * Stores answer rows for each user, training mode and project. It counts them either for a whole
 * project or narrowed to one question set and category. Every query filters on isTrainingMode, so
 * training answers never mix with real ones.
 */
package org.dorvaren.devcheck.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import org.dorvaren.devcheck.db.models.ProjectAnswersEntity

@Dao
interface ProjectAnswersDao {

    companion object {
        const val TABLE_NAME = "project_answers"
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(answers: ProjectAnswersEntity)

    /**
     * Matches by primary key only, so the entity passed in needs its key set. Its other fields are
     * ignored.
     */
    @Delete
    suspend fun delete(answer: ProjectAnswersEntity)

    @Query(
        "SELECT COUNT(*) FROM $TABLE_NAME" +
                " WHERE userId = :userId" +
                " AND isTrainingMode = :isTrainingMode" +
                " AND projectId = :projectId"
    )
    suspend fun getCountByUserAndProject(
        userId: Int,
        isTrainingMode: Boolean,
        projectId: Int
    ): Int

    /**
     * Observable count narrowed to one question set and category. It emits again whenever the
     * table changes, for example after an insert or a delete.
     */
    @Query(
        "SELECT COUNT(*) FROM $TABLE_NAME" +
                " WHERE userId = :userId" +
                " AND isTrainingMode = :isTrainingMode" +
                " AND projectId = :projectId" +
                " AND questionSetId = :questionSetId" +
                " AND questionCategoryId = :questionCategoryId"
    )
    fun getCountByUserAndQuestionCategoryAsLiveData(
        userId: Int,
        isTrainingMode: Boolean,
        projectId: Int,
        questionSetId: Int,
        questionCategoryId: Int
    ): LiveData<Int>

    @Query(
        "SELECT * FROM $TABLE_NAME" +
                " WHERE userId = :userId" +
                " AND isTrainingMode = :isTrainingMode" +
                " AND projectId = :projectId"
    )
    suspend fun getByUserAndProject(
        userId: Int,
        isTrainingMode: Boolean,
        projectId: Int
    ): List<ProjectAnswersEntity>

}
