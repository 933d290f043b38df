/*
 * Builds the error variant of the sticky widget, with the same StickyWidgetService lifecycle and
 * entity flow as the chat button. Its ComposeView renders ErrorWidget inside
 * WidgetEntryPointScreen and takes no click handler, so the superclass receives none.
 */
package com.quavilio.insomnia.livechat.app.ui.widget

import android.app.Activity
import android.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.libs.uikit.components.ErrorWidget

internal class StickyWidgetErrorService(
    lifecycle: Lifecycle,
    private val activity: Activity
) : StickyWidgetService(activity = activity, lifecycle = lifecycle) {
    override fun buildComposeView(widgetButtonEntity: WidgetButtonEntity): ComposeView {
        return ComposeView(activity).apply {
            setContent {
                // ErrorWidget gets the same entity as its wrapper, so wrapper and content are
                // driven by one object.
                WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity, content = {
                    ErrorWidget(widgetButtonEntity = widgetButtonEntity)
                })
            }
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
