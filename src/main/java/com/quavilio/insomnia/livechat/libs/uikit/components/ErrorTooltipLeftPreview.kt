/*
 * Renders ErrorTooltipBubble for a WidgetButtonEntity that keeps every default except horizontalAlignType,
 * set to "left"; called as ErrorTooltipLeftPreview().
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipLeftPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity().copy(horizontalAlignType = "left"))
    }
}
