/*
 * Builds a cold flow for a wallet recharge that emits a loading state and then a success or an
 * error. Nothing is sent until the flow is collected, and each new collection makes a new request.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.PostRequest
import net.evtaria.bamanbefrosh.data.model.Recharge
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

fun apiRecharge(
    navController: NavHostController,
    sessionManager: SessionManager,
    repository: ProfileRepository,params: HashMap<String, Any?>
): Flow<Resource<Recharge>> = flow {
    emit(Resource.loading())
    try {
        // The params map is converted by PostRequest.toJsonRequestBody before the call.
        val response = repository.apiService.rechargeWallet(PostRequest.toJsonRequestBody(params))
        if (response.isSuccessful) {
            // response.body() can be null, and success carries it as it is.
            emit(Resource.success(response.body()))
        } else {
            // The error body goes to parseErrorMessage together with the status code, session
            // manager and nav controller, and its result is turned into text.
            emit(Resource.error( (response.errorBody()?.let { parseErrorMessage(it, response.code(), sessionManager,navController) }).toString()))
        }
    } catch (e: Exception) {
        // The exception type picks a localized string from the controller's context. For example,
        // an HttpException with code 404 gives the http prefix followed by "404 ".
        emit(Resource.error(
            when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.connection_timeout_check_internet)
                is UnknownHostException -> navController.context.getString(R.string.no_internet_error)
                is HttpException -> "${navController.context.getString(R.string.http)}${e.code()} "
                else -> navController.context.getString(R.string.server_error)
            }
        ))
    }
}
