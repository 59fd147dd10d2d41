/*
 * Reads and updates the project list kept on a user's stored credential, doing the DAO work on
 * GlobalScope coroutines so callers never block.
 */
package org.dorvaren.devcheck.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.utils.extensions.addOrReplace

class ProjectRepo(private val dao: CredentialDao) {

    /**
     * Returns the LiveData at once with no value. It later receives the credential's assigned
     * projects, or null when no credential exists for userId.
     */
    fun getProjectsByUserId(userId: Int): LiveData<List<Project>> {
        val ret = MutableLiveData<List<Project>>()

        GlobalScope.launch {
            val cred = dao.getByUserId(userId)

            ret.postValue(cred?.assignedProjects)
        }

        return ret
    }

    fun saveProject(project: Project, userId: Int) {
        GlobalScope.launch {
            dao.getByUserId(userId)?.also { cred ->
                cred.assignedProjects?.apply {
                    // Replaces the project with the same id or adds it. The credential is written
                    // back only when it exists and already holds a project list.
                    addOrReplace(project) { it.id == project.id }
                    dao.update(cred)
                }
            }
        }
    }
}
