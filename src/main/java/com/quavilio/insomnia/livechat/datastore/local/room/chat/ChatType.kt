/*
 * Holds integer codes that tell bot chats (1) apart from chats with a human (2).
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ChatType {
    companion object{
        const val CHAT_TYPE_BOT = 1
        const val CHAT_TYPE_HUMAN = 2
    }
}
