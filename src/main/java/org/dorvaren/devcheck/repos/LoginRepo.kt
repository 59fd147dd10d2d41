/*
 * Signs users in against the authentication API, stores their credentials through the DAO and
 * preferences, and tracks when a 30-minute session has run out. Each network call runs in a
 * GlobalScope coroutine and posts one ApiResponse into the LiveData it returned at once. A fresh
 * server login is merged with the credential already stored for that username: progress, answers
 * and session counters are copied onto the new projects, feedbacks and categories by matching ids.
 * Answers are then handed to ProjectAnswersRepo and question images are queued for download before
 * the merged credential is inserted.
 */
package org.dorvaren.devcheck.repos

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Credentials
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.net.AuthenticationApi
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.net.internal.ErrorUtils
import org.dorvaren.devcheck.utils.lifecycle.SingleEmitLiveData
import retrofit2.HttpException
import timber.log.Timber

class LoginRepo(
        private val context: Context,
        private val preferencesService: PreferencesService,
        private val api: AuthenticationApi,
        private val dao: CredentialDao,
        private val projectAnswersRepo: ProjectAnswersRepo,
        private val errorUtils: ErrorUtils
) {

  companion object {
    /**
     * 30 minutes is 1,800,000 ms, compared in checkSession against the time since
     * preferencesService.loginTime.
     */
    private val SESSION_DURATION = TimeUnit.MINUTES.toMillis(30)
  }

  /**
   * Holds true once the session has run out, false while it is still valid or nobody is logged in,
   * and null after resetSessionExpiration.
   */
  val sessionExpired = MutableLiveData<Boolean>()

  fun login(username: String, passcode: String): LiveData<ApiResponse<Credential>> = SingleEmitLiveData<ApiResponse<Credential>>().also { data ->
    GlobalScope.launch {
      try {
        // Credentials.basic builds a Basic Authorization header value from the username and
        // passcode.
        val response = api.login(Credentials.basic(username, passcode))
        // Missing first or last names become empty strings, and the username is stored in lower
        // case.
        val newCredential = Credential(
                response.userId,
                response.pinHasBeenChanged,
                response.username.toLowerCase(),
                response.memberType,
                response.firstName ?: "",
                response.lastName ?: "",
                response.language,
                response.languageIsoCode,
                response.assignedProjects,
                response.adhocFeedbacks,
                passcode,
                0,
                0
        )
        // When no credential was stored for this username, migrateAuthData copies nothing and the
        // server values stand as they are.
        val oldCredential = dao.getByUsername(username)

        migrateAuthData(newCredential, oldCredential)
        migrateAnswers(newCredential, preferencesService.isTrainingMode)

        preloadImages(newCredential)

        // Inserted last, so the stored record already holds the merged progress and the preloaded
        // image paths.
        dao.insert(newCredential)

        data.postValue(ApiResponse.success(newCredential))
      } catch (e: IOException) {
        // IOException and HttpException are caught before the general Exception, which would
        // otherwise take them, so each kind gets its own error mapping.
        data.postValue(errorUtils.manageIOException(e))
      } catch (e: HttpException) {
        data.postValue(errorUtils.manageHttpException(e))
      } catch (e: Exception) {
        Timber.d(e)
        data.postValue(errorUtils.manageException(e))
      }
    }
  }

  fun login(credential: Credential) {
    // Preferences are updated at once on the caller's thread, while the stored record is rewritten
    // later in the coroutine.
    preferencesService.login(credential)

    GlobalScope.launch {
      migrateAnswers(credential, preferencesService.isTrainingMode)

      // categories that were displayed start a new session
      credential.adhocFeedbacks?.forEach { adhocFeedback ->
        adhocFeedback.questionSet.questionsCategories.forEach { category ->
          if (category.sessionDisplayCount > 0) {
            // For example, a category shown 3 times with sessionCount 1 ends with
            // sessionDisplayCount 0 and sessionCount 2, while a category never shown keeps its
            // count.
            category.sessionDisplayCount = 0
            category.sessionCount += 1
          }
        }
      }

      dao.insert(credential)
    }
  }

  fun setNewPasscode(newPasscode: String): LiveData<ApiResponse<String>> = SingleEmitLiveData<ApiResponse<String>>().also { data ->
    GlobalScope.launch {
      try {
        val response = api.setNewPasscode(newPasscode)

        // Both the preference and the stored record change only after the server call returns, so
        // when it throws neither is touched.
        preferencesService.setPasscode(newPasscode)
        dao.updatePasscodeForUserId(newPasscode, preferencesService.userId)

        data.postValue(ApiResponse.success(response))
      } catch (e: IOException) {
        data.postValue(errorUtils.manageIOException(e))
      } catch (e: HttpException) {
        data.postValue(errorUtils.manageHttpException(e))
      } catch (e: Exception) {
        Timber.d(e)
        data.postValue(errorUtils.manageException(e))
      }
    }
  }

  fun resetPasscode(username: String): LiveData<ApiResponse<String>> = SingleEmitLiveData<ApiResponse<String>>().also { data ->
    GlobalScope.launch {
      try {
        // Only the server is asked here, and no local passcode or credential changes.
        val message = api.resetPasscode(username)

        data.postValue(ApiResponse.success(message))
      } catch (e: IOException) {
        data.postValue(errorUtils.manageIOException(e))
      } catch (e: HttpException) {
        data.postValue(errorUtils.manageHttpException(e))
      } catch (e: Exception) {
        Timber.d(e)
        data.postValue(errorUtils.manageException(e))
      }
    }
  }

  fun logout() {
    // Only the preferences are cleared, and the credential record in the DAO stays for the next
    // login.
    preferencesService.logout()
  }

  fun checkSession() {
    // With loginTime 0 and the current time 1,800,000, the difference equals SESSION_DURATION and
    // the value becomes true. Setting value directly requires the main thread.
    sessionExpired.value = preferencesService.isUserLoggedIn && System.currentTimeMillis() - preferencesService.loginTime >= SESSION_DURATION
  }

  fun resetSessionExpiration() {
    // Observers receive null, which is a distinct state from false.
    sessionExpired.value = null
  }

  private fun migrateAuthData(newCredential: Credential, oldCredential: Credential?) {
    oldCredential?.let { old ->
      newCredential.termsAndConditionsVersion = old.termsAndConditionsVersion
      newCredential.privacyPolicyVersion = old.privacyPolicyVersion

      // Only the assigned projects and feedbacks are migrated when an old credential exists, and
      // old entries whose ids the server no longer sends are dropped.
      migrateProjects(newCredential.assignedProjects, old.assignedProjects)
      migrateAdhocFeedback(newCredential.adhocFeedbacks, old.adhocFeedbacks)
    }
  }

  private fun migrateProjects(newProjects: List<Project>, oldProjects: List<Project>) {
    newProjects.forEach { newProject ->
      oldProjects.firstOrNull { it.id == newProject.id }?.let { oldProject ->
        migrateProjects(newProject, oldProject)
      }
    }
  }

  private fun migrateProjects(newProject: Project, oldProject: Project) {
    newProject.isInProgress = oldProject.isInProgress
    // A null list of monitor ids on the old project becomes an empty list.
    newProject.selectedMonitorIds = oldProject.selectedMonitorIds ?: arrayListOf()
    newProject.submissionData = oldProject.submissionData

    newProject.questionSet.questionsCategories.forEach { newCategory ->
      oldProject.questionSet.questionsCategories.firstOrNull { it.id == newCategory.id }?.let { oldCategory ->
        migrateProjects(newCategory, oldCategory)
      }
    }
  }

  private fun migrateAnswers(authData: Credential, isTrainingMode: Boolean) {
    authData.assignedProjects.forEach { project ->
      projectAnswersRepo.saveAnswers(authData.userId, isTrainingMode, project)
    }
  }

  private fun migrateProjects(newCategory: Project.QuestionCategory, oldCategory: Project.QuestionCategory) {
    newCategory.progress = oldCategory.progress
    newCategory.isComplete = oldCategory.isComplete

    newCategory.questions.forEach { newQuestion ->
      oldCategory.questions.firstOrNull { it.id == newQuestion.id }?.let { oldQuestion ->
        oldQuestion.imagePath = newQuestion.imagePath
      }
    }

    // The server's questions stay, in its order; the ones the user already had keep their answers.
    val questions = newCategory.questions.map { newQuestion -> oldCategory.questions.firstOrNull { it.id == newQuestion.id } ?: newQuestion }
    // The merged list is built before clearing because the map reads newCategory.questions, and
    // the list is refilled in place rather than replaced.
    newCategory.questions.clear()
    newCategory.questions.addAll(questions)
  }

  private fun migrateAdhocFeedback(newFeedbacks: List<AdhocFeedback>?, oldFeedbacks: List<AdhocFeedback>?) {
    newFeedbacks?.forEach { newFeedback ->
      oldFeedbacks?.firstOrNull { it.id == newFeedback.id }?.let { oldFeedback ->
        migrateAdhocFeedback(newFeedback, oldFeedback)
      }
    }
  }

  private fun migrateAdhocFeedback(newFeedback: AdhocFeedback, oldFeedback: AdhocFeedback) {
    newFeedback.questionSet.questionsCategories.forEach { newCategory ->
      oldFeedback.questionSet.questionsCategories.firstOrNull { it.id == newCategory.id }?.let { oldCategory ->
        migrateAdhocFeedback(newCategory, oldCategory)
      }
    }
  }

  private fun migrateAdhocFeedback(newCategory: AdhocFeedback.QuestionCategory, oldCategory: AdhocFeedback.QuestionCategory) {
    // Session counters and the completion and submission flags come from the stored category, not
    // from the server.
    newCategory.sessionCount = oldCategory.sessionCount
    newCategory.sessionDisplayCount = oldCategory.sessionDisplayCount
    newCategory.isComplete = oldCategory.isComplete
    newCategory.isSubmitted = oldCategory.isSubmitted

    newCategory.questions.forEach { newQuestion ->
      oldCategory.questions.firstOrNull { it.id == newQuestion.id }?.let { oldQuestion ->
        oldQuestion.imagePath = newQuestion.imagePath
      }
    }

    // The server's questions stay, in its order; the ones the user already had keep their answers.
    val questions = newCategory.questions.map { newQuestion -> oldCategory.questions.firstOrNull { it.id == newQuestion.id } ?: newQuestion }
    newCategory.questions.clear()
    newCategory.questions.addAll(questions)
  }

  private fun preloadImages(credential: Credential) {
    credential.assignedProjects.forEach { project ->
      project.questionSet.questionsCategories.forEach { category ->
        category.questions.forEach { question ->
          if (question.imagePath.isNotEmpty()) {
            // submit starts a background download into Glide's cache, and its result is not
            // awaited, so login does not wait for the images. Empty paths are skipped.
            Glide.with(context).downloadOnly().load(question.imagePath).submit()
          }
        }
      }
    }

    credential.adhocFeedbacks?.forEach { adhocFeedback ->
      adhocFeedback.questionSet.questionsCategories.forEach { category ->
        category.questions.forEach { question ->
          if (question.imagePath.isNotEmpty()) {
            Glide.with(context).downloadOnly().load(question.imagePath).submit()
          }
        }
      }
    }
  }
}
