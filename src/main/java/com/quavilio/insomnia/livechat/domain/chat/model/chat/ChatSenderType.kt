/*
 * Source-retained annotation whose companion constants give names to the integer codes for who
 * sent a chat.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.chat

@Retention(AnnotationRetention.SOURCE)
annotation class ChatSenderType{
    companion object {
        //sender integer named senders
        const val SENDER_ME = -1 //chat sent by me
        const val SENDER_OTHER = 1 //chat sent by other
    }
}
