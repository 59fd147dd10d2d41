/*
 * Fetches the member list from the network, stores it through the DAO and reports the outcome as
 * LiveData, while cached members are read by id straight from the DAO. getAll hands back an empty
 * LiveData at once and fills it later from a coroutine, posting exactly one success or error value
 * per call.
 */
package org.dorvaren.devcheck.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.IOException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.dorvaren.devcheck.db.dao.MemberDao
import org.dorvaren.devcheck.models.Member
import org.dorvaren.devcheck.net.MemberApi
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.net.internal.ErrorUtils

import retrofit2.HttpException

import timber.log.Timber

class MembersRepo(
    private val api: MemberApi,
    private val dao: MemberDao,
    private val errorUtils: ErrorUtils
) {
    fun getByIdsAsLiveData(ids: List<Int>) = dao.getByIdsAsLiveData(ids)

    fun getAll(): LiveData<ApiResponse<List<Member>>> {
        val data = MutableLiveData<ApiResponse<List<Member>>>()
        // The coroutine is not bound to any lifecycle and runs off the main thread, which is why
        // postValue is used instead of setValue.
        GlobalScope.launch {
            try {
                val results = api.getMembers()
                // The list is stored before success is posted; if storing throws, an error is
                // posted instead and the fetched list is never delivered.
                dao.set(results)
                data.postValue(ApiResponse.success(results))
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
