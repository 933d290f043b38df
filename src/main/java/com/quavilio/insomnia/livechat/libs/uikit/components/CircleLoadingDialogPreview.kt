/*
 * Previews CircleLoadingDialog drawn with the default primary colour from StyleConstants, shown on
 * a background.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Composable
@Preview(showBackground = true)
private fun previewContent() {
    CircleLoadingDialog(StyleConstants.DEFAULT_PRIMARY_COLOR)
}
