/*
 * Shows AttachmentSheet in the preview pane with empty dismiss and click handlers, so no action
 * leaves the preview.
 */
package com.quavilio.insomnia.livechat.features.uploadfile.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun AttachmentSheetPreview() {
    AttachmentSheet(
        onDismissRequest = { },
        onClick = { }
    )
}
