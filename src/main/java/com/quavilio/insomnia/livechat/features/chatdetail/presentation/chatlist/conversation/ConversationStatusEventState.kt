/*
 * Sealed states for a conversation-status event: idle, loading, failed, or an outcome that
 * continues an existing room, starts a new chat, or asks for customer input.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation

sealed interface ConversationStatusEventState {
    data object Idle : ConversationStatusEventState
    data object Loading : ConversationStatusEventState
    data object Failed : ConversationStatusEventState

    /**
     * Carries both the numeric room id and its uuid; fromIntentClient defaults to false unless
     * set.
     */
    data class ContinueChat(
        val roomId: Long,
        val roomUuid: String,
        val fromIntentClient: Boolean = false,
    ) : ConversationStatusEventState

    data object NewChat : ConversationStatusEventState
    data object InputCustomer : ConversationStatusEventState
}
