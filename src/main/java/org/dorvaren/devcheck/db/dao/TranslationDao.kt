/*
 * Stores translations for each language code and looks them up by key, with an optional fallback
 * to a default language.
 */
package org.dorvaren.devcheck.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import org.dorvaren.devcheck.models.Translation

@Dao
interface TranslationDao {

    companion object {
        const val TABLE_NAME = "translations"
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(translations: List<Translation>): List<Long>

    @Query("DELETE FROM $TABLE_NAME")
    suspend fun delete()

    @Query("DELETE FROM $TABLE_NAME WHERE languageCode = :languageCode")
    suspend fun deleteByLanguageCode(languageCode: String)

    /**
     * Replaces one language atomically: only the rows for languageCode are deleted, and rows for
     * other languages stay.
     */
    @Transaction
    suspend fun set(languageCode: String, translations: List<Translation>) {
        deleteByLanguageCode(languageCode)
        insert(translations)
    }

    /**
     * The CASE ranks a row in the requested language 0 and a default-language row 1. With de
     * requested and en as default, a de row wins. An en row is used only when de lacks the key,
     * and null is emitted when neither language has it.
     */
    @Query(
        "SELECT * FROM $TABLE_NAME" +
                " WHERE (languageCode = :languageCode OR languageCode = :defaultLanguageCode)" +
                " AND `key` = :key" +
                " ORDER BY CASE WHEN languageCode = :languageCode THEN 0 ELSE 1 END ASC LIMIT 1"
    )
    fun getAsLiveData(
        languageCode: String,
        defaultLanguageCode: String,
        key: String
    ): LiveData<Translation?>

    @Query(
        "SELECT * FROM $TABLE_NAME" +
                " WHERE languageCode = :languageCode AND `key` = :key" +
                " LIMIT 1"
    )
    fun getAsLiveData(languageCode: String, key: String): LiveData<Translation?>

}
