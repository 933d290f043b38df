/*
 * Renders ErrorTooltipBubble for a WidgetButtonEntity that keeps every default except verticalAlignType,
 * set to "top"; called as ErrorTooltipTopPreview().
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipTopPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity().copy(verticalAlignType = "top"))
    }
}
