/*
 * Pairs an image id with its URI and passes both to MediaFileUiState.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.model

import android.net.Uri

data class ImageFileUiState(
    val imageId: String,
    val imageUri: Uri
) : MediaFileUiState(imageId, imageUri)
