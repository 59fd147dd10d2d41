/*
 * Fetches a language's translations from the API, stores them through the DAO, and serves single
 * strings as LiveData read back from the DAO. Fetching runs on a global coroutine and, for any
 * non-default language, also refreshes the default language. All lookup overloads funnel into the
 * one taking a language code and default string; those without a code follow the language
 * preference LiveData.
 */
package org.dorvaren.devcheck.repos

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.dorvaren.devcheck.db.dao.TranslationDao
import org.dorvaren.devcheck.models.Translation
import org.dorvaren.devcheck.net.TranslationApi

import timber.log.Timber

class TranslationRepo(
        private val context: Context,
        private val api: TranslationApi,
        private val dao: TranslationDao,
        private val preferencesService: PreferencesService
)
{

    fun getTranslations(languageCode: String)
    {
        // GlobalScope ties the work to no caller lifecycle, so this returns at once.
        GlobalScope.launch {
            try
            {
                getTranslationsInternal(languageCode)
            }
            catch (ex: Exception)
            {
                Timber.d(ex)
            }

            // Each fetch has its own try, so a failed requested-language fetch still lets the
            // default fetch run.
            if (languageCode != DEFAULT_LANGUAGE_CODE)
            {
                try
                {
                    // Always get English translations in case there are items missing
                    getTranslationsInternal(DEFAULT_LANGUAGE_CODE)
                }
                catch (ex: Exception)
                {
                    Timber.d(ex)
                }
            }
        }
    }

    private suspend fun getTranslationsInternal(languageCode: String)
    {
        val newTranslations = api.getTranslations(languageCode).map {
            // Every row gets id 0, and the two-backslash-plus-apostrophe sequence becomes a plain
            // apostrophe.
            Translation(0, languageCode, it.key, it.value.replace("\\\\'", "'") )
        }

        dao.set(languageCode, newTranslations)
    }

    fun getTranslation(key: String, resId: Int, transform: (String) -> String = { it }) =
            getTranslation(key, context.getString(resId), transform)

    fun getTranslation(key: String, default: String, transform: (String) -> String = { it }) =
            getTranslation(preferencesService.languageIsoCodeAsLiveData, key, default, transform)

    fun getTranslation(languageCode: String, key: String, resId: Int, transform: (String) -> String = { it }) =
            getTranslation(languageCode, key, context.getString(resId), transform)

    /**
     * The DAO is queried with both codes; a null row yields default before transform, so default
     * "Ok" with an uppercase transform gives "OK".
     */
    fun getTranslation(languageCode: String, key: String, default: String, transform: (String) -> String = { it }) =
            dao.getAsLiveData(languageCode, DEFAULT_LANGUAGE_CODE, key).map { translation -> transform(translation?.value ?: default) }

    private fun getTranslation(languageCode: LiveData<String>, key: String, resId: Int, transform: (String) -> String = { it }) =
            getTranslation(languageCode, key, context.getString(resId), transform)

    /**
     * Each new preference value swaps the source to that language's query.
     */
    private fun getTranslation(languageCode: LiveData<String>, key: String, default: String, transform: (String) -> String = { it }) =
            languageCode.switchMap { getTranslation(it, key, default, transform) }

    companion object
    {
        private const val DEFAULT_LANGUAGE_CODE = "en-US"
    }
}
