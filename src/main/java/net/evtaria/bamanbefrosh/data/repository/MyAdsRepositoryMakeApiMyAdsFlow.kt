/*
 * Fetches the user's ads as a cold Flow of Resource states. It emits loading, then a success with
 * the MyAds body or an error message built from the error body or the exception type.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import app.format.GeneralUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.MyAds
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import retrofit2.HttpException

// get all MyAds
fun MyAdsRepository.makeApiMyAds(navController:NavHostController, sessionManager: SessionManager,requestText: String?) : Flow<Resource<MyAds?>> {
    // The getMyAds request starts only when a collector subscribes, and each subscription starts
    // it again.
    return flow {
        emit(Resource.loading())
        try {
            // requestText is passed through as given, even when null, along with a fixed false
            // first argument. No JSON body is built here.
            val apiResponse = apiService.getMyAds(false,requestText)
            if (apiResponse.isSuccessful){
                emit(Resource.success(apiResponse.body()))
            }else{
                // On a non-2xx status, for example 500, the error body is parsed using that code,
                // the session manager and the nav controller.
                val errorByBody = apiResponse.errorBody()?.parseErrorMessage(apiResponse.code(),sessionManager,navController)
                emit(Resource.error(errorByBody.toString()))
            }
        }catch (e:Exception){
            // Exceptions become localized messages through the controller's context. An
            // HttpException message combines its status code with the http_error string.
            val errorMessage = when (e){
                is SocketTimeoutException -> navController.context.getString(R.string.timeout_error)
                is UnknownHostException -> navController.context.getString(R.string.unknown_host_error)
                is HttpException -> GeneralUtils.concatThreeStrings(e.code(),navController.context.getString(R.string.http_error)," ")
                else -> navController.context.getString(R.string.general_error)
            }
            emit(Resource.error(errorMessage))
        }
    }
}
