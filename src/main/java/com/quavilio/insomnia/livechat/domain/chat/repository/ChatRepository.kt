/*
 * Declares the contract for chat storage and transport: suspend functions that read and write
 * rooms and chat rows keyed by Long ids or String uuids, reactive reads returned as Flow or paged
 * Flow, and calls that subscribe to, send over and leave a web socket. Network replies come back
 * wrapped in DomainResource, while most local writes report only a Boolean.
 */
package com.quavilio.insomnia.livechat.domain.chat.repository

import androidx.paging.PagingData
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDto
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import com.quavilio.insomnia.livechat.domain.chat.model.chat.SyncedChat
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.resource.websocket.WebSocketSubscriptionResource
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationHistoryEntity
import kotlinx.coroutines.flow.Flow

interface ChatRepository {
    suspend fun getCachedChats(roomId: Long): List<Chat>
    suspend fun getCachedChatsAsFlow(roomId: Long): Flow<List<Chat>>
    /**
     * Not a suspend function, so it can be called outside a coroutine; pages arrive only as the
     * returned Flow is collected.
     */
    fun getPagedCachedChatsAsFlow(roomId: Long): Flow<PagingData<Chat>>
    /**
     * Takes both a numeric id and a uuid, so the room can later be found through either getRoom or
     * getRoomByUuid.
     */
    suspend fun addNewRoom(id: Long, uuid: String, status: String, createdAt: String, updatedAt: String, countUnread: Int, messageType: String): Long
    suspend fun getRoom(id: Long): RoomDto?
    suspend fun getRoomByUuid(uuid: String): RoomDto?
    /**
     * This overload changes only the status; the next one also rewrites the uuid and both
     * timestamps for the same id.
     */
    suspend fun updateRoom(id: Long, status: String): Boolean
    suspend fun updateRoom(id: Long, uuid: String, status: String, createdAt: String, updatedAt: String): Boolean
    /**
     * Only roomId through timeMillis are required; upload status, file fields and messageType have
     * defaults, so a plain text message passes none of them.
     */
    suspend fun addNewChatAsTemp(
        roomId: Long,
        roomUuid: String,
        message: String,
        replyMessageUuid: String?,
        status: Int,
        sender: Int,
        type: Int,
        timeMillis: String,
        uploadStatus: Int = -2,
        fileUri: String? = null,
        fileName: String? = null,
        messageType: String = "text"
    ): Long

    suspend fun updateChatAfterSuccessResponse(id: Long, messageUuid: String): Boolean
    /**
     * One of three updateChatStatus overloads: this one sets the status alone, the next also sets
     * room id and uuid, and the six-argument one further sets message uuid and time.
     */
    suspend fun updateChatStatus(id: Long, status: Int): Boolean
    suspend fun updateChatStatus(id: Long, roomId: Long, roomUuid: String, status: Int): Boolean
    suspend fun updateChatFileStatus(id: Long, status: Int): Boolean
    suspend fun updateRoomId(oldRoomId: Long, newRoomId: Long): Boolean
    suspend fun updateReplyMessageUuid(id: Long, replyMessageUuid: String): Boolean
    /**
     * Both lookups accept a null id, so a chat's optional reply reference can be passed straight
     * in; this one returns a String, the next a whole Chat.
     */
    suspend fun getReplyMessage(replyMessageId: String?): String?
    suspend fun getReplyMessageAll(replyMessageId: String?): Chat?
    suspend fun deleteChatByUuid(messageUuid: String)
    suspend fun updateChatStatus(
        id: Long,
        messageUuid: String,
        roomId: Long,
        roomUuid: String,
        status: Int,
        timeMillis: String
    ): Boolean

    suspend fun removeRoom(roomId: Long)
    suspend fun subscribe(customerSessionModuleId: String): Flow<WebSocketSubscriptionResource>
    suspend fun unSubscribe()
    suspend fun deleteRoom(roomId: Long)
    suspend fun removeRoomWithEmptyChat()
    suspend fun sendToWebSocket(message: String): Boolean
    /**
     * Unlike the Boolean from sendToWebSocket, the result wraps a SendMessageEntity in
     * DomainResource; replyMessageId has no default and must be passed, even as null.
     */
    suspend fun replyMessage(
        customerId: String,
        message: String,
        roomUuid: String,
        type: String = "text",
        replyMessageId: String?,
        fileId: String? = null,
    ): DomainResource<SendMessageEntity>

    fun getChatHistory(): Flow<List<ChatHistoryDto>>

    /**
     * These methods merge server history into local storage; insertOrUpdateRoomFromHistory returns
     * a Long, the same type this method takes as roomId.
     */
    suspend fun insertHistoryChats(roomId: Long, roomUuid: String, chats: List<SyncedChat>)
    suspend fun updateCountUnread(roomUuid: String, countUnread: Int)
    suspend fun resetCountUnread(roomUuid: String)
    suspend fun insertOrUpdateRoomFromHistory(uuid: String, status: String, createdAt: String, countUnread: Int, messageType: String): Long
    suspend fun syncHistoryToLocal(historyList: List<ConversationHistoryEntity>)
}
