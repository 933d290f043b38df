/*
 * Wraps composable content in MaterialTheme using this module's fixed colour scheme and the
 * InsOmniaTypography from Typography.kt.
 */
package com.quavilio.insomnia.livechat.libs.uikit.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Starts from Material's dark defaults and overrides primary, secondary, tertiary, background and
 * surface with the kit's colours.
 */
private val ColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
    background = colorSurfaceLightPrimary,
    onBackground = Color.Black,
    surface = colorSurfaceLightPrimary,
    onSurface = Color.Black
)

@Composable
fun InsOmniaLiveChatTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // The colour scheme supplied here is always the module-level ColorScheme.
    MaterialTheme(
        colorScheme = ColorScheme,
        typography = InsOmniaTypography,
        content = content
    )
}

/**
 * The kit's colours as the previews read them: InsOmniaLiveChatTheme.colors.primary and
 * .foreground, the text drawn on primary.
 */
object InsOmniaLiveChatTheme {
    val colors = Colors(primary = colorPrimary, foreground = colorTextInvert)

    class Colors(val primary: Color, val foreground: Color)
}
