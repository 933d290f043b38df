/*
 * Renders ErrorTooltipBubble with both verticalAlignType and horizontalAlignType set to "center"; copy leaves every
 * other WidgetButtonEntity field at its default.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipCenterPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity().copy(verticalAlignType = "center", horizontalAlignType = "center"))
    }
}
