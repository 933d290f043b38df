/*
 * Sealed layer between UploadedFileUiState and media kinds such as VideoFileUiState.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import android.net.Uri

sealed class MediaFileUiState(id: String, uri: Uri) : UploadedFileUiState(id, uri)
