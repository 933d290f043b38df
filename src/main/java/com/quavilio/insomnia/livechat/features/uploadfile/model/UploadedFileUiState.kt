/*
 * Sealed root giving every file state a shared id and uri.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import android.net.Uri

sealed class UploadedFileUiState(
    val id: String,
    val uri: Uri
)
