/*
 * Uploads one image with a text part to the gallery endpoint as a cold flow: loading, then a
 * single success or error Resource. The parts arrive already built, for example from the
 * GalleryRepository overload that wraps a section string and a File. This function only sends them
 * and classifies the outcome with the same status-code and exception handling as the other
 * repository flows.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.Gallery
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.parseErrorMessage
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

fun GalleryRepository.apiGallery(
    navController: NavHostController,
    sessionManager: SessionManager,
    multiPartJsonBody: RequestBody,
    imagePart: MultipartBody.Part
): Flow<Resource<Gallery>> = flow {
    emit(Resource.loading())
    try {
        // A File-backed OkHttp body is read only while the request is written, so an unreadable
        // file fails during this call and is caught below as error_unknown.
        val response = apiService.uploadGallery(multiPartJsonBody, imagePart)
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
