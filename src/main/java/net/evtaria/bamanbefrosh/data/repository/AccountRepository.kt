/*
 * Sends a profile update to the backend and reports it as a cold Flow of Resource states. Each
 * collection emits loading first, then exactly one success or error. Non-2xx replies become errors
 * through parseErrorMessage. Thrown exceptions are mapped to app string resources. The
 * NavHostController passed in supplies the Context for string lookups and is also handed to
 * parseErrorMessage.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.data.datasourse.remote.PostRequest
import net.evtaria.bamanbefrosh.data.model.ProfileUpdate
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AccountRepository @Inject constructor(
    private val apiService: ApiService,
    val sessionManager: SessionManager
) {
    /**
     * The sessionManager parameter shadows the constructor property, and the parameter is the one
     * that reaches parseErrorMessage.
     */
    fun makeApiProfileUpdate(
        context: NavHostController,
        sessionManager: SessionManager,
        requestMap: HashMap<String, Any>
    ): Flow<Resource<ProfileUpdate>> =
        flow {
            emit(Resource.loading())
            try {
                // The map is converted by PostRequest.toJsonRequestBody before the call.
                val response = apiService.updateProfile(PostRequest.toJsonRequestBody(requestMap))
                if (response.isSuccessful) {
                    // body() is nullable, so a 2xx reply with no body still emits success,
                    // carrying null.
                    emit(Resource.success(response.body()))
                } else {
                    val errorMessage = response.errorBody()?.let {
                        parseErrorMessage(it, response.code(), sessionManager, context)
                    }
                    // When errorBody() is null, errorMessage is null and toString() yields the
                    // text "null" as the message.
                    emit(Resource.error(errorMessage.toString()))
                }
            } catch (e: Exception) {
                // For example, an HttpException with code 500 becomes the web-error string, then a
                // space, then "500".
                val errorMessage = when (e) {
                    is SocketTimeoutException -> {
                        context.context.getString(R.string.error_toast4)
                    }

                    is UnknownHostException -> {
                        context.context.getString(R.string.network_connection_error)
                    }

                    is HttpException -> {
                        "${context.context.getString(R.string.messos_error_web)} ${e.code()}"
                    }

                    else -> {
                        context.context.getString(R.string.system_error)
                    }
                }
                emit(Resource.error(errorMessage))
            }
        }


}
