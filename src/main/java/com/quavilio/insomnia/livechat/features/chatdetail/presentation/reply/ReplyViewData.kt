/*
 * The message a reply is being written to: ReplyView shows its sender, file name and text, and the
 * footer sends its messageUuid as the reply target.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply

data class ReplyViewData(
    val chatId: Long = 0,
    val messageUuid: String? = null,
    val fileName: String?,
    val senderType: Int,
    val message: String
)
