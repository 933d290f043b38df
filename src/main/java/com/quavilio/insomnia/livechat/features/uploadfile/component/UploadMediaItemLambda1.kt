/*
 * Renders MediaFileItem for imageFileUiState, with both single-argument callbacks ignoring their
 * input.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable

@Composable
fun UploadMediaItemLambda1() {
    MediaFileItem(
        imageFileUiState,
        ({ _ -> }),
        ({ _ -> }),
)
}
