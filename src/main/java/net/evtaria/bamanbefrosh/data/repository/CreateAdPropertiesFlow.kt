/*
 * Fetches the properties for one id as a cold flow of Resource values, emitting loading and then
 * one success or one error. The error path matches the ad-creation flow: non-2xx bodies go through
 * parseErrorMessage with the response code, and exceptions become localized messages chosen by
 * type.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Properties
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

fun CreateAdRepository.makeApiCallProperties(
    navController: NavHostController,
    sessionManager: SessionManager,
    propertiesId: String
): Flow<Resource<Properties>> = flow {
    emit(Resource.loading())
    try {
        // The second argument is always null here, so only propertiesId changes the request.
        val response = apiService.getProperties(propertiesId, null)
        if (response.isSuccessful) {
            emit(Resource.success(response.body()))
        } else {
            val errorMessage = response.errorBody()?.let { errorBody ->
                val code = response.code()
                parseErrorMessage(errorBody, code, sessionManager, navController)
            }
            emit(Resource.error(errorMessage.toString()))
        }
    } catch (exception: Exception) {
        // Any exception other than the three named types falls to error_unknown; for an
        // HttpException with code 500 the text is the error_available string, a space, then 500.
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
