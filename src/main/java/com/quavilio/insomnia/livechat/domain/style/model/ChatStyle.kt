/*
 * Pairs the agent and customer bubble styles into one serializable value, and the companion builds
 * a DEFAULT from fixed hex color constants.
 */
package com.quavilio.insomnia.livechat.domain.style.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatStyle(
    val agentChatStyle: AgentChatStyle,
    val customerChatStyle: CustomerChatStyle
) {
    companion object {
        private const val DEFAULT_BUBBLE_COLOR_AGENT = "#EEEEEE"
        private const val DEFAULT_BUBBLE_TEXT_COLOR_AGENT = "#1D1D1D"

        private const val DEFAULT_BUBBLE_COLOR_CUSTOMER = "#0095EB"
        private const val DEFAULT_BUBBLE_TEXT_COLOR_CUSTOMER = "#FFFFFF"

        /**
         * DEFAULT is built once, on first read, and shared after that. ChatStyle is a data class,
         * so callers can copy() it to change single colors.
         */
        val DEFAULT: ChatStyle by lazy {
            ChatStyle(
                AgentChatStyle(
                    bubbleColor = DEFAULT_BUBBLE_COLOR_AGENT,
                    bubbleTextColor = DEFAULT_BUBBLE_TEXT_COLOR_AGENT
                ),
                CustomerChatStyle(
                    bubbleColor = DEFAULT_BUBBLE_COLOR_CUSTOMER,
                    bubbleTextColor = DEFAULT_BUBBLE_TEXT_COLOR_CUSTOMER
                )
            )
        }
    }
}
