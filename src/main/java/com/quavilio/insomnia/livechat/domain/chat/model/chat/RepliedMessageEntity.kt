/*
 * Immutable value for the message being replied to, with an optional file attachment.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

data class RepliedMessageEntity(
   val messageUuid : String,
   val message : String,
   val messageType : String,
   val fileMessageEntity: FileMessageEntity? = null
)
