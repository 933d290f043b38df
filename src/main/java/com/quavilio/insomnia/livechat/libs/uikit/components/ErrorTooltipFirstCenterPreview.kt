/*
 * Renders ErrorTooltipBubble with only verticalAlignType set to "center"; ErrorTooltipSecondCenterPreview
 * sets horizontalAlignType instead, and ErrorTooltipCenterPreview sets both.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipFirstCenterPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity().copy(verticalAlignType = "center"))
    }
}
