/*
 * Fetches one auction's details as a cold flow of Resource states, following the same loading,
 * success and error path as the ads and auction-list requests. The id goes to
 * ApiService.getAuctionDetail unchanged, even when it is null. SessionManager and the
 * NavHostController are used only when the server returns an error body, and the controller's
 * context also supplies the messages for thrown exceptions.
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

class AuctionsDetailRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    // Emits loading first, then the response body or a readable error message.
    fun makeApiCallDetailAuctions(
        navController: NavHostController,
        id: String?
    ) = flow {
        emit(Resource.loading())
        try {
            // The request runs when the flow is collected, not when makeApiCallDetailAuctions is
            // called, so collecting twice sends two requests.
            val response = apiService.getAuctionDetail(id)
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val errorMessage = response.errorBody()?.let {
                    parseErrorMessage(it, response.code(), sessionManager, navController)
                }
                // A missing error body leaves errorMessage null, so the emitted message is the
                // text "null".
                emit(Resource.error(errorMessage.toString()))
            }
        } catch (e: Exception) {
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
