/*
 * Shows ErrorWidget in the IDE preview pane, built from a WidgetButtonEntity that has all its
 * constructor defaults.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import androidx.compose.runtime.Composable

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun errorWidgetPreview() {
    // The first parameter keeps its default value
    ErrorWidget(
        widgetButtonEntity = WidgetButtonEntity()
    )
}
