/*
 * Stores a user's answers for a project locally and later turns them into background uploads.
 * saveAnswers builds answer records from a Project, resets the project's completed question
 * categories, and inserts one row per record on a GlobalScope coroutine. submitAnswers reads those
 * rows back for the same user, mode and project, stamps each with submission details and the
 * selected monitor ids, queues an UploadAnswersWorker with the record as JSON, then deletes the
 * row. The count queries pass straight through to the DAO.
 */
package org.dorvaren.devcheck.repos

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.dorvaren.devcheck.db.dao.ProjectAnswersDao
import org.dorvaren.devcheck.db.internal.ProjectAnswersConverters
import org.dorvaren.devcheck.db.models.ProjectAnswersEntity
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.models.helpers.ProjectAnswersBuilder
import org.dorvaren.devcheck.models.helpers.SubmissionHelper
import org.dorvaren.devcheck.work.UploadAnswersWorker
import org.dorvaren.devcheck.work.UploadWorker

class ProjectAnswersRepo(
    private val context: Context,
    private val answersDao: ProjectAnswersDao,
    private val authenticationRepo: AuthenticationRepo
) {
    suspend fun getCountByUserAndProject(userId: Int, isTrainingMode: Boolean, projectId: Int): Int =
        answersDao.getCountByUserAndProject(userId, isTrainingMode, projectId)

    fun getCountByUserAndQuestionCategoryAsLiveData(
        userId: Int,
        isTrainingMode: Boolean,
        projectId: Int,
        questionSetId: Int,
        questionCategoryId: Int
    ): LiveData<Int> =
        answersDao.getCountByUserAndQuestionCategoryAsLiveData(
            userId,
            isTrainingMode,
            projectId,
            questionSetId,
            questionCategoryId
        )

    /**
     * Returns before any insert finishes, because the rows are written on GlobalScope and nothing
     * waits for them.
     */
    fun saveAnswers(userId: Int, isTrainingMode: Boolean, project: Project) {
        // The builder gets an empty string and the current time, and it may yield several records,
        // each of which is inserted as its own row.
        val projectAnswers = ProjectAnswersBuilder(
            userId,
            "",
            Date(),
            project
        ).build()

        // Reset the completed question categories
        project.questionSet.questionsCategories.forEach {
            // This runs on the calling thread before the coroutine starts, so the caller's project
            // already has its completed categories reset when saveAnswers returns.
            if (it.isComplete) {
                it.reset()
            }
        }

        GlobalScope.launch {
            projectAnswers.forEach {
                // The id is passed as 0. The key columns come from each record's own project, and
                // the category column takes only the first category of the record's question set,
                // so first() throws if that list is empty.
                answersDao.insert(
                    ProjectAnswersEntity(
                        0,
                        userId,
                        isTrainingMode,
                        it.project.id,
                        it.project.questionSet.id,
                        it.project.questionSet.questionsCategories.first().id,
                        it
                    )
                )
            }
        }
    }

    fun submitAnswers(userId: Int, isTrainingMode: Boolean, project: Project) {
        // Read before the coroutine runs, as the caller resets the project right after this call.
        // A null selection becomes an empty list.
        val selectedMonitorIds = project.selectedMonitorIds ?: arrayListOf()
        GlobalScope.launch {
            // The !! throws when no credential is stored for userId, which ends the coroutine
            // before any row is read or queued.
            val cred = authenticationRepo.getByUserId(userId)!!
            val allProjectAnswersEntity =
                answersDao.getByUserAndProject(userId, isTrainingMode, project.id)
            // One helper is created per call and shared by every record in this submission.
            val submissionHelper = SubmissionHelper(cred.username, Date())

            allProjectAnswersEntity.forEach {
                val projectAnswers = it.projectAnswer
                val questionSet = projectAnswers.project.questionSet

                // This mutates only the loaded record in memory: the row is never updated, and the
                // stamped values reach the worker only through the JSON built below.
                questionSet.apply {
                    submittedAt = submissionHelper.submittedAt()
                    identifier = submissionHelper.submissionId()
                }

                projectAnswers.project.apply {
                    additionalMonitorIds = selectedMonitorIds
                }

                val data =
                    Data.Builder()
                        .putString(
                            "project_answers_upload_key",
                            ProjectAnswersConverters().projectAnswersToJson(it.projectAnswer)
                        )
                        .build()

                // Each record becomes its own one-time request. It is held back until
                // UploadWorker's constraints are met and tagged so the upload jobs can be found as
                // a group.
                val uploadWork = OneTimeWorkRequest.Builder(UploadAnswersWorker::class.java)
                    .setInputData(data)
                    .setConstraints(UploadWorker.contraints())
                    .addTag("upload_answers_work_tag")
                    .build()

                WorkManager.getInstance(context)
                    .beginWith(uploadWork)
                    .enqueue()

                // The local row is removed right after enqueueing, so a later submit for the same
                // project does not queue it again.
                answersDao.delete(it)
            }
        }
    }
}
