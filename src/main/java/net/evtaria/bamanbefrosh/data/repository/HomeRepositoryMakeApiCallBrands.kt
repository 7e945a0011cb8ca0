/*
 * Builds a flow that requests the car price brand list and emits loading, then a success with the
 * body or an error message built from the status code or exception.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

fun HomeRepository.makeApiCallBrands(
    navController: NavHostController,
    sessionManager: SessionManager
): Flow<Resource<CarPriceBrands>> {
    return flow {
        emit(Resource.loading())
        try {
            // The call takes no arguments, so every collection sends the same unfiltered request.
            val response = apiService.getCarPriceBrands()
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val responseError =
                    response.errorBody()?.parseErrorMessage(
                        response.code(),
                        sessionManager,
                        navController
                    )
                // A null error body still yields an error state, with the message text null.
                emit(Resource.error(responseError.toString()))
            }
        } catch (e: Exception) {
            // An HttpException thrown here, for example with code 503, becomes the
            // error_connection text followed by a space and 503.
            val error = when (e) {
                is SocketTimeoutException -> navController.context.getString(R.string.socket_timeout_exception)

                is UnknownHostException -> navController.context.getString(R.string.unknown_host_exception)

                is HttpException ->
                    navController.context.getString(R.string.error_connection) + " " + e.code()

                else -> navController.context.getString(R.string.something_went_wrong)
            }
            emit(Resource.error(error))
        }
    }
}
