/*
 * Turns one image-picking result into state updates, with the path chosen by mode. An activity
 * result or a picked Uri is stored in a Uri state and decoded into a Bitmap state. A captured
 * Bitmap is stored, written as a JPEG to the cache and passed on as a file Uri. The private
 * constructor keeps the state and payload untyped, and invoke casts them back to the types its
 * mode expects. Because the object is a one-argument function, it can be passed wherever a result
 * callback is needed.
 */
package net.evtaria.bamanbefrosh.widget

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import java.io.File
import java.io.FileOutputStream

// mode 0: activity result, 1: picked Uri, otherwise: captured Bitmap saved to the cache
@Suppress("UNCHECKED_CAST")
class ImagePickCallback private constructor(
    private val mode: Int,
    private val context: Context,
    private val uriState: MutableState<Any?>,
    private val payload: Any,
) : (Any?) -> Unit {
    /**
     * Used for modes 0 and 1, with the Bitmap state as the payload that invoke decodes into. The
     * caller must pass 0 or 1, because any other value makes invoke cast this payload to a
     * listener.
     */
    constructor(
        mode: Int,
        context: Context,
        uriState: MutableState<Uri?>,
        selectedImageBitmap: MutableState<Bitmap?>,
    ) : this(
        mode = mode,
        context = context,
        uriState = uriState as MutableState<Any?>,
        payload = selectedImageBitmap,
    )

    /**
     * Used for captured photos. Mode is fixed at 2, so invoke takes its else branch with the
     * listener as payload.
     */
    constructor(
        context: Context,
        listener: PicModelBottomSheetListener,
        uriState: MutableState<Bitmap?>,
    ) : this(
        mode = 2,
        context = context,
        uriState = uriState as MutableState<Any?>,
        payload = listener,
    )

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val selectedImageBitmap = payload as MutableState<Bitmap?>
                // Mode 0 expects an ActivityResult. A non-OK result, or one whose Intent carries
                // no Uri, leaves both states untouched.
                val data = input as ActivityResult
                if (data.resultCode == Activity.RESULT_OK) {
                    data.data?.data?.let { uri ->
                        uriState.value = uri
                        // Decodes synchronously, using ImageDecoder on API 28 and newer and the
                        // MediaStore helper below that.
                        selectedImageBitmap.value =
                            if (Build.VERSION.SDK_INT >= 28) {
                                val source = ImageDecoder.createSource(context.contentResolver, uri)
                                ImageDecoder.decodeBitmap(source)
                            } else {
                                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                            }
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val selectedImageBitmap = payload as MutableState<Bitmap?>
                // Mode 1 expects a nullable Uri, and null changes neither state.
                val uri = input as Uri?
                uri?.let {
                    uriState.value = it
                    selectedImageBitmap.value =
                        if (Build.VERSION.SDK_INT >= 28) {
                            val source = ImageDecoder.createSource(context.contentResolver, it)
                            ImageDecoder.decodeBitmap(source)
                        } else {
                            MediaStore.Images.Media.getBitmap(context.contentResolver, it)
                        }
                }
            }

            else -> {
                val listener = payload as PicModelBottomSheetListener
                val bitmap = input as Bitmap?
                bitmap?.let {
                    // The Bitmap goes into the state held as uriState, which this constructor
                    // typed as a Bitmap state.
                    uriState.value = it
                    // Every capture overwrites the same cache file name, so only the latest image
                    // stays there.
                    val imagePath = File(context.cacheDir, "image.jpg")
                    val fileOutputStream = FileOutputStream(imagePath)
                    // Quality 100 is the highest JPEG quality setting.
                    it.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.close()
                    val uri = Uri.fromFile(imagePath)
                    // The listener gets the file Uri, not the Bitmap.
                    sendPickedUri(uri, listener)
                }
            }
        }
    }
}
