/*
 * Converts a websocket JSON payload into a list of received chat message entities. The JSON is
 * parsed with Gson into a response object on the default dispatcher. If parsing fails, the error
 * is sent to the tracker and the result is an empty list. Each message item is then converted
 * field by field, with fallbacks for missing values, and items sent by the customer are skipped.
 * As a side effect, every converted item passes its first file URL to the session config through
 * its fileUrl.
 */
package com.quavilio.insomnia.livechat.data.websocket.mapper

import com.google.gson.Gson
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.websocket.model.response.ReceiveMessageDataResponse
import com.quavilio.insomnia.livechat.data.websocket.model.response.ReceiveMessageResponse
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.model.chat.FileMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ReceiveMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.model.chat.RepliedMessageEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ReceiveMessageMapper(
    private val appDispatchers: AppDispatchers,
    private val gson: Gson,
    private val tracker: InsOmniaTracker,
    private val sessionConfig: LiveChatSessionConfig
) : DomainMapper<JSONObject, List<ReceiveMessageEntity>> {
    override suspend fun mapToDomainModel(
        dataModel: JSONObject
    ): List<ReceiveMessageEntity> {
        // Wrapping the parse in lazy delays it until the first read, which happens inside
        // withContext, so the Gson work runs on the default dispatcher. Later reads of
        // response.value reuse the same parsed result instead of parsing again.
        val response = lazy { parseResponse(dataModel) }
        return withContext(appDispatchers.default) {
            response.value
                ?.receiveMessageDataResponses
                ?.filterNotNull()
                ?.mapNotNull { dataResponse ->
                    val fileUrl = dataResponse.dataConversationMessageFiles.firstOrNull()?.fileUrl ?: ""
                    // The unread count comes from the top level of the response, so every entity
                    // built from one payload carries the same value.
                    val countUnRead = response.value?.countUnread ?: 0
                    mapToDomainModel(
                        dataResponse = dataResponse,
                        countUnRead = countUnRead,
                        fileUrl = fileUrl
                    )
                }.orEmpty()
        }
    }

    private fun mapToDomainModel(
        dataResponse: ReceiveMessageDataResponse,
        countUnRead: Int,
        fileUrl: String
    ): ReceiveMessageEntity? {
        // Customer-sent items return null here, so mapNotNull drops them, and they return before
        // fileUrl is ever set.
        if (dataResponse.customerSender != null) return null
        sessionConfig.fileUrl = fileUrl

        val sender = dataResponse.sender
        // A staff sender's name is first and last name joined by a space, with missing parts left
        // empty. For example, first name "Ana" with no last name gives "Ana " with a trailing
        // space. The bot name is used only when there is no staff sender.
        val messageOwner: String =
            (sender?.run { "${userFirstName ?: ""} ${userLastName ?: ""}" } ?: dataResponse.botSender?.icaBotName)
                ?: ""

        val messageType = dataResponse.messageType ?: "text"
        val message = dataResponse.message ?: ""
        val conversationRoomUuid = dataResponse.conversationRoomUuid ?: ""
        val conversationRoomMessageUuid = dataResponse.conversationRoomMessageUuid ?: ""
        val conversationStatus = dataResponse.conversationStatus ?: ""
        val isContinueConversation = dataResponse.isContinueConversation ?: false
        // Only the first attached file is mapped. Its URL falls back to fileUrl, which was read
        // from this same first file.
        val fileMessageEntity = dataResponse.dataConversationMessageFiles.firstOrNull()?.let {
            FileMessageEntity(
                id = it.id ?: "",
                fileUuid = it.conversationMessageFileUuid ?: "",
                messageUuid = it.messageUuid ?: "",
                mimeType = it.mimeType ?: "",
                fileUrl = it.fileUrl ?: fileUrl,
                fileOriginalName = it.fileOriginalName ?: "",
                fileOriginalSize = it.fileOriginalSize ?: 0L
            )
        }
        val createdAt = dataResponse.createdAt ?: ""
        // Messages without any sender that are not system messages come from the customer side
        val sortOrder = if (dataResponse.sender == null
            && dataResponse.botSender == null
            && dataResponse.messageType != "bot_system"
            && dataResponse.messageType != "system_survey"
        ) {
            -1
        } else {
            // A message with a staff or bot sender, or of type bot_system or system_survey, gets
            // 1. The check reads the raw messageType, so a senderless message whose type is null
            // gets -1, even though messageType above defaults to text.
            1
        }
        val reply = dataResponse.replyToMessage?.run {
            // If the reply has no message UUID, the labeled return makes reply null. The entity
            // then has no replied message at all, rather than one with an empty ID.
            val replyMessageUuid = this.conversationRoomMessageUuid ?: return@run null
            val replyMessage = this.message ?: ""
            val replyMessageType = this.messageType ?: "text"
            // If the replied message's first file has no URL, it takes the outer message's first
            // file URL instead.
            val replyFile = dataConversationMessageFiles.firstOrNull()?.let {
                FileMessageEntity(
                    id = it.id ?: "",
                    fileUuid = it.conversationMessageFileUuid ?: "",
                    messageUuid = it.messageUuid ?: "",
                    mimeType = it.mimeType ?: "",
                    fileUrl = it.fileUrl ?: fileUrl,
                    fileOriginalName = it.fileOriginalName ?: "",
                    fileOriginalSize = it.fileOriginalSize ?: 0L
                )
            }
            RepliedMessageEntity(
                messageUuid = replyMessageUuid,
                message = replyMessage,
                messageType = replyMessageType,
                fileMessageEntity = replyFile
            )
        }

        return ReceiveMessageEntity(
            senderName = messageOwner,
            messageType = messageType,
            message = message,
            roomUuid = conversationRoomUuid,
            messageUuid = conversationRoomMessageUuid,
            conversationStatus = conversationStatus,
            createdAt = createdAt,
            isContinueConversation = isContinueConversation,
            fileMessageEntity = fileMessageEntity,
            repliedMessage = reply,
            sender = sortOrder,
            countUnread = countUnRead
        )
    }

    /**
     * Any exception from Gson is reported to the tracker under a fixed tag and turned into null,
     * which the caller maps to an empty list.
     */
    private fun parseResponse(obj: JSONObject): ReceiveMessageResponse? {
        return try {
            gson.fromJson(obj.toString(), ReceiveMessageResponse::class.java)
        } catch (e: Exception) {
            tracker.trackError("[ReceiveMessage]", "failed to map response", e)
            null
        }
    }

}
