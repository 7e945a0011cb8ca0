/*
 * Builds a flow that fetches banners for one city and emits loading, then either the parsed body
 * or an error text; the request is only sent once the flow is collected.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Banners
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

/**
 * Fetches the banners of the given city. A null cityId leaves that filter unset.
 */
fun HomeRepository.makeApiCallBanners(
    navController: NavHostController,
    sessionManager: SessionManager,
    cityId: Int?
): Flow<Resource<Banners>> {
    return flow {
        emit(Resource.loading())
        try {
            // The first flag is false here, while the ads call passes true. Only cityId is
            // filled in.
            val response = apiService.getBanners(
                false,
                null,
                null,
                cityId,
                null,
                null
            )
            // isSuccessful covers status codes 200 to 299; any other code goes through
            // parseErrorMessage with the code, session manager and nav controller.
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val responseError =
                    response.errorBody()?.parseErrorMessage(
                        response.code(),
                        sessionManager,
                        navController
                    )
                emit(Resource.error(responseError.toString()))
            }
        } catch (e: Exception) {
            // Timeouts and unknown hosts get their own strings, so a failed host lookup shows
            // unknown_host_exception rather than the generic text.
            val error = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.socket_timeout_exception)

                is UnknownHostException -> navController.context.getString(R.string.unknown_host_exception)

                is HttpException ->
                    navController.context.getString(R.string.error_connection) + " " + e.code()

                else -> navController.context.getString(R.string.something_went_wrong)
            }
            // The error is emitted as a value in the flow, so collectors receive it instead of a
            // thrown exception.
            emit(Resource.error(error))
        }
    }
}
