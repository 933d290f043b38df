/*
 * Renders ErrorTooltipBubble with verticalAlignType "top" and horizontalAlignType "left" combined through copy, other
 * WidgetButtonEntity fields staying at their defaults.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipTopLeftPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity().copy(verticalAlignType = "top", horizontalAlignType = "left"))
    }
}
