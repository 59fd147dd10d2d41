/*
 * Gives access to each user's stored login credentials and builds request metadata from them.
 * Reads come back as DAO LiveData, as a suspend call, or as a LiveData filled in later. Updates to
 * the passcode and to the accepted terms and privacy-policy versions are launched on GlobalScope
 * and not awaited, so a read made right after one may still see the old values.
 */
package org.dorvaren.devcheck.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.dorvaren.devcheck.db.dao.CredentialDao
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.net.internal.RequestMetadata

class AuthenticationRepo (
    private val dao: CredentialDao
) {

    fun getByUserIdAsLiveData(id: Int): LiveData<Credential> {
        return dao.getByUserIdAsLiveData(id)
    }

    suspend fun getByUserId(id: Int): Credential? {
        return dao.getByUserId(id)
    }

    fun getByUsername(username: String): LiveData<Credential> {
        // This LiveData is returned empty before the lookup finishes, and postValue fills it once
        // from the coroutine.
        val data = MutableLiveData<Credential>()
        GlobalScope.launch {
            val credential = dao.getByUsername(username)
            data.postValue(credential)
        }
        return data
    }

    fun updatePasscodeForUserId(newPasscode: String, userId: Int) {
        GlobalScope.launch {
            dao.updatePasscodeForUserId(newPasscode, userId)
        }
    }

    fun updateTermsAndConditionsVersionForUserId(termsAndConditionsVersion: Int, userId: Int) {
        GlobalScope.launch {
            dao.updateTermsAndConditionsVersionForUserId(termsAndConditionsVersion, userId)
        }
    }

    fun updatePrivacyPolicyVersionForUserId(privacyPolicyVersion: Int, userId: Int) {
        GlobalScope.launch {
            dao.updatePrivacyPolicyVersionForUserId(privacyPolicyVersion, userId)
        }
    }

    suspend fun metadata(userId: Int, isTrainingMode: Boolean): RequestMetadata {
        val metadata = RequestMetadata()
        // Throws NullPointerException when no credential is stored for userId, so a credential
        // must be saved before metadata is requested.
        val credential = getByUserId(userId)!!
        metadata.authorization(credential.username, credential.passcode)
        metadata.rewriteHost(isTrainingMode)
        return metadata
    }

}
