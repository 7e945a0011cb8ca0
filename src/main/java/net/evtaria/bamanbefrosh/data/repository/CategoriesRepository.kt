/*
 * Loads categories through ApiService, unpaged and filtered by an optional parent id, and streams
 * the result as a cold Flow of Resource values. The flow emits loading before the request, then a
 * success with the unparsed body or an error message, and it repeats the request on every
 * collection. Failure texts come from the NavHostController's context, while non-2xx error bodies
 * go to parseErrorMessage together with SessionManager.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class CategoriesRepository @Inject constructor(
    private val apiService: ApiService,
    private val sessionManager: SessionManager
) {
    /**
     * query is sent as parent_id; the other filters are always null here.
     */
    fun makeApiCallCategories(navController: NavHostController, query: String?): Flow<Resource<Any>> = flow {
        emit(Resource.loading())
        try {
            val response = apiService.getCategories(
                paginate = false,
                pageSize = null,
                page = null,
                search = null,
                parentId = query,
                parentSlug = null
            )
            // isSuccessful covers status codes 200 through 299, and the body is passed on as it
            // is, even when it is null.
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                emit(Resource.error(response.errorBody()?.let {
                    parseErrorMessage(it, response.code(), sessionManager, navController)
                }.toString()))
            }
        } catch (e: Exception) {
            // A timeout or an unresolved host each gets its own string. An HttpException with code
            // 500 yields the error string, a space, then 500.
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.socket_time_out)
                is UnknownHostException -> navController.context.getString(R.string.unknown_host)
                is HttpException -> {
                    val code = e.code()
                    "${navController.context.getString(R.string.error)} $code"
                }

                else -> navController.context.getString(R.string.internet_error)
            }
            emit(Resource.error(errorMessage))
        }
    }
}
