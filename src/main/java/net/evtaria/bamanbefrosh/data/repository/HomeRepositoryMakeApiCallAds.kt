/*
 * Builds a cold flow that asks the API for ads and emits a loading state first, then either a
 * success holding the response body or an error message. Nothing is requested until the flow is
 * collected, and every new collection sends the request again.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

/**
 * Fetches ads filtered by page size, page, cities and category. Any of these may be null.
 */
fun HomeRepository.makeApiCallAds(
    navController: NavHostController,
    sessionManager: SessionManager,
    pageSize: Int?,
    page: Int?,
    cities: String?,
    categorySlug: String?
): Flow<Resource<Ads>> {
    return flow {
        // Emitted before the request starts, so a collector can show progress before any result
        // arrives.
        emit(Resource.loading())
        try {
            // Only the page size, page, cities and category filters are set; the rest stay null
            val response = apiService.getAds(
                true,
                pageSize,
                page,
                null,
                null,
                cities,
                null,
                categorySlug,
                null, null, null, null, null, null, null, null, null, null, null
            )
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val responseError =
                    response.errorBody()?.parseErrorMessage(
                        response.code(),
                        sessionManager,
                        navController
                    )
                // When errorBody() is null, the safe call leaves responseError null, and
                // toString() turns it into the text null.
                emit(Resource.error(responseError.toString()))
            }
        } catch (e: Exception) {
            // Each exception type maps to a localized string read through the nav controller's
            // context; for an HttpException with code 404 the message is the error_connection
            // text, a space and 404.
            val error = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.socket_timeout_exception)

                is UnknownHostException -> navController.context.getString(R.string.unknown_host_exception)

                is HttpException ->
                    navController.context.getString(R.string.error_connection) + " " + e.code()

                else -> navController.context.getString(R.string.something_went_wrong)
            }
            emit(Resource.error(error))
        }
    }
}
