/*
 * Builds a cold flow that posts the map as a JSON ad-creation request and reports progress as
 * Resource values: loading first, then one success or one error. Non-2xx responses take their
 * message from parseErrorMessage, which also gets the session manager and nav controller. Thrown
 * exceptions become localized strings read from the nav controller's context. Nothing runs until
 * the flow is collected, and each collection sends a new request.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.PostRequest
import net.evtaria.bamanbefrosh.data.model.CreateAd
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

fun CreateAdRepository.makeApiCreateAd(
    navController: NavHostController,
    sessionManager: SessionManager,
    requestDataMap: HashMap<String, Any>
): Flow<Resource<CreateAd>> = flow {
    emit(Resource.loading())
    try {
        // Building the body inside try means any exception it throws becomes an error emission
        // instead of escaping the flow.
        val jsonBody = PostRequest.toJsonRequestBody(requestDataMap)
        val response = apiService.createAd(jsonBody)
        if (response.isSuccessful) {
            emit(Resource.success(response.body()))
        } else {
            val errorMessage = response.errorBody()?.let { errorBody ->
                val code = response.code()
                parseErrorMessage(errorBody, code, sessionManager, navController)
            }
            // Kotlin's toString on null gives "null", so a failed response without an error body
            // emits that text.
            emit(Resource.error(errorMessage.toString()))
        }
    } catch (exception: Exception) {
        val errorMessage = when (exception) {
            is SocketTimeoutException -> navController.context.getString(R.string.error_socket_timeout)
            is UnknownHostException -> navController.context.getString(R.string.error_unKnown_host)
            is HttpException ->
                "${navController.context.getString(R.string.error_available)} ${exception.code()}"
            else -> navController.context.getString(R.string.error_unknown)
        }
        emit(Resource.error(errorMessage))
    }
}
