/*
 * Pairs the bubble styles for agent messages and customer messages.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle

import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

data class ChatStyleModelView(
    val agent: ChatBubbleStyleModelView = ChatBubbleStyleModelView(
        bubbleBgColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR
    ),
    val customer: ChatBubbleStyleModelView = ChatBubbleStyleModelView(
        bubbleBgColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
        textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
    )
)
