package org.dorvaren.devcheck.db.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.dorvaren.devcheck.models.ProjectAnswers

@Entity(tableName = ProjectAnswersEntity.TABLE_NAME)
data class ProjectAnswersEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "userId") val userId: Int,
    @ColumnInfo(name = "isTrainingMode") val isTrainingMode: Boolean,
    @ColumnInfo(name = "projectId") val projectId: Int,
    @ColumnInfo(name = "questionSetId") val questionSetId: Int,
    @ColumnInfo(name = "questionCategoryId") val questionCategoryId: Int,
    @ColumnInfo(name = "projectAnswer") val projectAnswer: ProjectAnswers
) {
    companion object {
        /**
         * This must equal the table name created in Migration11to12, or Room's schema check will
         * not match.
         */
        const val TABLE_NAME = "project_answers"
    }
}
