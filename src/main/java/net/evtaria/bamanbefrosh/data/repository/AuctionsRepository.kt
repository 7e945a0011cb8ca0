/*
 * Loads a page of the auction list as a cold flow of Resource states. makeApiCallAuctions forwards
 * only the page, page size, auction id and sort id to ApiService.getAuctions, passing true first
 * and null for every other filter. The argument order is positional, so it must match that
 * method's parameters. A 2xx response yields its body, an error response yields
 * parseErrorMessage's result, and thrown exceptions become string resources from the
 * NavHostController's context.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import app.format.GeneralUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

class AuctionsRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    // Emits loading first, then the response body or a readable error message.
    fun makeApiCallAuctions(
        navController: NavHostController,
        page: Int?,
        pageSize: Int?,
        auctionId: String?,
        sortId: String?
    ) = flow {
        emit(Resource.loading())
        try {
            // page and pageSize may be null and are passed on as null. Unlike the ads request, the
            // page size is not fixed here.
            val response = apiService.getAuctions(
                true,
                page,
                pageSize,
                null,
                null,
                auctionId,
                null,
                sortId,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val errorMessage = response.errorBody()?.let {
                    parseErrorMessage(it, response.code(), sessionManager, navController)
                }
                emit(Resource.error(errorMessage.toString()))
            }
        } catch (e: Exception) {
            // For an HttpException, the message is built by GeneralUtils.concatThreeStrings from
            // its status code, the error_occurred string and a single space. Any exception not
            // named here falls back to problem_in_request.
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.request_over_time)
                is UnknownHostException -> navController.context.getString(R.string.no_internet)
                is retrofit2.HttpException -> GeneralUtils.concatThreeStrings(
                    e.code(),
                    navController.context.getString(R.string.error_occurred),
                    " "
                )
                else -> navController.context.getString(R.string.problem_in_request)
            }
            emit(Resource.error(errorMessage))
        }
    }
}
