/*
 * Defines the shared colour constants for the live chat UI kit, plus two extensions that derive
 * darker or lighter shades. Both extensions keep alpha unchanged and work per channel on a
 * colour's float components.
 */
package com.quavilio.insomnia.livechat.libs.uikit.theme

import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val colorLightPrimary = Color(0xFFF9F9F9)
val colorTextPrimary = Color(0xFF1D1D1D)
val colorTextSecondary = Color(0XFF949494)
val colorBgReplyBubble = Color(0xFFF9FAFB)
val colorBgTextReplyBubble = Color(0XFF6B7280)
val colorDarkPrimary = Color(0XFF212121)
val colorTextInvert = Color(0xFFFEFEFE)
val colorPrimary = Color(0xFF009BEB)
val colorSecond = Color(0XFF0092DB)
val colorBorderNeutralTertiary = Color(0xFFEEEEEE)
val colorSurfaceLightPrimary = Color(0xFFF9F9F9)
val colorNeutralSecondary = Color(0XFFCACACA)
val colorForeverDark = Color(0xFF000000)
val colorError = Color(0xFFD92D20)
val colorBlueFocused = Color(0XFF6BC2F3)
val colorSurfaceBrandLight = Color(0XFFE6F4FD)
val colorViolet = Color(0xFF7839EE)

val popupBackground = Color.Gray.copy(alpha = 0.5f)

// Accents and background the footer previews read; the red and gray accents and the background
// are the kit's error, neutral and light surface colours.
val colorAccentGray = colorNeutralSecondary
val colorAccentRed = colorError
val colorAccentOrange = Color(0xFFF79009)
val colorBg = colorSurfaceLightPrimary

// Bubble fills the bubble previews read: the left (agent) bubble and the right bubble with its
// text, in the kit's default bubble colours.
val colorBgLeftBubble = colorBorderNeutralTertiary
val colorBgBotBubbleSecondary = colorPrimary
val colorBgTextBotBubble = colorTextInvert

// Fill of an outlined button at rest, the kit's light surface; the document previews use it for
// the text bubble.
val ButtonOutlineDefaultBackgroundColor = colorSurfaceLightPrimary

/**
 * Each channel is scaled toward 0 by the factor. For example, red 0.5 with factor 0.2 gives 0.4. A
 * factor of 0 leaves the colour unchanged and 1 gives black.
 */
fun Color.darkenColor(factor: Float): Color {
    return Color(
        red * (1 - factor),
        green * (1 - factor),
        blue * (1 - factor),
        alpha
    )
}
/**
 * Each channel moves toward 1 by the factor times its remaining gap. For example, red 0.5 with
 * factor 0.2 gives 0.5 + 0.5 × 0.2 = 0.6. A factor of 1 gives white.
 */
fun Color.lightenColor(factor: Float): Color {
    return Color(
        red + (1 - red) * factor,
        green + (1 - green) * factor,
        blue + (1 - blue) * factor,
        alpha
    )
}
