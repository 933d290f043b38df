/*
 * Wraps the chat and room Room DAOs so callers can read and write local chat data from coroutines.
 * Each suspend method moves its DAO call onto the io dispatcher with withContext, and the Flow
 * methods shift their upstream work there with flowOn. Some room reads and deletes catch any
 * exception, report it to the tracker and then return null or finish normally. No state is kept
 * here beyond the injected DAOs, so calls need no fixed order.
 */
package com.quavilio.insomnia.livechat.data.websocket.datasource.local

import androidx.paging.PagingSource
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDao
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDto
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The tracker is used only inside the catch blocks of the room lookups and deletions.
 */
class ChatLocalDataSource(
    private val chatDao: ChatDao,
    private val roomDao: RoomDao,
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker,
) {

    suspend fun updateRoom(
        id: Long,
        uuid: String,
        status: String,
        createdAt: String,
        updatedAt: String,
    ) {
        // The timestamps are passed through as strings without any parsing or checking.
        withContext(appDispatchers.io) {
            roomDao.update(id, uuid, status, createdAt, updatedAt)
        }
    }

    suspend fun updateStatus(id: Long, status: Int) {
        // The updateStatus overloads differ only in how many columns they hand to chatDao.update;
        // each one forwards its arguments unchanged.
        withContext(appDispatchers.io) { chatDao.update(id, status) }
    }

    suspend fun updateRoom(id: Long, status: String) {
        withContext(appDispatchers.io) { roomDao.update(id, status) }
    }

    suspend fun updateStatus(id: Long, roomId: Long, roomUuid: String, status: Int) {
        withContext(appDispatchers.io) { chatDao.update(id, roomId, roomUuid, status) }
    }

    suspend fun updateStatus(
        id: Long,
        messageUuid: String,
        roomId: Long,
        roomUuid: String,
        status: Int,
        timeMillis: String
    ) {
        withContext(appDispatchers.io) {
            chatDao.update(id, messageUuid, roomId, roomUuid, status, timeMillis)
        }
    }

    // Room operations
    suspend fun insert(room: RoomDto) = withContext(appDispatchers.io) { roomDao.insert(room) }

    /**
     * The result is whatever roomDao.isExist returns, read on the io dispatcher.
     */
    suspend fun isRoomAvailable(roomId: Long) = withContext(appDispatchers.io) { roomDao.isExist(roomId) }

    suspend fun getRoom(id: Long): RoomDto? =
        withContext(appDispatchers.io) {
            // Any failure becomes null, so a caller cannot tell a room that does not exist from a
            // query that threw.
            try {
                roomDao.getRoom(id)
            } catch (e: Exception) {
                insOmniaTracker.trackError("[ChatRepository]", "getRoom", e)
                null
            }
        }

    suspend fun getRoomByUuid(uuid: String): RoomDto? =
        withContext(appDispatchers.io) {
            try {
                roomDao.getRoomByUuid(uuid)
            } catch (e: Exception) {
                insOmniaTracker.trackError("[ChatRepository]", "getRoomByUUID", e)
                null
            }
        }

    /**
     * The error is logged and swallowed, so the caller sees normal completion whether or not the
     * delete succeeded.
     */
    suspend fun removeRoom(roomId: Long) {
        withContext(appDispatchers.io) {
            try {
                roomDao.deleteRoom(roomId)
            } catch (e: Exception) {
                insOmniaTracker.trackError("[ChatRepository]", "removeRoom: $roomId", e)
                e.printStackTrace()
            }
        }
    }

    suspend fun deleteRoom(roomId: Long) {
        withContext(appDispatchers.io) {
            try {
                roomDao.deleteRoomById(roomId)
            } catch (e: Exception) {
                insOmniaTracker.trackError("[ChatRepository]", "deleteRoom: $roomId", e)
                e.printStackTrace()
            }
        }
    }

    /**
     * flowOn affects only the upstream DAO flow, while the collector keeps its own context.
     */
    fun getChatHistory(): Flow<List<ChatHistoryDto>> = roomDao.getChatHistory().flowOn(appDispatchers.io)

    suspend fun removeRoomWithEmptyChat() {
        withContext(appDispatchers.io) {
            try {
                // The ids returned here feed straight into roomDao.deleteRooms. If this call
                // throws, no rooms are deleted. If deleteRooms throws, the fetched list is simply
                // dropped.
                val list = chatDao.removeRoomWithEmptyChat(2)
                roomDao.deleteRooms(list)
            } catch (e: Exception) {
                insOmniaTracker.trackError("[ChatRepository]", "removeRoomWithEmptyChat", e)
                e.printStackTrace()
            }
        }
    }

    // Chat operations
    fun getRoomWithChatsAsFlow(roomId: Long): Flow<List<ChatDto>> =
        chatDao.getAllByRoomIdAsFlow(roomId).flowOn(appDispatchers.io)

    /**
     * This is the one-shot read matching the Flow in getRoomWithChatsAsFlow, for callers that do
     * not need updates.
     */
    suspend fun getRoomWithChats(roomId: Long) =
        withContext(appDispatchers.io) { chatDao.getAllByRoomId(roomId) }

    suspend fun insertAll(chatDto: ChatDto) = withContext(appDispatchers.io) { chatDao.insert(chatDto) }

    /**
     * There is no withContext here because this is not a suspend call. It only returns the DAO's
     * PagingSource, which loads pages later.
     */
    fun getPagedChats(roomId: Long): PagingSource<Int, ChatDto> = chatDao.getPagedChats(roomId)
    suspend fun getReplyMessage(replyMessageId: String) =
        withContext(appDispatchers.io) { chatDao.getReplyMessage(replyMessageId) }

    suspend fun getReplyMessageAll(replyMessageId: String) =
        withContext(appDispatchers.io) { chatDao.getReplyMessageAll(replyMessageId) }

    suspend fun updateUploadFileStatus(id: Long, status: Int) {
        withContext(appDispatchers.io) { chatDao.updateUploadFileStatus(id, status) }
    }

    suspend fun updateReplyMessageUuid(id: Long, replyMessageUuid: String) {
        withContext(appDispatchers.io) { chatDao.updateReplyMessageUuid(id, replyMessageUuid) }
    }

    suspend fun updateChatSuccessResponse(id: Long, messageUuid: String) {
        // A fixed status of 1 is always written along with the server's message uuid.
        withContext(appDispatchers.io) { chatDao.updateMessageUuid(id, 1, messageUuid) }
    }

    suspend fun updateRoomId(oldRoomId: Long, newRoomId: Long) {
        // Both ids are forwarded as given to chatDao.updateRoomId.
        withContext(appDispatchers.io) { chatDao.updateRoomId(oldRoomId, newRoomId) }
    }
}
