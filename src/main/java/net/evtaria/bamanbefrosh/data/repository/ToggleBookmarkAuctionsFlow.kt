/*
 * Toggles the bookmark on one auction and streams the outcome as Resource values: loading first,
 * then one success carrying the response body, or one error. Failed HTTP responses get their
 * message from parseErrorMessage, and thrown exceptions map to localized strings from the nav
 * controller's context. BookmarkRepository calls this, passing itself so that its apiService is
 * used.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import net.evtaria.bamanbefrosh.utlis.SessionManager
import retrofit2.HttpException

fun toggleBookmarkAuctions(
    navController: NavHostController,
    sessionManager: SessionManager,
    repository: BookmarkRepository,
    adID: String,
) = flow {
    emit(Resource.loading())
    try {
        // adID receives the slug that BookmarkRepository.toggleBookmarkAuctions was given; it goes
        // to the server unchanged.
        val response =
            repository.apiService.getAuctionBookmark(adID)
        if (response.isSuccessful) {
            emit(Resource.success(response.body()))
        } else {
            // The body, the status code, the session manager and the nav controller are handed to
            // parseErrorMessage together to produce the error text.
            val error = response.errorBody()?.let {
                parseErrorMessage(
                    it,
                    response.code(),
                    sessionManager,
                    navController
                )
            }
            // A missing error body still produces an error result
            emit(Resource.error(error.toString()))
        }
    } catch (e: Exception) {
        // Timeout, unknown host and HttpException each get their own string, and any other
        // exception falls to the generic unknown-network message.
        emit(
            Resource.error(
                when (e) {
                    is SocketTimeoutException -> {
                        navController.context.getString(R.string.network_error_timeout)
                    }

                    is UnknownHostException -> {
                        navController.context.getString(R.string.network_error_no_connection)
                    }

                    is HttpException -> {
                        navController.context.getString(R.string.err401) + " " + e.code()
                    }

                    else -> {
                        navController.context.getString(R.string.network_error_unknown)
                    }
                }
            )
        )
    }
}
