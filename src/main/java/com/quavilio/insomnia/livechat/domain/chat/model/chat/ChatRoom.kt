/*
 * Immutable chat room value pairing a numeric id with a string uuid.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

data class ChatRoom(
      val id: Long,
      val uuid: String
)
