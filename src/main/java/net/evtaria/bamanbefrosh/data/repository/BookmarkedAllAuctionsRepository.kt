/*
 * Fetches bookmarked auctions from ApiService as one unpaged list and returns the call as a cold
 * Flow of Resource values. Loading is emitted first, then either a success carrying the raw
 * response body or an error carrying a message. Nothing runs until the flow is collected, and each
 * collection repeats the request. The NavHostController is used for its context to look up
 * localized error strings, and it is passed with SessionManager to parseErrorMessage for non-2xx
 * responses.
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

class BookmarkedAllAuctionsRepository @Inject constructor(
    private val apiService: ApiService,
    private val sessionManager: SessionManager
) {
    fun makeApiCallBookmarkedAllAuctions(navController: NavHostController): Flow<Resource<Any>> = flow {
        emit(Resource.loading())
        try {
            val response = apiService.getBookmarkedAuctions(
                paginate = false,
                pageSize = null,
                page = null
            )
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                // If the error body is null, the safe call gives null and toString turns it into
                // the text null, which becomes the error message.
                emit(Resource.error(response.errorBody()?.let {
                    parseErrorMessage(it, response.code(), sessionManager, navController)
                }.toString()))
            }
        } catch (e: Exception) {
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
