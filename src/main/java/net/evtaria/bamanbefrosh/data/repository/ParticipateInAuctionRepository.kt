/*
 * Sends an auction offer to the server and reports it as a cold Flow of Resource values: loading
 * first, then one success or one error. The params map becomes a JSON body posted with the
 * caller's token. Failures become user-facing text from the app's string resources.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.data.datasourse.remote.PostRequest
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException
import javax.inject.Inject

class ParticipateInAuctionRepository @Inject constructor(
    private val apiService: ApiService,
    private val sessionManager: SessionManager
) {

    fun makeApiCallOfferAuctions(
        navController: NavHostController,
        params: HashMap<String, Any?>,
        token: String
    ): Flow<Resource<Any?>> = flow {
        // Emitted before any network work so collectors can show progress. Nothing runs until the
        // flow is collected, and each collection posts the offer again.
        emit(Resource.loading())
        try {
            val requestBody = PostRequest.toJsonRequestBody(params)
            val response = apiService.postAuctionOffer(requestBody, token)
            if (response.isSuccessful) {
                emit(Resource.success(response.body()))
            } else {
                // Non-2xx replies land here. If there is no error body, the safe call gives null
                // and toString turns it into the text "null".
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
