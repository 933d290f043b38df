/*
 * Holds the string values stored in ChatDto.messageType. A new ChatDto gets text by default.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class MessageType {
    companion object{
        const val MESSAGE_TYPE_TEXT = "text"
        const val MESSAGE_TYPE_IMAGE = "image"
        const val MESSAGE_TYPE_DOCUMENT = "document"
        const val MESSAGE_TYPE_VIDEO = "video"
    }
}
