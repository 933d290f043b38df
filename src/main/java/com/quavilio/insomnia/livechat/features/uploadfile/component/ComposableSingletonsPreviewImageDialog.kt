/*
 * Holds a composable lambda that shows the image preview dialog with fixed inputs.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable

internal val previewImageDialogSample: @Composable () -> Unit = {
    PreviewImageDialog(
        imageUrl = "android.resource://com.quavilio.insomnia.livechat/drawable/cat",
        onDismissRequest = {},
    )
}
