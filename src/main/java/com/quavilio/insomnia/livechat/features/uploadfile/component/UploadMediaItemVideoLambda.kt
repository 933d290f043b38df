/*
 * Renders MediaFileItem for videoFileUiState, with both single-argument callbacks ignoring their
 * input.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable

@Composable
fun UploadMediaItemVideoLambda() {
    MediaFileItem(
        videoFileUiState,
        ({ _ -> }),
        ({ _ -> }),
)
}
