/*
 * Backs the projects screen: it loads the logged-in user's projects from the repository into a
 * mediator LiveData, steps through one question category at a time, and prepares attachment lists
 * and WorkManager input data. The question methods share questionCategory, currentQuestion and
 * currentPosition, and they change the category's progress and each question's comingFrom in
 * place. setQuestionSet has to run before checkIfFinished or goBack can do anything, and
 * getUserProjects has to run before projects emits.
 */
package org.dorvaren.devcheck.main.projects

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.work.Data
import androidx.work.WorkManager
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Attachment
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.repos.AttachmentRepo
import org.dorvaren.devcheck.repos.AuthenticationRepo
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.repos.ProjectAnswersRepo
import org.dorvaren.devcheck.repos.ProjectRepo
import org.dorvaren.devcheck.repos.TranslationRepo
import org.dorvaren.devcheck.utils.extensions.getMimeType

class ProjectsViewModel(
    private val context: Context,
    private val preferencesService: PreferencesService,
    private val translationRepo: TranslationRepo,
    private val projectRepo: ProjectRepo,
    private val attachmentRepo: AttachmentRepo,
    private val authenticationRepo: AuthenticationRepo,
    private val projectAnswersRepo: ProjectAnswersRepo
) : ViewModel() {
    /**
     * Fed only by getUserProjects, which adds the repository LiveData as a source on each call.
     */
    private val _projects = MediatorLiveData<List<Project>>()
    val projects: LiveData<List<Project>> = _projects
    val selectedProject = MutableLiveData<Project>()
    val questionCategory = MutableLiveData<Project.QuestionCategory>()
    val currentQuestion = MutableLiveData<Project.Question>()
    val currentPosition = MutableLiveData<Int>()
    val userId = MutableLiveData<Int>()
    /**
     * Reloads the credential whenever userId changes; when the lambda yields null, switchMap
     * leaves credentials with no source.
     */
    val credentials: LiveData<Credential> = Transformations.switchMap(userId) {
        it?.let { authenticationRepo.getByUserIdAsLiveData(it) }
    }

    /**
     * Emits nothing until projects first emits, so observers see no value before getUserProjects
     * has run.
     */
    val hasProjects = projects.map { it.isNotEmpty() }

    /**
     * Each label is looked up by its key, with a string resource passed along as well.
     */
    val label_projects = translate("label_projects", R.string.label_projects)
    val no_assigned_projects = translate("no_assigned_projects", R.string.no_assigned_projects)
    private val view_project = translate("view_project", R.string.view_project)
    val remove_image = translate("remove_image", R.string.remove_image)
    val remove_document = translate("remove_document", R.string.remove_document)

    /**
     * Every item shares the same view_project label LiveData.
     */
    val projectItems = projects.map { list ->
        list.map { ProjectItem(it, view_project) }
    }

    fun clearUploads() {
        // pruneWork removes finished work records from WorkManager's database; it does not cancel
        // pending or running work.
        WorkManager.getInstance(context).pruneWork()
    }

    /**
     * Copies the monitor list and removes the current user once, by value; for monitors [3, 7, 3]
     * and user 3 the result is [7, 3].
     */
    fun getAdditionalMonitorsId(project: Project): IntArray {
        val additionalMonitors = arrayListOf<Int>().apply {
            addAll(project.projectMonitors)
            remove(preferencesService.userId)
        }
        return additionalMonitors.toIntArray()
    }

    fun startProjectProgress(selectedProject: Project) {
        // Looks the project up by id in the loaded list, so the flag is set on that instance and
        // not on the argument; nothing happens if the list is not loaded or has no match.
        val project = projects.value?.firstOrNull { it.id == selectedProject.id }
        project?.let {
            it.isInProgress = true
            saveProject(it)
        }
    }

    fun saveProject(project: Project) {
        val userId = preferencesService.userId
        projectRepo.saveProject(project, userId)
    }

    // skipTo is the id of the question to jump to; 0 means the following question
    fun checkIfFinished(skipTo: Int) : Boolean {
        val projectCategory = questionCategory.value ?: return false
        // Advances first. With 4 questions and progress 3, progress becomes 4, which is greater
        // than 3, so the category is marked complete and true is returned.
        projectCategory.progress += 1

        if(projectCategory.progress > projectCategory.questions.size - 1) {
            currentPosition.value = projectCategory.progress
            projectCategory.isComplete = true
            return true
        }

        if (skipTo == 0) {
            // comingFrom stores the old position before currentPosition moves; goBack depends on
            // this.
            projectCategory.questions[projectCategory.progress].comingFrom = currentPosition.value
            currentPosition.value = projectCategory.progress
            setNextQuestion(projectCategory.questions[projectCategory.progress])
        } else {
            findNextQuestion(skipTo)
        }
        return false
    }

    /**
     * Searches forward from the already incremented progress. If no id matches, progress keeps
     * that increment and currentQuestion is left as it was.
     */
    private fun findNextQuestion(skipTo: Int) {
        val projectCategory = questionCategory.value ?: return
        for (i in projectCategory.progress..projectCategory.questions.size - 1) {
            if (skipTo == projectCategory.questions[i].id) {
                projectCategory.questions[i].comingFrom = currentPosition.value
                projectCategory.progress = i
                currentPosition.value = i
                setNextQuestion(projectCategory.questions[i])
                break
            }
        }
    }

    /**
     * The question is reset before it is published, so observers receive it after the reset.
     */
    fun setNextQuestion(question: Project.Question) {
        question.reset()
        currentQuestion.value = question
    }

    fun getUserProjects() {
        // When no user is logged in, no source is added and projects never emits.
        if (preferencesService.isUserLoggedIn) {
            userId.value = preferencesService.userId
            val liveData: LiveData<List<Project>> = projectRepo.getProjectsByUserId(preferencesService.userId)
            _projects.addSource(liveData) {
                _projects.value = it
            }
        }
    }

    fun setQuestionSet(set: Project.QuestionCategory) {
        questionCategory.value = set
        // Resumes at the category's stored progress rather than at 0.
        currentPosition.value = set.progress
    }

    /**
     * Checks only that the category has questions and that the first question has answers and a
     * non-empty name; later questions are not checked.
     */
    fun isQuestionValid(): Boolean {
        return questionCategory.value?.questions?.isEmpty()?.not() == true &&
                questionCategory.value?.questions?.get(0)?.answers?.isEmpty()?.not() == true &&
                questionCategory.value?.questions?.get(0)?.name?.isEmpty() == false
    }


    /**
     * A comingFrom of null or -1 means there is no earlier question. Unlike setNextQuestion, this
     * sets currentQuestion directly, without calling reset.
     */
    fun goBack() {
        val position = currentQuestion.value?.comingFrom
        if(position != null && position != -1) {
            questionCategory.value?.let {
                currentPosition.value = position
                it.progress = position
                currentQuestion.value = it.questions[position]
            }
        }
    }

    /**
     * Saves the whole project's answers for the current user and training mode.
     */
    fun addProjectAnswerForProject(project: Project, projectCategory: Project.QuestionCategory) {
        val userId = preferencesService.userId
        val trainingMode = preferencesService.isTrainingMode
        projectAnswersRepo.saveAnswers(userId, trainingMode, project)
    }

    /**
     * Replaces the selected monitor ids and saves the project; nothing happens if no project is
     * selected.
     */
    fun additionalMonitorForProject(membersList: MutableList<Int>) {
        selectedProject.value?.let {
            it.selectedMonitorIds = membersList
            saveProject(it)
        }
    }

    /**
     * Blank paths are dropped. Each remaining file gets a random UUID name ending in the value
     * getMimeType returns for it.
     */
    fun generateAttachmentFiles(files: List<String>): List<Attachment> {
        return files.mapNotNull {
            if (it.isEmpty().not()) {
                val file = File(it)
                val fileUuid = "${UUID.randomUUID()}.${file.getMimeType()}"
                Attachment(
                    filePath = it,
                    fileUuid = fileUuid
                )
            } else {
                null
            }
        }
    }

    fun getAttachmentsToUpload(
        uploadedAttachments: List<Attachment>,
        newAttachments: List<Attachment>
    ): List<Attachment> {
        // Only new attachments whose paths are not already in uploadedAttachments are returned,
        // and they are saved through the repository before being returned.
        return getAttachmentFiles(true, uploadedAttachments, newAttachments).also {
            attachmentRepo.saveAttachments(it)
        }
    }

    fun getAttachmentsForAnswer(
        uploadedAttachments: List<Attachment>,
        newAttachments: List<Attachment>
    ): List<Attachment> {
        return getAttachmentFiles(false, uploadedAttachments, newAttachments)
    }

    /**
     * Matches by filePath. For previous [A at p1] and new [B at p1, C at p2], upload mode returns
     * [C] and answer mode returns [A, C], so the stored record A and its UUID are reused.
     */
    private fun getAttachmentFiles(
        isForUpload: Boolean,
        previousAttachments: List<Attachment>,
        newAttachments: List<Attachment>
    ): List<Attachment> {
        val attachments = arrayListOf<Attachment>()
        if (newAttachments.isEmpty())
            return attachments

        newAttachments.forEach { attachment ->
            val currentAttachment =
                previousAttachments.firstOrNull { it.filePath == attachment.filePath }

            if (currentAttachment == null) {
                attachments.add(attachment)
            } else if (isForUpload.not()) {
                attachments.add(currentAttachment)
            }
        }
        return attachments
    }

    /**
     * Uses the same keys as buildInputDataForFilesUpload, but holds a single string under each key
     * rather than an array.
     */
    fun buildInputDataForImageCompression(attachment: Attachment): Data {
        return Data.Builder()
            .putString("files_paths_key", attachment.filePath)
            .putString("files_uuids_key", attachment.fileUuid)
            .build()
    }

    fun buildInputDataForFilesUpload(attachments: List<Attachment>): Data {
        return Data.Builder()
            .putStringArray("files_paths_key", Attachment.getFilePaths(attachments))
            .putStringArray("files_uuids_key", Attachment.getFileUuids(attachments))
            .build()
    }

    fun getUploadedAttachments(): LiveData<List<Attachment>> {
        return attachmentRepo.getAllAsLiveData()
    }

    /**
     * runBlocking blocks the calling thread until the count returns; the !! throws
     * NullPointerException if no project is selected.
     */
    fun canSubmitProjectAnswers(): Boolean {
        var size = 0
        runBlocking {
            val userId = preferencesService.userId
            val trainingMode = preferencesService.isTrainingMode
            size = projectAnswersRepo.getCountByUserAndProject(userId, trainingMode, selectedProject.value!!.id)
        }
        return size > 0
    }

    fun submitProjectAnswers(projectToSubmit: Project) {
        val userId = preferencesService.userId
        val trainingMode = preferencesService.isTrainingMode
        projectAnswersRepo.submitAnswers(userId, trainingMode, projectToSubmit)

        // postValue publishes the reset project asynchronously, so observers may receive it after
        // the save call below.
        projectToSubmit.resetProject()
        selectedProject.postValue(projectToSubmit)
        saveProject(projectToSubmit)
    }

    private fun translate(key: String, stringRes: Int) =
        translationRepo.getTranslation(key, stringRes)

    /**
     * Being an inner class, each item keeps a reference to this ViewModel.
     */
    inner class ProjectItem(val project: Project, val view_project: LiveData<String>)
}
