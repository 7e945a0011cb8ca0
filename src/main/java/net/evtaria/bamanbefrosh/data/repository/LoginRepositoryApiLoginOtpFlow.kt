/*
 * Runs the OTP login call as a cold Flow. It emits loading, then a success with the
 * LoginOrRegister body or an error message, mirroring the OTP request flow.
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
import net.evtaria.bamanbefrosh.data.model.LoginOrRegister
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

// login with otp
fun LoginRepository.apiLoginOtp(navController:NavHostController, sessionManager: SessionManager, requestMap: HashMap<String, Any?>):Flow<Resource<LoginOrRegister?>>{
    // Each collection of this flow starts its own loginOtp request, and no call is made until it
    // is collected.
    return flow {
        emit(Resource.loading())
        try {
            // The map is serialized to JSON before the call. Because a Response is returned, 4xx
            // and 5xx statuses reach the isSuccessful check instead of throwing.
            val apiResponse = apiService.loginOtp(PostRequest.toJsonRequestBody(requestMap))
            if (apiResponse.isSuccessful) {
                emit(Resource.success(apiResponse.body()))
            }else{
                // A rejected login, for example status 422, has its error body parsed together
                // with the code, the session manager and the nav controller.
                val errorByBody = apiResponse.errorBody()?.parseErrorMessage(apiResponse.code(),sessionManager,navController)
                emit(Resource.error(errorByBody.toString()))
            }
        } catch (e: Exception) {
            // Timeouts, unknown hosts and HTTP exceptions each get their own resource string. Any
            // other exception falls back to the general error text.
            val errorMessage = when (e) {
                is SocketTimeoutException ->navController.context.getString(R.string.timeout_error)
                is UnknownHostException -> navController.context.getString(R.string.unknown_host_error)
                is HttpException -> GeneralUtils.concatThreeStrings(e.code(),navController.context.getString(R.string.http_error)," ")
                else -> navController.context.getString(R.string.general_error)
            }
            emit(Resource.error(errorMessage))
        }
    }
}
