/*
 * Previews an enabled primary button labelled Refresh, with white text on the default primary
 * colour and a click handler that does nothing.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

/**
 * The width wraps the button's content, while the height is fixed at 40 dp.
 */
val refreshPrimaryButtonPreview: @Composable () -> Unit = {
    PrimaryButton(
        text = "Refresh",
        enabled = true,
        containerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
        contentColor = Color.White,
        onClick = {},
        modifier = Modifier.wrapContentWidth().height(40.dp)
    )
}
