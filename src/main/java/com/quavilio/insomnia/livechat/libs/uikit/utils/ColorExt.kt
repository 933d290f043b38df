/*
 * Converts between hex strings and Compose Color values. toColor splits the digits into byte pairs
 * and builds a Color from integer channels, while toHex scales each float channel back to 0–255
 * and prints it as uppercase two-digit hex.
 */
package com.quavilio.insomnia.livechat.libs.uikit.utils

import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

object ColorExt {
  private const val FF_HEXADECIMAL = 0xFF
  private const val RADIX = 16

  /**
   * Parses a hex color string (`RRGGBB` or `AARRGGBB`, with an optional leading `#`).
   * Returns null for any other length or when parsing fails.
   */
  internal suspend fun String.toColor(): Color? = runCatching {
    val hex by lazy { removePrefix("#") }

    // Length picks the layout: "#FF8800" strips to six digits, giving red 255, green 136, blue 0
    // and full opacity; any non-hex digit throws inside runCatching and yields null.
    when (hex.length) {
      6 -> {
        Color(
          red = hex.substring(0..1).toInt(radix = RADIX),
          green = hex.substring(2..3).toInt(radix = RADIX),
          blue = hex.substring(4..5).toInt(radix = RADIX)
        )
      }
      8 -> {
        Color(
          alpha = hex.substring(0..1).toInt(radix = RADIX),
          red = hex.substring(2..3).toInt(radix = RADIX),
          green = hex.substring(4..5).toInt(radix = RADIX),
          blue = hex.substring(6..7).toInt(radix = RADIX)
        )
      }
      else -> null
    }
  }.getOrNull()

  internal fun Color.toHex(includeAlpha: Boolean = true): String {
    // Channels are floats from 0 to 1, so 0.5 becomes 127.5, rounds to 128 and prints as 80.
    val alpha by lazy { (this.alpha * FF_HEXADECIMAL).roundToInt() }
    val red by lazy { (this.red * FF_HEXADECIMAL).roundToInt() }
    val green by lazy { (this.green * FF_HEXADECIMAL).roundToInt() }
    val blue by lazy { (this.blue * FF_HEXADECIMAL).roundToInt() }

    return if (includeAlpha) String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
    else String.format("#%02X%02X%02X", red, green, blue)
  }
}
