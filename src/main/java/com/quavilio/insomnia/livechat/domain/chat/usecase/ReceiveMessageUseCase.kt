/*
 * Stores an incoming chat message as a local chat row and reports the outcome as a flow of
 * ReceiveMessageResource. The invoke operator unpacks the ReceiveMessageEntity, hands the fields
 * to receiveMessage, and then sets the room status in ChatRepository depending on whether the
 * conversation continues. receiveMessage resolves a valid room id, takes a timestamp from
 * TrustedTimeRepository when none is given, inserts the message as a temporary row and, on
 * success, attaches the message uuid to it. Errors come back as Failed resources rather than
 * thrown exceptions, and the flow runs on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import com.quavilio.insomnia.livechat.domain.chat.model.chat.ReceiveMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.model.chat.SyncedChat
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.resource.chat.ReceiveMessageResource
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.domain.time.usecase.ConvertLongTimeMillisUseCase
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReceiveMessageUseCase(
    private val convertLongTimeMillisUseCase: ConvertLongTimeMillisUseCase,
    private val getValidCurrentChatRoomIdUseCase: GetValidCurrentChatRoomIdUseCase,
    private val chatRepository: ChatRepository,
    private val trustedTimeRepository: TrustedTimeRepository,
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker
) {
    /**
     * Emits Loading first and then exactly one final resource; the room status is changed only
     * when that resource is Received.
     */
    operator fun invoke(
        message: ReceiveMessageEntity,
        roomId: Long,
        roomUuId: String,
        isContinueConversation: Boolean,
        replyMessageUuid: String?
    ): Flow<ReceiveMessageResource> = flow {
        println("invokes runnig ")
        emit(ReceiveMessageResource.Loading)
        // The reply uuid comes from message.repliedMessage, and type is always passed as 2.
        val resource = receiveMessage(
            roomId = roomId,
            roomUuid = roomUuId,
            message = message.message,
            messageUuid = message.messageUuid,
            createdAt = message.createdAt,
            fileUrl = message.fileMessageEntity?.fileUrl,
            fileName = message.fileMessageEntity?.fileOriginalName,
            messageType = message.messageType,
            type = 2,
            replyMessageUuid = message.repliedMessage?.messageUuid,
            sender = message.sender
        )
        if (resource is ReceiveMessageResource.Received) {
            // For example, isContinueConversation = false marks the room "resolved", while true
            // marks it "assigned".
            if (isContinueConversation.not())
                chatRepository.updateRoom(id = roomId, status = "resolved")
            else
                chatRepository.updateRoom(id = roomId, status = "assigned")

        }
        emit(resource)
    }.flowOn(appDispatchers.default)

    suspend fun receiveMessage(
        roomId: Long,
        roomUuid: String,
        message: String,
        messageUuid: String,
        createdAt: String?,
        fileUrl: String?,
        fileName: String?,
        messageType: String,
        type: Int,
        replyMessageUuid: String?,
        sender: Int
    ): ReceiveMessageResource {
        return try {
            val finalRoomId = getValidCurrentChatRoomIdUseCase(roomId)

            // A zero room id ends the call before any insert and returns InvalidDataInserted for
            // the given room uuid.
            if (finalRoomId == 0L) {
                return ReceiveMessageResource.Failed.InvalidDataInserted(
                    roomUuid
                )
            }
            // When createdAt is null, the trusted current time is converted to a string, or an
            // empty string is used if the conversion yields null.
            val time = createdAt ?: run {
                convertLongTimeMillisUseCase(trustedTimeRepository.getCurrentTimeMillis())
                    ?: ""
            }
            // -3 when a file URL is present, -2 otherwise
            val downloadType = if (fileUrl != null) {
                -3
            } else {
                -2
            }
            // A positive return is the id of the inserted row, and any other value is a status
            // code handled below.
            val result = chatRepository.addNewChatAsTemp(
                roomId = finalRoomId,
                roomUuid = roomUuid,
                message = message,
                replyMessageUuid = replyMessageUuid,
                status = 1,
                sender = sender,
                type = type,
                timeMillis = time,
                uploadStatus = downloadType,
                fileUri = fileUrl,
                fileName = fileName,
                messageType = messageType
            )
            when {
                result > 0 -> {
                    // Attaches the message uuid to the temporary row identified by result.
                    chatRepository.updateChatAfterSuccessResponse(result, messageUuid)
                    ReceiveMessageResource.Received
                }
                // -99: the room is marked resolved and the insert reported as invalid
                result == -99L -> {
                    chatRepository.updateRoom(id = finalRoomId, status = "resolved")
                    ReceiveMessageResource.Failed.InvalidDataInserted(roomUuid)
                }
                else -> {
                    // Any other non-positive result, such as 0 or -1, maps to a general failure
                    // with FAILED_MESSAGE.
                    ReceiveMessageResource.Failed.General(FAILED_MESSAGE)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other Exception is logged through the tracker and turned into a general failure; a
            // null exception message becomes an empty string.
            insOmniaTracker.trackError("[ReceiveMessage]", e)
            ReceiveMessageResource.Failed.General(e.message.orEmpty())
        }
    }

    companion object{
        const val FAILED_MESSAGE = "Not sent"

    }

    suspend fun insertHistoryChats(roomId: Long, roomUuid: String, historyChats: List<SyncedChat>) {
        println("sync chat repository")
    }
}
