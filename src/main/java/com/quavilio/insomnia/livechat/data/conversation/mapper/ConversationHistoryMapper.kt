/*
 * Converts a list of conversation-history network responses into domain entities and replaces
 * every missing field with a fixed default, so callers never see null. The single suspend method
 * switches to the default dispatcher and maps each response in turn. From the optional nested
 * objects it builds a nested customer-sender entity and flattens the last-message fields. The
 * output list always has the same size and order as the input.
 */
package com.quavilio.insomnia.livechat.data.conversation.mapper

import com.quavilio.insomnia.livechat.data.conversation.model.ConversationHistoryResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationHistoryEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerSenderEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the injected dispatchers, so one instance can serve any number of calls.
 */
internal class ConversationHistoryMapper(
    private val appDispatchers: AppDispatchers
) : DomainMapper<List<ConversationHistoryResponse>, List<ConversationHistoryEntity>> {
    /**
     * An empty input list gives an empty list. A response with a null status gets the status
     * "ignored", and a null unread count becomes 0.
     */
    override suspend fun mapToDomainModel(dataModel: List<ConversationHistoryResponse>): List<ConversationHistoryEntity> {
        // The caller's coroutine suspends until the whole list has been converted on the default
        // dispatcher.
        return withContext(appDispatchers.default) {
            // A missing customerSender is replaced by a sender entity whose fields are all empty
            // strings. A missing lastMessage turns all four last-message fields into empty
            // strings.
            dataModel.map { response ->
                ConversationHistoryEntity(
                    roomUuid = response.conversationRoomUuid.orEmpty(),
                    status = response.status ?: "ignored",
                    createdAt = response.createdAt.orEmpty(),
                    customerSenderUuid = response.customerSenderUuid.orEmpty(),
                    customerSender = response.customerSender?.let { customerSenderResponse ->
                        CustomerSenderEntity(
                            uuid = customerSenderResponse.customerContactUuid.orEmpty(),
                            email = customerSenderResponse.customerContactEmail.orEmpty(),
                            name = customerSenderResponse.customerContactName.orEmpty(),
                            phone = customerSenderResponse.customerContactPhoneNumber.orEmpty(),
                            uniqueId = customerSenderResponse.customerContactUniqueId.orEmpty()
                        )
                    } ?: CustomerSenderEntity(
                        uuid = "",
                        email = "",
                        name = "",
                        phone = "",
                        uniqueId = ""
                    ),
                    lastMessage = response.lastMessage?.message.orEmpty(),
                    lastMessageUuid = response.lastMessage?.conversationRoomMessageUuid.orEmpty(),
                    lastMessageTime = response.lastMessage?.createdAt.orEmpty(),
                    countUnread = response.countUnread ?: 0,
                    messageType = response.lastMessage?.messageType.orEmpty()
                )
            }
        }
    }
}
