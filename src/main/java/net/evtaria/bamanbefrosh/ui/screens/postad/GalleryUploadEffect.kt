/*
 * Applies the latest gallery-upload result. On success it toasts the server message, copies the
 * returned image id and file path into imageId and imagePath, and appends a GalleryImage built
 * from those two states to viewModel.selectedImages. Errors are split between a toast and
 * timeoutState by the words in the message. The caller must call handle() again each time
 * resourceState changes.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Gallery
import net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel.GalleryImage
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class GalleryUploadEffect(
    private val isLoading: MutableState<Boolean>,
    private val viewModel: CreateAdViewModel,
    private val imageId: MutableIntState,
    private val imagePath: MutableState<String>,
    private val timeoutState: MutableState<Boolean>,
    private val context: Context,
    private val resourceState: State<Resource<Gallery>>

) {
    fun handle() {
        resourceState.value.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    isLoading.value = false
                    resourceState.value.data?.message?.let {
                        SessionManager(context).showShortToast(it)
                    }
                    // If the inner data, its id or its file is null, the !! operator throws
                    // NullPointerException.
                    resourceState.value.data?.let {
                        imageId.intValue = it.data?.id!!
                        imagePath.value = it.data?.file!!
                    }
                    // The new entry is read back from the two states. If data was null, they still
                    // hold their earlier values and those are appended.
                    viewModel.selectedImages.add(
                        GalleryImage(imageId.intValue, imagePath.value)
                    )
                }

                Status.ERROR -> {
                    isLoading.value = false
                    val errorMessage = resourceState.value.message ?: ""
                    // Messages containing "timeout" or "failed" raise timeoutState instead of a
                    // toast, and a null message is toasted as "".
                    if (!errorMessage.contains("timeout") && !errorMessage.contains("failed")) {
                        SessionManager(context).showShortToast(errorMessage)
                    } else {
                        timeoutState.value = true
                    }
                }

                Status.LOADING -> {}
            }
        }
    }
}
