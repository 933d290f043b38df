/*
 * Opens the system pickers for chat attachments and asks for the storage permission a download
 * needs. The launchers take the MIME types to offer and return the picked Uri.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component.picker

import android.Manifest
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher

private val DOCUMENT_MIME_TYPES = arrayOf("application/*", "text/*")
private val MEDIA_MIME_TYPES = arrayOf("image/*", "video/*")

fun ManagedActivityResultLauncher<Array<String>, Uri?>.openFilePicker() {
    launch(DOCUMENT_MIME_TYPES)
}

fun ManagedActivityResultLauncher<Array<String>, Uri?>.openMediaPicker() {
    launch(MEDIA_MIME_TYPES)
}

/**
 * Writing to the shared Downloads folder needs WRITE_EXTERNAL_STORAGE only before Android 10; from
 * then on the action runs at once. Before that the permission is requested, and the caller's
 * launcher result runs the action it parked.
 */
fun ManagedActivityResultLauncher<String, Boolean>.launchFilePermission(action: () -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        action()
    } else {
        launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
