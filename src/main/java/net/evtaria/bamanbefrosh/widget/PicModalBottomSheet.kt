/*
 * Shows a bottom sheet with camera and gallery rows and hands the chosen image to a
 * PicModelBottomSheetListener. A tap on either row goes through launchPicker, which opens the
 * gallery picker, opens the camera preview contract, or first asks for the camera permission. A
 * gallery result is copied into one fixed file in the app's cache directory and passed on as a
 * File through sendPickedUri. A camera bitmap goes to ImagePickCallback along with a remembered
 * bitmap state. After either launcher returns, picked or cancelled, the remembered hide action
 * runs; hideSheetBlock suspends until the sheet is hidden and then calls its callback.
 */
package net.evtaria.bamanbefrosh.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.R

/**
 * Camera or gallery. The picked image is written to the cache and handed to
 * listener.onFilePicked; the sheet then hides and onDismiss runs.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun PicModalBottomSheet(onDismiss: () -> Unit, listener: PicModelBottomSheetListener) {
    // Read once per composition so the gallery callback can reach the cache directory and the
    // content resolver.
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Survives recomposition; each camera result hands the same state holder to a fresh
    // ImagePickCallback.
    val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on sheetState and onDismiss, so a caller that passes a new onDismiss lambda gets a new
    // hide action instead of one holding the old callback.
    val hide = remember(sheetState, onDismiss) { PicModalSheetHideAction(scope, sheetState, onDismiss) }
    // Passed only to the camera row; launchPicker reads its status to choose between opening the
    // camera and asking for the permission.
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)

    // TakePicturePreview yields a small Bitmap, or null when the user backs out; the callback
    // receives either.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        ImagePickCallback(context, listener, bitmapState).invoke(bitmap)
        // Runs after every camera result, including a cancelled one, so the sheet never stays open
        // after the camera closes.
        hide.invoke()
    }
    // Pairs with the ACTION_PICK intent built in launchPicker; the picked item's URI arrives as
    // the result intent's data.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // Both checks are needed: a cancelled pick returns RESULT_CANCELED and usually carries no
        // data intent.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            // Same name on every pick, so each new pick overwrites the previous copy in the cache.
            val file = File(context.cacheDir, "picked_image.jpg")
            // The use blocks close both streams even if the copy throws; openInputStream also
            // accepts file: URIs, not just content: ones.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            // The file is turned into a file: URI here and back into a File inside sendPickedUri.
            sendPickedUri(Uri.fromFile(file), listener)
        }
        // Hides on every return, whether or not an image came back.
        hide.invoke()
    }

    // A swipe down or a tap outside calls onDismiss directly, without the hide action that follows
    // a pick.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        // The 24 dp bottom padding keeps the last row clear of the sheet's bottom edge.
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            Text(
                text = stringResource(R.string.camera),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // fromCamera is true, so the permission state decides whether the camera
                        // opens or the request dialog appears.
                        launchPicker(cameraPermission, true, cameraLauncher, galleryLauncher, context, sheetState, scope, onDismiss)
                    }
                    .padding(16.dp)
            )
            Text(
                text = stringResource(R.string.gallery),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Null permission: the gallery branch never reads it.
                        launchPicker(null, false, cameraLauncher, galleryLauncher, context, sheetState, scope, onDismiss)
                    }
                    .padding(16.dp)
            )
        }
    }
}

/**
 * fromCamera: the camera (asking for the permission first if needed), else the gallery picker.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Suppress("UNUSED_PARAMETER")
fun launchPicker(
    permissionState: PermissionState?,
    fromCamera: Boolean,
    cameraLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    galleryLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    sheetState: SheetState,
    scope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    // The gallery branch ignores permissionState entirely.
    if (!fromCamera) {
        galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    } else if (permissionState == null || permissionState.status.isGranted) {
        // TakePicturePreview takes a Void? input, so null is the only argument there is.
        cameraLauncher.launch(null)
    } else {
        // This tap only asks for the permission; the camera opens on a later tap, once the status
        // reads granted.
        permissionState.launchPermissionRequest()
    }
}

/**
 * Turns a file URI back into a File for the listener.
 */
fun sendPickedUri(uri: Uri, listener: PicModelBottomSheetListener) {
    // With Uri.fromFile(file) as the argument, path is that file's absolute path, so the listener
    // gets the same file that was just written.
    listener.onFilePicked(File(uri.path!!))
}

// The block PicModalSheetHideAction launches.
@OptIn(ExperimentalMaterial3Api::class)
fun hideSheetBlock(sheetState: SheetState, onHidden: () -> Unit): suspend CoroutineScope.() -> Unit = {
    sheetState.hide()
    onHidden()
}
