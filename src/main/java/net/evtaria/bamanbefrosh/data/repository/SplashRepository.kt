/*
 * Wraps two network requests, the settings and one transaction by id, as cold flows for a
 * collector. Each flow emits a loading state and then a success or an error. A failed response is
 * turned into text by parseErrorMessage. A thrown exception becomes a localized string read
 * through the navigation controller's context.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

class SplashRepository @Inject constructor(
    private val apiService: ApiService,
    private val sessionManager: SessionManager
) {
    /**
     * Nothing runs until the flow is collected, and each collection sends the request again. The
     * sessionManager parameter, not the injected field, is the one passed to parseErrorMessage.
     */
    fun makeApiCallSettings(
        navController: NavHostController,
        sessionManager: SessionManager,
    ): Flow<Resource<Any?>> = flow {
        emit(Resource.loading())
        try {
            val response = apiService.getSettings()
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                // When there is no error body, parsing is skipped and errorMessage stays null, so
                // the emitted message is the text "null".
                val errorMessage =
                    response.errorBody()
                        ?.let { parseErrorMessage(it, response.code(), sessionManager, navController) }
                emit(Resource.error(errorMessage.toString()))
            }
        } catch (e: Exception) {
            // Timeouts and unresolved hosts each get their own message, and anything unmatched
            // gets the unknown-error string. An HttpException puts its status code after the
            // server error text, so a 503 gives that text, a space, then 503.
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.error_time_out)
                is UnknownHostException -> navController.context.getString(R.string.error_no_internet)
                is HttpException ->
                    "${navController.context.getString(R.string.server_error)} ${e.code()}"

                else -> navController.context.getString(R.string.error_unknown)
            }
            emit(Resource.error(errorMessage))
        }
    }

    /**
     * Uses the same loading, success and error sequence as the settings call, but requests the
     * transaction with the given transactionId.
     */
    fun makeApiCallTransactionOne(
        navController: NavHostController,
        sessionManager: SessionManager,
        transactionId: Int
    ): Flow<Resource<Any?>> = flow {
        emit(Resource.loading())
        try {
            val response = apiService.getTransaction(transactionId)
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val errorMessage =
                    response.errorBody()
                        ?.let { parseErrorMessage(it, response.code(), sessionManager, navController) }
                emit(Resource.error(errorMessage.toString()))
            }
        } catch (e: Exception) {
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.error_time_out)
                is UnknownHostException -> navController.context.getString(R.string.error_no_internet)
                is HttpException ->
                    "${navController.context.getString(R.string.server_error)} ${e.code()}"

                else -> navController.context.getString(R.string.error_unknown)
            }
            emit(Resource.error(errorMessage))
        }
    }
}
