package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.io.File
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.widget.PicModelBottomSheetListener

class GalleryPickerListener(
    private val isUploading: MutableState<Boolean>,
    private val context: Context,
    private val showNoInternetSheet: MutableState<Boolean>,
    private val viewModel: CreateAdViewModel,
    private val navController: NavHostController
) : PicModelBottomSheetListener {
    /**
     * Without network, the no-internet sheet flag is raised and no upload call is made. Otherwise
     * the file goes to the view model (section "ad"), along with the nav controller.
     */
    override fun onFilePicked(file: File) {
        isUploading.value = true
        val sh = SessionManager(context)
        if (!sh.isNetworkAvailable()) {
            showNoInternetSheet.value = true
            isUploading.value = false
            return
        }
        viewModel.loadDataGallery(file, navController)
    }

    override fun onBitmapPicked(bitmap: Bitmap) {

    }
}
