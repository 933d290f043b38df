/*
 * Renders ErrorTooltipBubble with verticalAlignType "center" and horizontalAlignType "left", other WidgetButtonEntity
 * fields left at the defaults of its no-argument constructor.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipCenterLeftPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity().copy(verticalAlignType = "center", horizontalAlignType = "left"))
    }
}
