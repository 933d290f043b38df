/*
 * Holds ready-made composable lambdas for the primary button: one small piece of row content and
 * three preview bodies. Each preview calls PrimaryButton with fixed text, white text and the
 * default primary color, sized to its content width and 40 dp tall. The lambdas are vals on a
 * singleton object, so each one is created once and the same instance is reused wherever it is
 * referenced. They share no state and need no call order.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsPrimaryButtonKt {
    /**
     * The receiver is RowScope, so this can only be invoked inside a Row's content. The 8 dp end
     * padding keeps the single letter apart from whatever the row places after it.
     */
    internal val buttonIconContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "S",
            color = Color.White,
            modifier = Modifier.padding(end = 8.dp),
        )
    }

    /**
     * The onClick lambda is empty, so pressing the previewed button does nothing.
     */
    internal val defaultPrimaryButtonPreview: @Composable () -> Unit = {
        com.quavilio.insomnia.livechat.libs.uikit.components.PrimaryButton(
            text = "Preview Button",
            containerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            contentColor = Color.White,
            modifier =
                Modifier
                    .wrapContentWidth()
                    .height(40.dp),
            onClick = {},
        )
    }

    /**
     * Passes exactly the same arguments as defaultPrimaryButtonPreview.
     */
    internal val hapticFeedbackButtonPreview: @Composable () -> Unit = {
        com.quavilio.insomnia.livechat.libs.uikit.components.PrimaryButton(
            text = "Preview Button",
            containerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            contentColor = Color.White,
            modifier =
                Modifier
                    .wrapContentWidth()
                    .height(40.dp),
            onClick = {},
        )
    }

    /**
     * Uses the same layout as the other previews, but with shorter text.
     */
    internal val refreshButtonPreview: @Composable () -> Unit = {
        com.quavilio.insomnia.livechat.libs.uikit.components.PrimaryButton(
            text = "Refresh",
            containerColor = StyleConstants.DEFAULT_PRIMARY_COLOR,
            contentColor = Color.White,
            modifier =
                Modifier
                    .wrapContentWidth()
                    .height(40.dp),
            onClick = {},
        )
    }
}
