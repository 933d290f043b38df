/*
 * Holds compile-time string keys for conversation request fields, so every caller uses the same
 * spelling per key.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

object RequestKeys {
    const val ROOM_ID = "room_id"
    const val CUSTOMER_ID = "customer_id"
    const val MESSAGE = "message"
    const val FILE_ID = "file_id"
    const val TYPE = "type"
    const val REPLY_MESSAGE_ID = "reply_message_id"
}
