/*
 * Declares the suspending operations for live chat conversations: reading the current
 * conversation, a room's detail and status, a customer's history and a link's metadata, clearing
 * the current conversation, and checking whether a room is available.
 */
package com.quavilio.insomnia.livechat.domain.conversation.repository

import com.quavilio.insomnia.livechat.data.conversation.model.CurrentConversationDto
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationDetailEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationHistoryEntity
import com.quavilio.insomnia.livechat.domain.chatform.resource.ConversationStatusEntity
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata

interface ConversationRepository {

    suspend fun getCurrentConversation(): CurrentConversationDto?
    /**
     * Detail, status and history come wrapped in DomainResource, while the current conversation,
     * availability and link metadata come back as plain values.
     */
    suspend fun getConversationDetail(roomId: String) : DomainResource<ConversationDetailEntity>
    suspend fun getConversationStatus(roomId: String): DomainResource<ConversationStatusEntity>
    suspend fun clearCurrentConversation()
    /**
     * Takes the room id as a Long, while the detail and status lookups take it as a String.
     */
    suspend fun isRoomAvailable(currentRoomId: Long): Boolean
    suspend fun getConversationHistory(customerSenderUuid: String): DomainResource<List<ConversationHistoryEntity>>
    suspend fun getLinkMetadata(url: String): LinkMetadata?
}
