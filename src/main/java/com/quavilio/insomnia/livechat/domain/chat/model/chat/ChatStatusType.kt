/*
 * Source-retained annotation whose companion constants name three integer chat status codes,
 * running from -1 failed through 0 pending to 1 sent.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

@Retention(AnnotationRetention.SOURCE)
annotation class ChatStatusType{
    companion object {
        //status integer named statuses
        const val CHAT_STATUS_FAILED = -1 //chat failed
        const val CHAT_STATUS_PENDING = 0 //currently chat is pending
        const val CHAT_STATUS_SENT = 1 //chat sent successfully
    }
}
