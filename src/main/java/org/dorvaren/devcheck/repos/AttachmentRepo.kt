/*
 * Passes attachment reads straight to the DAO and runs saves in coroutines that the caller does
 * not wait for.
 */
package org.dorvaren.devcheck.repos

import androidx.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.dorvaren.devcheck.db.dao.AttachmentsDao
import org.dorvaren.devcheck.models.Attachment

class AttachmentRepo(
    private val dao: AttachmentsDao) {

    fun getAllAsLiveData(): LiveData<List<Attachment>> {
        return dao.getAllAsLiveData()
    }

    fun saveAttachments(attachments: List<Attachment>) {
        // Returns at once; the insert runs later on GlobalScope's default dispatcher.
        GlobalScope.launch {
            dao.insert(attachments)
        }
    }

}
