/*
 * Builds a cold flow for logout that emits loading and then a success holding the raw ResponseBody
 * or an error message. It follows the same steps as the recharge flow but sends no request body.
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
import okhttp3.ResponseBody
import retrofit2.HttpException

fun makeApiCallLogout(
    navController: NavHostController,
    sessionManager: SessionManager,
    repository: ProfileRepository
): Flow<Resource<ResponseBody>> = flow {
    emit(Resource.loading())
    try {
        // The call is made only when the flow is collected, so each collector triggers its own
        // logout request.
        val response = repository.apiService.logout()
        if (response.isSuccessful) {
            emit(Resource.success(response.body()))
        } else {
            // Failed responses pass their error body and status code to parseErrorMessage along
            // with the session manager and controller.
            emit(Resource.error( (response.errorBody()?.let { parseErrorMessage(it, response.code(), sessionManager,navController) }).toString()))
        }
    } catch (e: Exception) {
        // Timeouts, unknown hosts, HTTP errors and any other exception each get a separate
        // localized message.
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
