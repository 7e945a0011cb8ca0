/*
 * Fetches the current user as a cold flow of resource states: each collection emits loading, then
 * exactly one success or error. Non-successful responses are turned into messages by
 * parseErrorMessage, which also receives the session manager and navigation controller, while
 * thrown exceptions map to localized strings.
 */
package net.evtaria.bamanbefrosh.data.usecase

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.repository.UserRepository
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

class UserUseCase @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Nothing runs until the flow is collected, and each collector triggers its own network call.
     */
    fun fetchUser(navController: NavHostController) = flow {
        emit(Resource.loading())
        try {
            val response =
                userRepository.apiService.getCurrentUser()
            // A successful response may still carry a null body, which is emitted as is.
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                emit(
                    Resource.error(
                        response.errorBody()
                            ?.let {
                                parseErrorMessage(
                                    errorBody = it,
                                    statusCode = response.code(),
                                    sessionManager = userRepository.sessionManager,
                                    navController = navController
                                )
                            }
                            .toString()
                    )
                )
            }
        } catch (e: Exception) {
            // Exception types are matched in order; an HttpException message appends its status
            // code, so a 404 gives the HTTP error text followed by 404.
            emit(
                Resource.error(
                    when (e) {
                        is SocketTimeoutException -> navController.context.getString(R.string.error_timeout) // Timed out error message
                        is UnknownHostException -> navController.context.getString(R.string.error_unknown_host) // Unknown host error message
                        is HttpException -> "${navController.context.getString(R.string.error_http)} ${e.code()}" // HTTP status code error message
                        else -> navController.context.getString(R.string.error_general) // General error message
                    }
                )
            )
        }
    }
}
