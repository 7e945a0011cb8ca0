/*
 * Callback for receiving a picked picture as a file or bitmap.
 */
package net.evtaria.bamanbefrosh.widget

import android.graphics.Bitmap

import java.io.File

interface PicModelBottomSheetListener {
    fun onFilePicked(file: File)
    fun onBitmapPicked(bitmap: Bitmap)
}
