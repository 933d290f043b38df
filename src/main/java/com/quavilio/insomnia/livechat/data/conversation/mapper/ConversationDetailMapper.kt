/*
 * Turns the messages of one conversation room into a detail entity on the default dispatcher,
 * keeping their order. Missing text fields become empty strings. Messages with no staff or bot
 * sender that are not system messages count as the customer's own (SENDER_ME), all others as
 * another party's (SENDER_OTHER); bot messages get CHAT_TYPE_BOT, the rest CHAT_TYPE_HUMAN. Only
 * the first attached file is mapped. The last sender is the name of the last message's staff
 * sender (first and last name) or bot, or null when the last message has neither.
 */
package com.quavilio.insomnia.livechat.data.conversation.mapper

import com.quavilio.insomnia.livechat.data.conversation.model.ConversationDetailResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.websocket.model.response.DataConversationMessageFile
import com.quavilio.insomnia.livechat.datastore.local.room.chat.BotMessageType
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatType
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatSenderType
import com.quavilio.insomnia.livechat.domain.chat.model.chat.FileMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.model.chat.RepliedMessageEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationDetailEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationDetailItemEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

internal class ConversationDetailMapper(
    private val appDispatchers: AppDispatchers
) : DomainMapper<List<ConversationDetailResponse>, ConversationDetailEntity> {
    override suspend fun mapToDomainModel(dataModel: List<ConversationDetailResponse>): ConversationDetailEntity {
        return withContext(appDispatchers.default) {
            ConversationDetailEntity(
                conversationDetails = dataModel.map { response ->
                    ConversationDetailItemEntity(
                        roomMessageUuid = response.roomMessageUuid.orEmpty(),
                        roomUuid = response.roomUuid.orEmpty(),
                        messageUuid = response.roomMessageUuid.orEmpty(),
                        replyMessageId = response.replyToMessage?.let { reply ->
                            reply.conversationRoomMessageUuid?.let { replyUuid ->
                                RepliedMessageEntity(
                                    messageUuid = replyUuid,
                                    message = reply.message.orEmpty(),
                                    messageType = reply.messageType ?: "text",
                                    fileMessageEntity = reply.dataConversationMessageFiles.firstOrNull()?.toEntity()
                                )
                            }
                        },
                        message = response.message.orEmpty(),
                        messageType = response.messageType ?: "text",
                        sender = if (response.sender == null && response.botSender == null &&
                            response.messageType != BotMessageType.BOT_SYSTEM &&
                            response.messageType != BotMessageType.SYSTEM_SURVEY
                        ) ChatSenderType.SENDER_ME else ChatSenderType.SENDER_OTHER,
                        type = if (response.botSender != null) ChatType.CHAT_TYPE_BOT else ChatType.CHAT_TYPE_HUMAN,
                        createdAt = response.createdAt.orEmpty(),
                        updatedAt = response.updatedAt.orEmpty(),
                        fileMessageEntity = response.dataConversationMessageFiles.firstOrNull()?.toEntity()
                    )
                },
                lastSender = dataModel.lastOrNull()?.let { last ->
                    last.sender?.run { "${userFirstName.orEmpty()} ${userLastName.orEmpty()}" }
                        ?: last.botSender?.icaBotName
                }
            )
        }
    }

    private fun DataConversationMessageFile.toEntity() = FileMessageEntity(
        id = id.orEmpty(),
        fileUuid = conversationMessageFileUuid.orEmpty(),
        messageUuid = messageUuid.orEmpty(),
        mimeType = mimeType.orEmpty(),
        fileUrl = fileUrl.orEmpty(),
        fileOriginalName = fileOriginalName.orEmpty(),
        fileOriginalSize = fileOriginalSize ?: 0L
    )
}
