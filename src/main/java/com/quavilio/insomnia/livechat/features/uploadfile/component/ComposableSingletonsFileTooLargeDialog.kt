/*
 * Holds a composable lambda that draws the file-too-large dialog with the library's default
 * primary color.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * Closing the dialog does nothing here, so it stays shown.
 */
internal val fileTooLargeDialogSample: @Composable () -> Unit = {
    FileTooLargeDialog(
        primaryColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        onConfirmClicked = {},
    )
}
