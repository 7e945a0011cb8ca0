/*
 * Wraps the OTP request in a cold Flow of Resource states. The flow emits loading first, then a
 * success carrying the response body or an error carrying a message.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import app.format.GeneralUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.PostRequest
import net.evtaria.bamanbefrosh.data.model.GetOtp
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

// get otp
fun LoginRepository.apiGetOtp(navController:NavHostController, sessionManager: SessionManager, requestMap: HashMap<String, Any?>): Flow<Resource<GetOtp?>> {
    // Nothing runs until the flow is collected, and each collection sends a new request.
    return flow {
        emit(Resource.loading())
        try {
            // The request map is turned into a JSON body first. A non-2xx reply comes back here as
            // a Response instead of being thrown.
            val apiResponse = apiService.requestOtp(PostRequest.toJsonRequestBody(requestMap))
            if (apiResponse.isSuccessful) {
                emit(Resource.success(apiResponse.body()))
            }else{
                // For a failed reply, for example status 401, the error body is parsed with that
                // status code, the session manager and the nav controller.
                val errorByBody = apiResponse.errorBody()?.parseErrorMessage(apiResponse.code(),sessionManager,navController)
                emit(Resource.error(errorByBody.toString()))
            }
        } catch (e: Exception) {
            // Network failures map to localized strings read through the controller's context. An
            // HttpException message is built from its status code and the http_error text.
            val errorMessage = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.timeout_error)
                is UnknownHostException -> navController.context.getString(R.string.unknown_host_error)
                is HttpException -> GeneralUtils.concatThreeStrings(e.code(),navController.context.getString(R.string.http_error)," ")
                else -> navController.context.getString(R.string.general_error)
            }
            emit(Resource.error(errorMessage))
        }
    }
}
