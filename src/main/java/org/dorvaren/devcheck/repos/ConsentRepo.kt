/*
 * Fetches consents from the network API, caches them through the DAO and reports the outcome as an
 * ApiResponse inside LiveData. Single consents are read back from the cache by type.
 */
package org.dorvaren.devcheck.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.dorvaren.devcheck.db.dao.ConsentsDao
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.net.ConsentApi
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.net.internal.ErrorUtils
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class ConsentRepo (
    private val api: ConsentApi,
    private val dao: ConsentsDao,
    private val errorUtils: ErrorUtils) {

    fun getByTypeAsLiveData(type: String): LiveData<Consent> {
        return dao.getByTypeAsLiveData(type)
    }

    fun getAll(): LiveData<ApiResponse<List<Consent>>> {
        val data: MutableLiveData<ApiResponse<List<Consent>>> = MutableLiveData()
        // The cache is written only after a successful fetch, and before success is posted. A
        // failed fetch leaves the cache unchanged and posts the ErrorUtils mapping instead.
        GlobalScope.launch {
            try {
                val list = api.getConsents()
                dao.insert(list)
                data.postValue(ApiResponse.success(list))
            } catch (e: IOException) {
                data.postValue(errorUtils.manageIOException(e))
            } catch (e: HttpException) {
                data.postValue(errorUtils.manageHttpException(e))
            } catch (e: Exception) {
                Timber.d(e)
                data.postValue(errorUtils.manageException(e))
            }
        }
        return data
    }

}
