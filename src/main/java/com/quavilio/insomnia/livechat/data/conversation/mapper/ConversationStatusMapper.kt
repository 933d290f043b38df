/*
 * Turns one conversation-status response into a domain entity on the default dispatcher, replacing
 * each null text field with an empty string.
 */
package com.quavilio.insomnia.livechat.data.conversation.mapper

import com.quavilio.insomnia.livechat.data.conversation.model.ConversationStatusResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.domain.chatform.resource.ConversationStatusEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

internal class ConversationStatusMapper(
    private val appDispatchers: AppDispatchers
) : DomainMapper<ConversationStatusResponse, ConversationStatusEntity> {
    /**
     * roomId and isContinueConversation are passed through unchanged, so their nullability follows
     * the response model. Only the four string fields get defaults.
     */
    override suspend fun mapToDomainModel(dataModel: ConversationStatusResponse): ConversationStatusEntity {
        // The caller suspends while the conversion runs on the default dispatcher.
        return withContext(appDispatchers.default) {
            ConversationStatusEntity(
                roomUuid = dataModel.roomId,
                senderUuid = dataModel.senderUuid.orEmpty(),
                channel = dataModel.roomChannel.orEmpty(),
                createdAt = dataModel.createdAt.orEmpty(),
                status = dataModel.status.orEmpty(),
                isContinue = dataModel.isContinueConversation
            )
        }
    }
}
