/*
 * Holds the display data for one chat bubble, whose document defaults to null, so a bubble without
 * media needs no media state.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble

data class ChatBubbleUiState (
    val id:Long,
    val message: String,
    val messageUuid: String,
    val replyMessage: String?,
    val status:Int,
    val sender: Int,
    val formattedClock: String,
    val document: ChatBubbleWithMediaUiState? = null
)
