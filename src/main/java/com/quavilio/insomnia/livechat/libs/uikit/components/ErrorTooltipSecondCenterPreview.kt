/*
 * Renders ErrorTooltipBubble with only horizontalAlignType set to "center", unlike
 * ErrorTooltipFirstCenterPreview, which changes only verticalAlignType to that value.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipSecondCenterPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity().copy(horizontalAlignType = "center"))
    }
}
