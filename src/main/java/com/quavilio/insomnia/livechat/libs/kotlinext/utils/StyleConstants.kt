/*
 * Default header and text colors, stored as hex color strings.
 */
package com.quavilio.insomnia.livechat.libs.kotlinext.utils

object StyleConstants {
    const val DEFAULT_HEADER_COLOR_HEX = "#009BEB"
    const val DEFAULT_TEXT_COLOR_HEX = "#F9F9F9"
}
