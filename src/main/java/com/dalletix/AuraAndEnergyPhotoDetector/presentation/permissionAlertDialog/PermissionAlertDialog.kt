/*
 * Shows a one-button alert asking the user to enable the camera; pressing Ok runs the caller's
 * callback and then cancels the dialog.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.presentation.permissionAlertDialog

import android.app.AlertDialog
import android.content.Context

import androidx.fragment.app.DialogFragment

import com.dalletix.AuraAndEnergyPhotoDetector.R

object PermissionAlertDialog : DialogFragment() {
    fun askForPermissions(context: Context, callback: () -> Unit){
        val builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.Enablecamera)
            .setPositiveButton("Ok") { dialog, which ->
                callback.invoke()
                // Cancelling with back press also closes the dialog but skips the callback.
                dialog.cancel()
            }
        builder.create()
        builder.show()
    }
}
