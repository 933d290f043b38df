/*
 * Models the states of syncing a conversation's detail.
 */
package com.quavilio.insomnia.livechat.domain.conversation.resource

sealed interface SyncConversationDetailResource {
    data object Loading : SyncConversationDetailResource
    /**
     * A sender name may still be null on success.
     */
    data class Success(
        val senderName: String? = null
    ) : SyncConversationDetailResource
    data class Failed(val errorMessage: String) : SyncConversationDetailResource
    /**
     * Means no data came back, which is distinct from Failed.
     */
    data object EmptyData : SyncConversationDetailResource
}
