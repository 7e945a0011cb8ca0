/*
 * Fetches ads similar to a given one as a cold Flow of Resource states. The flow emits loading
 * first, then a single success holding the SimilarAds body or a single error message. Error text
 * comes from parseErrorMessage for non-2xx responses. For thrown exceptions, the text is a
 * localized string read through the NavHostController's context.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.data.model.SimilarAds
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AdDetailRepository @Inject constructor(
    private val apiService: ApiService,
    val sessionManager: SessionManager
) {


    /**
     * The sessionManager argument, not the class property, is forwarded to parseErrorMessage.
     */
    fun makeApiCallSimilar(
        context: NavHostController, sessionManager: SessionManager, id: String
    ): Flow<Resource<SimilarAds>> = flow {
        emit(Resource.loading())
        try {
            // The id is passed unchanged as adSlug.
            val response = apiService.getSimilarAds(adSlug = id)
            if (response.isSuccessful) {
                // A successful response with an empty body emits success with null.
                emit(Resource.success(response.body()))
            } else {
                val errorMessage = response.errorBody()?.let {
                    parseErrorMessage(it, response.code(), sessionManager, context)
                }
                // A missing error body turns into the literal message "null".
                emit(Resource.error(errorMessage.toString()))
            }
        } catch (e: Exception) {
            // Timeouts, unknown hosts and HttpException each get their own resource string, and
            // the HttpException text has its status code appended. Any other exception falls back
            // to system_error.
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
