/*
 * Renders a view into a bitmap, passes the bitmap to DataManager to obtain a file path, and
 * converts that path into a Uri. If no path comes back, the result is null. Also resolves a color
 * by id within a list, falling back to the list's first entry.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.sendResultsFragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModel
import com.dalletix.AuraAndEnergyPhotoDetector.data.DataManager
import com.dalletix.AuraAndEnergyPhotoDetector.data.dataModule.model.SimpleColorsModel

class SharingViewModel(

    private val dataManager: DataManager

) : ViewModel() {

    /**
     * Only call this after the view has been measured: Bitmap.createBitmap throws
     * IllegalArgumentException when the width or height is 0.
     */
    fun prepareData(sharedView: View, context: Context): Uri? {
        val bitmap = createBitmapFromView(sharedView)
        val imagePath =  dataManager.getFilePathFromBitmap(bitmap,context)
        return imagePath?.let { dataManager.getUri(it,context) }
    }

    private fun createBitmapFromView(sharedView: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            sharedView.measuredWidth,
            sharedView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val drawable = sharedView.background
        // The background is drawn first so the view's own content is painted over it. A view with
        // no background skips this step.
        drawable?.draw(canvas)
        sharedView.draw(canvas)
        return bitmap
    }

    /**
     * Returns the first entry whose id matches. If none matches, returns the element at index 0,
     * so an empty list throws IndexOutOfBoundsException.
     */
    fun getColorById(colorId: String,fullColorsList: List<SimpleColorsModel>): SimpleColorsModel {
        return fullColorsList.find { it.id == colorId } ?: run {
            fullColorsList[0]
        }
    }

}
