/*
 * Holds two composable lambdas that draw the document file item, each with a different ready-made
 * UI state.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable

internal val documentFileItemSample1: @Composable () -> Unit = {
    DocumentFileItem(
        state = documentFileUiState1,
        onCancelUploadFile = {},
    )
}

/**
 * Same as the first, differing only in the UI state passed.
 */
internal val documentFileItemSample2: @Composable () -> Unit = {
    DocumentFileItem(
        state = documentFileUiState2,
        onCancelUploadFile = {},
    )
}
