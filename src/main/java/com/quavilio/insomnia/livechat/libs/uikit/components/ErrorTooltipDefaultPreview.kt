/*
 * Renders ErrorTooltipBubble with an unmodified default WidgetButtonEntity, the baseline that the
 * other tooltip previews alter through copy.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

internal object ErrorTooltipDefaultPreview {

    @Composable
    operator fun invoke() {
        ErrorTooltipBubble(widgetButtonEntity = WidgetButtonEntity())
    }
}
