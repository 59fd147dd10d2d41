/*
 * Room access to stored credentials. Reads and single-column updates are keyed by userId, and
 * username lookup is a second way to find a row.
 */
package org.dorvaren.devcheck.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import org.dorvaren.devcheck.models.Credential

@Dao
interface CredentialDao {

    companion object {
        const val TABLE_NAME = "credentials"
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(credential: Credential)

    /**
     * Matches rows by the entity's primary key. A credential that is not yet stored is left alone,
     * whereas insert would add it.
     */
    @Update
    suspend fun update(credential: Credential)

    /**
     * These column updates touch only the rows for the given userId. They do nothing, without
     * error, if that user has no credential row.
     */
    @Query("UPDATE ${TABLE_NAME} SET passcode = :newPasscode WHERE userId = :userId")
    suspend fun updatePasscodeForUserId(newPasscode: String, userId: Int)

    @Query(
        "UPDATE ${TABLE_NAME}" +
                " SET termsAndConditionsVersion = :termsAndConditionsVersion" +
                " WHERE userId = :userId"
    )
    suspend fun updateTermsAndConditionsVersionForUserId(
        termsAndConditionsVersion: Int,
        userId: Int
    )

    @Query("UPDATE ${TABLE_NAME} SET privacyPolicyVersion = :privacyPolicyVersion WHERE userId = :userId")
    suspend fun updatePrivacyPolicyVersionForUserId(privacyPolicyVersion: Int, userId: Int)

    /**
     * Returns null when no row matches, so callers must handle a user with no stored credential.
     */
    @Query("SELECT * FROM ${TABLE_NAME} WHERE userId = :userId")
    suspend fun getByUserId(userId: Int): Credential?

    @Query("SELECT * FROM ${TABLE_NAME} WHERE userId = :userId")
    fun getByUserIdAsLiveData(userId: Int): LiveData<Credential>

    @Query("SELECT * FROM ${TABLE_NAME} WHERE username = :username")
    suspend fun getByUsername(username: String): Credential?

}
