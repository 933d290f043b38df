/*
 * Models each state of a conversation status lookup: loading, failure with a message, or one of
 * two success shapes.
 */
package com.quavilio.insomnia.livechat.domain.conversation.resource

sealed interface ConversationStatusResource {
    data object Loading : ConversationStatusResource
    sealed interface Success: ConversationStatusResource {
        /**
         * Starts a fresh chat and carries only whether earlier history exists.
         */
        data class NewChat(
            val hasHistory: Boolean // true jika ada history, false jika baru kali ini
        ): Success
        /**
         * Resumes an existing room; senderName is null and isContinue is false unless given.
         */
        data class ContinueChat(
            val id: Long,
            val roomId: String,
            val channel: String,
            val createdAt: String,
            val status: String,
            val senderName: String? = null,
            val isContinue: Boolean = false
        ): Success
    }
    data class Failed(val errorMessage: String): ConversationStatusResource
}
