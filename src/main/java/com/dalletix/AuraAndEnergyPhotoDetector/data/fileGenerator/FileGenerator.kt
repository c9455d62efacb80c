package com.dalletix.AuraAndEnergyPhotoDetector.data.fileGenerator

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.content.FileProvider

import com.dalletix.AuraAndEnergyPhotoDetector.utils.formatDate

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val EXTERNAL_FILE_DIR_NAME = "img"
const val FILE_PROVIDER_AUTHORITY = ".provider"
/**
 * 12-hour time with no date, so "IMG-02-05-09.png" names both 02:05:09 and 14:05:09; a second save
 * at the same clock time reuses the name and overwrites the earlier file.
 */
const val DATE_PATTERN = "hh-mm-ss"
const val PREFIX_IMG = "IMG-"
const val EXPAND_JPG = ".jpg"
const val EXPAND_PNG = ".png"

class FileGenerator {
    private var imageFile: File? = null

    private fun createImageFile(context: Context) {
        imageFile =
            File.createTempFile(Date().formatDate(DATE_PATTERN), EXPAND_JPG, context.filesDir)
    }

    fun getFilePathFromBitmap(bitmap: Bitmap, context: Context): String? {
        val now = Calendar.getInstance().time
        val fileName = "$PREFIX_IMG${SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(now)}$EXPAND_PNG"
        // The external files directory gets an "img" subdirectory.
        val imageFile = File(context.getExternalFilesDir(EXTERNAL_FILE_DIR_NAME), fileName)

        var fOut: FileOutputStream? = null
        try {
            // If the open fails, the trace is printed and null is returned.
            fOut = FileOutputStream(imageFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        if (fOut != null) {
            // The quality value 85 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut)
            fOut.flush()
            fOut.close()
        }
        // A string is returned only when the stream opened; IOExceptions from compress, flush or
        // close reach the caller, and the stream stays open if one occurs first.
        return fOut?.let { Uri.fromFile(imageFile).toString() }
    }

    fun saveBitmapToCache(bitmap: Bitmap, context: Context): String? {
        val now = Calendar.getInstance().time
        val fileName = "$PREFIX_IMG${SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(now)}$EXPAND_PNG"
        // Same steps as getFilePathFromBitmap, but the file goes in the cache directory.
        val imageFile = File(context.cacheDir, fileName)

        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(imageFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        if (fOut != null) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut)
            fOut.flush()
            fOut.close()
        }
        return fOut?.let { Uri.fromFile(imageFile).toString() }
    }

    fun getUri(path: String, context: Context): Uri {
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}$FILE_PROVIDER_AUTHORITY",
            File(Uri.parse(path).path ?: "")
        )
    }
}
