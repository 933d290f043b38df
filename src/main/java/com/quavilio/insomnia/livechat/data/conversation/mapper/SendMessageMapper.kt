/*
 * Converts the response to a sent message into a domain entity that pairs the stored message with
 * its conversation room. Both nested objects in the response are optional, but the entity always
 * contains both, built from whatever fields are present. The conversion runs in one suspend call
 * on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.data.conversation.mapper

import com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer.SendMessageResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeChatRoomEntity
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

internal class SendMessageMapper(
    private val appDispatchers: AppDispatchers
) : DomainMapper<SendMessageResponse, SendMessageEntity> {
    /**
     * If dataConversationMessage is null, the message entity gets id 0 and empty strings
     * throughout. Likewise, a null dataConversation gives a room with id 0 and empty strings.
     */
    override suspend fun mapToDomainModel(dataModel: SendMessageResponse): SendMessageEntity {
        return withContext(appDispatchers.default) {
            // Callers cannot tell a missing message or room from a real one by nullness. A zero id
            // together with an empty uuid is the only sign that the response carried no such
            // object.
            SendMessageEntity(
                message = DivisionTreeMessageEntity(
                    id = dataModel.dataConversationMessage?.id ?: 0,
                    uuid = dataModel.dataConversationMessage?.uuid.orEmpty(),
                    message = dataModel.dataConversationMessage?.message.orEmpty(),
                    type = dataModel.dataConversationMessage?.messageType.orEmpty(),
                    createdAt = dataModel.dataConversationMessage?.createdAt.orEmpty(),
                    updatedAt = dataModel.dataConversationMessage?.updatedAt.orEmpty(),
                ),
                chatRoom = DivisionTreeChatRoomEntity(
                    id = dataModel.dataConversation?.id ?: 0L,
                    uuid = dataModel.dataConversation?.uuid.orEmpty(),
                    createdAt = dataModel.dataConversation?.createdAt.orEmpty(),
                    updatedAt = dataModel.dataConversation?.updatedAt.orEmpty(),
                    status = dataModel.dataConversation?.status.orEmpty(),
                    customerSenderUuid = dataModel.dataConversation?.customerSenderUuid.orEmpty(),
                )
            )
        }
    }
}
