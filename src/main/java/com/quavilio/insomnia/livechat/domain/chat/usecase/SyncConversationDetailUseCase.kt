/*
 * Pulls one conversation's detail from the remote conversation repository into the local chat
 * store and reports progress as a flow of resource states. invoke emits Loading, may mark the room
 * resolved, works out an unread count, fetches the detail, upserts the room row, and then passes
 * to syncToLocal. syncToLocal writes the remote messages as history chats and yields the last
 * sender. All steps run on the default dispatcher through flowOn.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.model.chat.SyncedChat
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationDetailEntity
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.domain.conversation.resource.SyncConversationDetailResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SyncConversationDetailUseCase(
    private val appDispatchers: AppDispatchers,
    private val chatRepository: ChatRepository,
    private val conversationRepository: ConversationRepository,
) {
    /**
     * isContinue picks the stored status: true stores "assigned"; false stores "resolved" and
     * marks the room resolved before any fetch.
     */
    operator fun invoke(
        roomId: Long,
        roomUuid: String,
        isContinue: Boolean,
    ): Flow<SyncConversationDetailResource> = flow {
        emit(SyncConversationDetailResource.Loading)

        // This update runs before the remote call, so a non-continued room stays resolved locally
        // even when the fetch fails.
        if (!isContinue) {
            chatRepository.updateRoom(roomId, "resolved")
        }

        // Resolve unread count
        val countUnread = resolveCountUnread(roomUuid)

        // Each DomainResource case maps to exactly one emitted state, and a null error message
        // becomes an empty string.
        when (val result = conversationRepository.getConversationDetail(roomUuid)) {
            is DomainResource.Error ->
                emit(SyncConversationDetailResource.Failed(result.error.message.orEmpty()))

            is DomainResource.Loading ->
                emit(SyncConversationDetailResource.Loading)

            is DomainResource.SuccessNoData ->
                emit(SyncConversationDetailResource.EmptyData)

            is DomainResource.Success -> {
                val detailEntity = result.data
                // The last entry in list order supplies createdAt and messageType. An
                // empty detail list falls back to an empty string and "text".
                val lastMessage = detailEntity.conversationDetails.lastOrNull()
                val status = if (isContinue) "assigned" else "resolved"

                val insertedRoomId = chatRepository.insertOrUpdateRoomFromHistory(
                    uuid = roomUuid,
                    status = status,
                    createdAt = lastMessage?.createdAt.orEmpty(),
                    countUnread = countUnread,
                    messageType = lastMessage?.messageType ?: "text",
                )
                println("inserted in c \n saved ")
                // A roomId of 0 means the caller has no local id. For example, roomId 0 with an
                // insert result of 42 stores the chats under 42.
                val safeRoomId = if (roomId == 0L) insertedRoomId else roomId

                emit(syncToLocal(detailEntity, safeRoomId, roomUuid))
            }
        }
    }.flowOn(appDispatchers.default)

    /**
     * Uses the countUnread of the synced room's local history entry when there is one. Otherwise,
     * among the remote history entries of that room,
     * it takes the first remote history entry, and returns 0 on a non-success result or an empty
     * list.
     */
    private suspend fun resolveCountUnread(roomUuid: String): Int {
        val localHistory = chatRepository.getChatHistory().first().filter { it.roomUuid == roomUuid }
        if (localHistory.isNotEmpty()) return localHistory.first().countUnread

        val conversationHistory = conversationRepository.getConversationHistory(roomUuid)
        println("conversation history called in SyncConversationDetailUseCase")
        return if (conversationHistory is DomainResource.Success) {
            conversationHistory.data.firstOrNull { it.roomUuid == roomUuid }?.countUnread ?: 0
        } else {
            0
        }
    }

    private suspend fun syncToLocal(
        detailEntity: ConversationDetailEntity,
        roomId: Long,
        roomUuid: String,
    ): SyncConversationDetailResource {
        // Clears the earlier history row keyed "history_" plus roomUuid before fresh history is
        // inserted.
        chatRepository.deleteChatByUuid("history_$roomUuid")

        // Cached rows carry no original file name, so fileOriginalName is always null here.
        val localChats = chatRepository.getCachedChats(roomId).map { cachedChat ->
            SyncedChat(
                messageUuid = cachedChat.messageUuid,
                replyMessageUuid = cachedChat.replyMessageId,
                message = cachedChat.message,
                messageType = cachedChat.messageType,
                sender = cachedChat.sender,
                type = cachedChat.type,
                fileUrl = cachedChat.fileUri,
                fileOriginalName = null,
                createdAt = cachedChat.timeStamp,
            )
        }

        // The sort and map run once, on first access, and the result is reused by the later reads.
        val remoteChats by lazy { detailEntity.toSyncedChats() }

        println("remote room chat length ${remoteChats.size}")
        println("local chats length $localChats")

        // Building a set makes each membership check in the filter a hash lookup.
        val localChatIds = localChats.map { it.messageUuid }.toSet()
        val unreceivedMessages = remoteChats.filter { it.messageUuid !in localChatIds }

        println("local chat id $localChatIds || unreceived messages $unreceivedMessages")

        // The insert is skipped when the remote detail has no messages, so the room keeps only its
        // cached chats.
        if (remoteChats.isNotEmpty()) {
            println("insert history chat || roomId $roomId || roomUuid $roomUuid")
            chatRepository.insertHistoryChats(roomId, roomUuid, remoteChats)
        }

        // The success state carries only the detail's lastSender.
        return SyncConversationDetailResource.Success(detailEntity.lastSender)
    }

    companion object {
        private const val ERROR_EMPTY_ROOM_ID = "Empty room ID"

        /**
         * Messages are ordered by updatedAt ascending. The reply id comes from the nested reply
         * message, and fileOriginalName takes the attachment's original file name.
         */
        private fun ConversationDetailEntity.toSyncedChats(): List<SyncedChat> =
            conversationDetails
                .sortedBy { it.updatedAt }
                .map { detail ->
                    SyncedChat(
                        messageUuid = detail.messageUuid,
                        replyMessageUuid = detail.replyMessageId?.messageUuid,
                        message = detail.message,
                        messageType = detail.messageType,
                        sender = detail.sender,
                        type = detail.type,
                        fileUrl = detail.fileMessageEntity?.fileUrl,
                        fileOriginalName = detail.fileMessageEntity?.fileOriginalName,
                        createdAt = detail.createdAt,
                    )
                }
    }
}
