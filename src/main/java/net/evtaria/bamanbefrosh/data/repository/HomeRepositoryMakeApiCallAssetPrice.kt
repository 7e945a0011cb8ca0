/*
 * Builds a flow that fetches asset prices with no filters and emits loading, then a success with
 * the body or an error message, following the same steps as the ads call.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.AssetPrices
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

fun HomeRepository.makeApiCallAssetPrice(
    navController: NavHostController,
    sessionManager: SessionManager
): Flow<Resource<AssetPrices>> {
    return flow {
        emit(Resource.loading())
        try {
            // The request runs inside the flow, so it uses the collector's coroutine context, and
            // any failure lands in the catch below.
            val response = apiService.getAssetPrices()
            if (response.isSuccessful) {
                // Retrofit's body() can be null on a successful response, and that null is passed
                // on as is.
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
            // Unmatched exceptions fall through to the generic something_went_wrong text.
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
