/*
 * Turns a section string and an image File into multipart parts and hands them to the apiGallery
 * extension flow, supplying its own sessionManager.
 */
package net.evtaria.bamanbefrosh.data.repository

import androidx.navigation.NavHostController
import java.io.File
import javax.inject.Inject
import net.evtaria.bamanbefrosh.data.datasourse.remote.ApiService
import net.evtaria.bamanbefrosh.utlis.SessionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * apiService stays public because the apiGallery extension, declared outside the class, reads it
 * from the instance.
 */
class GalleryRepository @Inject constructor(
    val apiService: ApiService,
    val sessionManager: SessionManager
) {
    /**
     * Sends section as a text part and the file as the "file" part.
     */
    fun apiGallery(section: String, image: File, navController: NavHostController) = apiGallery(
        navController,
        sessionManager,
        section.toRequestBody("text/plain".toMediaType()),
        MultipartBody.Part.createFormData("file", image.name, image.asRequestBody("image/*".toMediaType()))
    )
}
