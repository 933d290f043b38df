/*
 * Holds the background and text colors for one side's chat bubbles.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle

import androidx.compose.ui.graphics.Color

data class ChatBubbleStyleModelView(
    val bubbleBgColor: Color,
    val textColor: Color
)
