/*
 * Renders ErrorTooltipBubble with marginTop "top" and position "left" combined through copy, other
 * WidgetButtonEntity fields staying at their defaults.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipTopLeftPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(entity = WidgetButtonEntity().copy(marginTop = "top", position = "left"))
    }
}
