/*
 * Previews ErrorTooltipBubble for a default WidgetButtonEntity copied with top line alignment and
 * center alignment, while every other field keeps its default.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

@Preview
@Composable
private fun previewContent() {
    ErrorTooltipBubble(
        widgetButtonEntity = WidgetButtonEntity().copy(
            verticalAlignType = "top",
            horizontalAlignType = "center"
        )
    )
}
