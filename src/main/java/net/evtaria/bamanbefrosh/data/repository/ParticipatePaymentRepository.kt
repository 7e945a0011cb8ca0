/*
 * Pays for taking part in an auction, either through a payment gateway or from the wallet, each as
 * a cold Flow of Resource values. Both methods follow the same path: loading first, one call
 * carrying the caller's token, then a success with the raw body or an error message. Neither keeps
 * state between calls, and the injected session manager is only passed on to error parsing.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException
import javax.inject.Inject

class ParticipatePaymentRepository @Inject constructor(
    private val apiService: ApiService,
    private val sessionManager: SessionManager
) {

    fun makeApiCallParticipateGateway(
        navController: NavHostController,
        token: String
    ): Flow<Resource<Any?>> = flow {
        // Loading comes first so the screen can react before the request starts. The gateway call
        // runs only once the flow is collected.
        emit(Resource.loading())
        try {
            val response = apiService.payAuctionByGateway(token)
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                // The status code, session manager and navigation controller go to the error
                // parser. A missing error body yields the text "null".
                val message = response.errorBody()?.parseErrorMessage(response.code(), sessionManager, navController).toString()
                emit(Resource.error(message))
            }
        } catch (ex: Exception) {
            // Exceptions map to messages by type. A timeout and an unresolved host each get their
            // own text. An HttpException appends its status code, so code 500 gives the server
            // error text followed by " 500". Anything else gets the generic network text.
            val message = when (ex) {
                is SocketTimeoutException -> navController.context.getString(R.string.server_connection_error)
                is UnknownHostException -> navController.context.getString(R.string.internet_connection_error)
                is HttpException -> "${navController.context.getString(R.string.server_error_message)} ${ex.code()}"
                else -> navController.context.getString(R.string.network_error_message)
            }
            emit(Resource.error(message.toString()))
        }
    }

    fun makeApiCallParticipateWallet(
        navController: NavHostController,
        token: String
    ): Flow<Resource<Any?>> = flow {
        emit(Resource.loading())
        try {
            // Only the endpoint differs from the gateway payment, and the body is emitted untyped
            // for the caller to interpret.
            val response = apiService.payAuctionByWallet(token)
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                val message = response.errorBody()?.parseErrorMessage(response.code(), sessionManager, navController).toString()
                emit(Resource.error(message))
            }
        } catch (ex: Exception) {
            val message = when (ex) {
                is SocketTimeoutException -> navController.context.getString(R.string.server_connection_error)
                is UnknownHostException -> navController.context.getString(R.string.internet_connection_error)
                is HttpException -> "${navController.context.getString(R.string.server_error_message)} ${ex.code()}"
                else -> navController.context.getString(R.string.network_error_message)
            }
            emit(Resource.error(message.toString()))
        }
    }
}
