/*
 * Default colors for the chat UI, mostly taken from theme tokens.
 */
package com.quavilio.insomnia.livechat.libs.uikit.utils

import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextPrimary

object StyleConstants {
  val DEFAULT_PRIMARY_COLOR = colorPrimary
  val DEFAULT_TEXT_COLOR = colorLightPrimary
  val DEFAULT_ICON_COLOR = colorLightPrimary
  /**
   * The agent bubble uses a fixed opaque ARGB literal rather than a theme token, while the
   * customer bubble pairs the primary color with inverted text.
   */
  val DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR = Color(0xFFEEEEEE)
  val DEFAULT_AGENT_CHAT_TEXT_COLOR = colorTextPrimary
  val DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR = colorPrimary
  val DEFAULT_CUSTOMER_CHAT_TEXT_COLOR = colorTextInvert
}
