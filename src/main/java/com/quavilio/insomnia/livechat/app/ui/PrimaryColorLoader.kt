/*
 * Reads theme colors passed to MainActivity as the primary_color and text_color intent string
 * extras and converts them with ColorExt. Either color falls back to colorLightPrimary when its
 * extra is absent.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.utils.ColorExt

internal suspend fun MainActivity.loadPrimaryColor(): Color {
    return intent.getStringExtra("primary_color")
        ?.let { with(ColorExt) { it.toColor() } }
        ?: colorLightPrimary
}

internal suspend fun MainActivity.loadTextColor(): Color {
    return intent.getStringExtra("text_color")
        ?.let { with(ColorExt) { it.toColor() } }
        ?: colorLightPrimary
}
