/*
 * Turns a suspending Retrofit call into a flow of Resource states, mapping HTTP error bodies and
 * network exceptions to user-facing text. Failed responses go through parseErrorMessage with the
 * session manager and navigation controller. Exceptions are mapped to string resources read from
 * the navController's context.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException
import retrofit2.Response

// Runs an API call inside a flow: emits loading first, then the result or an error message
inline fun <T> safeApiCallFlow(
    navController: NavHostController,
    sessionManager: SessionManager,
    crossinline call: suspend () -> Response<T>,
): Flow<Resource<T>> =
    flow {
        emit(Resource.loading<T>())
        try {
            // The call runs only when the flow is collected, and again on every collection;
            // crossinline lets the lambda be invoked inside the flow builder.
            val response = call()
            if (response.isSuccessful) {
                emit(Resource.success<T>(response.body()))
            } else {
                val errorBody = response.errorBody()?.parseErrorMessage(
                    errorCode = response.code(),
                    sessionManager = sessionManager,
                    navController = navController
                )
                // With no error body the safe call yields null, and toString turns that into the
                // text "null".
                emit(Resource.error<T>(errorBody.toString()))
            }
        } catch (exception: Exception) {
            val errorMessage = when (exception) {
                is SocketTimeoutException -> {
                    navController.context.getString(R.string.errorExcemsocketTimeout)
                }

                is UnknownHostException -> {
                    navController.context.getString(R.string.noInternetConnection)
                }

                is HttpException -> {
                    "${navController.context.getString(R.string.withNumberNode)} ${exception.code()}"
                }

                else -> {
                    navController.context.getString(R.string.fetchExceptionDefaultErrorMessage)
                }
            }
            emit(Resource.error<T>(errorMessage))
        }
    }
