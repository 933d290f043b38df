/*
 * Pairs the bubble styles for agent messages and customer messages.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle

data class ChatStyleModelView(
    val agent: ChatBubbleStyleModelView,
    val customer: ChatBubbleStyleModelView
)
