/*
 * Connects the chat domain contract to three backends: a WebSocket data source for live
 * subscription and raw sends, a remote data source for posting messages, and the Room tables for
 * rooms and chats. The Room tables are reached through ChatLocalDataSource and also directly
 * through RoomDao and ChatDao. An outgoing message is first stored as a local temporary row with a
 * fresh random message UUID, and later calls patch that row's status, upload status and server
 * response. Reads map ChatDto rows into Chat, filling each reply preview with a second lookup on
 * the row's reply UUID. History sync upserts rooms by UUID before writing any chat that points at
 * them. Most write methods catch every Exception, report it to the tracker and return false or
 * nothing instead of throwing.
 */
package com.quavilio.insomnia.livechat.data.websocket.repository

import android.database.sqlite.SQLiteConstraintException
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.quavilio.insomnia.livechat.data.conversation.datasource.remote.ChatRemoteDataSource
import com.quavilio.insomnia.livechat.data.conversation.mapper.SendMessageMapper
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.data.websocket.datasource.local.ChatLocalDataSource
import com.quavilio.insomnia.livechat.data.websocket.datasource.remote.WebSocketRemoteDataSource
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDao
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDto
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import com.quavilio.insomnia.livechat.domain.chat.model.chat.SyncedChat
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.resource.websocket.WebSocketSubscriptionResource
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationHistoryEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Implements ChatRepository and forwards every RemoteRepositoryDelegate member to the injected
 * remoteRepositoryDelegate through Kotlin class delegation; this is where the dataSourceHandling
 * used by replyMessage comes from. roomDao and chatDao are used directly for UUID lookups,
 * upserts, unread counters and bulk deletes that do not go through chatLocalDataSource.
 */
internal class ChatRepositoryImpl(
    private val webSocketRemoteDataSource: WebSocketRemoteDataSource,
    private val chatRemoteDataSource: ChatRemoteDataSource,
    private val chatLocalDataSource: ChatLocalDataSource,
    // From the generic repository, we also need functions
    private val remoteRepositoryDelegate: RemoteRepositoryDelegate,
    private val sendMessageMapper: SendMessageMapper,
    private val insOmniaTracker: InsOmniaTracker,
    private val appDispatchers: AppDispatchers,
    private val roomDao: RoomDao,
    private val chatDao: ChatDao
) : ChatRepository, RemoteRepositoryDelegate by remoteRepositoryDelegate {
    /**
     * Returns the data source's flow unchanged, with no dispatcher switch or error handling added
     * here, so collectors receive exactly what the socket layer emits.
     */
    override suspend fun subscribe(customerSessionModuleId: String): Flow<WebSocketSubscriptionResource> =
        webSocketRemoteDataSource.subscribe(customerSessionModuleId = customerSessionModuleId)

    override suspend fun unSubscribe() =
        webSocketRemoteDataSource.unSubscribe()

    /**
     * The result of webSocketRemoteDataSource.send is passed through. Any Exception is reported
     * under the "[WebSocket]" tag and becomes false, so callers only check the Boolean.
     */
    override suspend fun sendToWebSocket(message: String): Boolean {
        return try {
            webSocketRemoteDataSource.send(message)
        } catch (exception: Exception) {
           insOmniaTracker.trackError("[WebSocket]", "sendtoWebSocket", exception)
            false
        }
    }

    /**
     * Sends through postCreateFirstMessage, with roomUuid and replyMessageId passed under the same
     * names. The delegated dataSourceHandling runs the call and converts the
     * response with sendMessageMapper into a DomainResource.
     */
    override suspend fun replyMessage(
        customerId: String,
        message: String,
        roomUuid: String,
        type: String,
        replyMessageId: String?,
        fileId: String?
    ): DomainResource<SendMessageEntity> = dataSourceHandling(
        callApi = {
            chatRemoteDataSource.postCreateFirstMessage(
                customerId = customerId,
                message = message,
                type = type,
                roomUuid = roomUuid,
                fileId = fileId,
                replyMessageId =  replyMessageId

            )
        },
        sendMessageMapper
    )

    /**
     * Stores an outgoing message before the server has it and returns the new row id. On failure
     * it returns a negative code instead: -99 for a constraint failure and -1 for any other error,
     * so callers can tell a missing room from other failures. The message UUID is made here with
     * UUID.randomUUID, so the caller only learns it by reading the row back.
     */
    override suspend fun addNewChatAsTemp(
        roomId: Long,
        roomUuid: String,
        message: String,
        replyMessageUuid: String?,
        status: Int,
        sender: Int,
        type: Int,
        timeMillis: String,
        uploadStatus: Int,
        fileUri: String?,
        fileName: String?,
        messageType: String
    ): Long {
        // The room id saved on the chat is the id of the room already stored under roomUuid, and
        // the caller's roomId is used only when no such room exists. For example, if the caller
        // passes 0 but room "abc" is stored with id 7, the chat gets roomId 7.
        return try {
            // Cek dulu apakah roomId-nya sudah benar-benar ada
            val actualRoomId = roomDao.getRoomByUuid(roomUuid)?.id ?: roomId

            println("actual room id ${actualRoomId}")

            val chatDto = ChatDto(
                roomId = actualRoomId, // Gunakan ID yang sudah dipastikan valid
                roomUuid = roomUuid,
                messageUuid = UUID.randomUUID().toString(),
                message = message,
                replyMessageUuid = replyMessageUuid,
                fileUri = fileUri,
                fileOriginalName = fileName,
                messageType = messageType,
                uploadStatus = uploadStatus,
                status = status,
                sender = sender,
                type = type,
                timeStamp = timeMillis
            )
            println("DEBUG SEND: fileUri = ${fileUri}, messageType = ${messageType}")
            // This return leaves the function with the inserted row id. If the insert throws,
            // control goes to one of the catch branches below instead.
            return chatLocalDataSource.insertAll(chatDto)
        } catch (e: SQLiteConstraintException) {
            // SQLiteConstraintException is thrown for any violated SQLite constraint, so every
            // constraint failure that reaches this branch returns -99, not only a foreign-key one.
            Log.e("DEBUG_CRASH", "Foreign Key Failed pada ChatDto: ${e.message}", e)
            println("failed to insert data  ${e.message}")
            e.printStackTrace()
            -99L // Kode khusus untuk Foreign Key Error
        } catch (exception: Exception) {
            // Tangkap error lokal lainnya
            Log.e("DEBUG_CRASH", "Gagal Insert Chat Temp: ${exception.message}", exception)
            println(" exception  to insert data  ${exception.message}")
            insOmniaTracker.trackError("[ChatRepository]", "addNewChatAsTemp", exception)
            // Exceptions of other types are still checked by their message text. A message
            // containing "SQLITE_CONSTRAINT_FOREIGNKEY" therefore still gives -99, while something
            // like "disk I/O error" or a null message gives -1.
            exception.printStackTrace()
            // Return ID khusus untuk membedakan error Foreign Key (-99) vs Error Lain (-1)
            if (exception.message?.contains("SQLITE_CONSTRAINT_FOREIGNKEY") == true) -99L else -1L
        }
    }

    /**
     * The fields are handed to RoomDto by position, so the parameter order here must match
     * RoomDto's constructor order. The returned value is whatever chatLocalDataSource.insert
     * returns.
     */
    override suspend fun addNewRoom(id: Long, uuid: String, status: String, createdAt: String, updatedAt: String,  countUnread: Int, messageType: String ): Long {
        val roomDto = RoomDto(id,uuid, status, createdAt, updatedAt, countUnread, messageType)
        return chatLocalDataSource.insert(roomDto)
    }

    override suspend fun getCachedChatsAsFlow(roomId: Long): Flow<List<Chat>> {
        // A roomId of 0 returns a one-shot flow holding an empty list without querying the
        // database.
        if (roomId == 0L) return flowOf(emptyList())

        // Every emission is remapped in full. For each row, getReplyMessage runs its own lookup,
        // so n rows with reply UUIDs cost n extra queries per emission. A null message or
        // messageUuid becomes an empty string.
        return chatLocalDataSource.getRoomWithChatsAsFlow(roomId).map { dtos ->
            dtos.map { dto ->
                Chat(
                    id = dto.id,
                    message = dto.message ?: "",
                    messageUuid = dto.messageUuid ?: "",
                    replyMessageId = dto.replyMessageUuid,
                    replyMessage = getReplyMessage(dto.replyMessageUuid),
                    status = dto.status,
                    sender = dto.sender,
                    type = dto.type,
                    timeStamp = dto.timeStamp,
                    fileUri = dto.fileUri,
                    fileOriginalName = dto.fileOriginalName,
                    uploadStatus = dto.uploadStatus,
                    messageType = dto.messageType
                )
            }
        }
    }

    /**
     * Does the same row-to-Chat mapping as the flow version but reads once. Reply lookups run one
     * after another, inside the list map.
     */
    override suspend fun getCachedChats(roomId: Long): List<Chat> {
        if (roomId == 0L) return emptyList()

        return chatLocalDataSource.getRoomWithChats(roomId = roomId).map { dto ->
            Chat(
                id = dto.id,
                message = dto.message ?: "",
                messageUuid = dto.messageUuid ?: "",
                replyMessageId = dto.replyMessageUuid,
                replyMessage = getReplyMessage(dto.replyMessageUuid),
                status = dto.status,
                sender = dto.sender,
                type = dto.type,
                timeStamp = dto.timeStamp,
                fileUri = dto.fileUri,
                fileOriginalName = dto.fileOriginalName,
                messageType = dto.messageType,
                uploadStatus = dto.uploadStatus
            )
        }
    }

    /**
     * The Pager calls the factory for a new PagingSource each time paging is invalidated. The map
     * over each page is a suspending lambda, which is why getReplyMessage can be called here even
     * though this function itself is not suspend.
     */
    override fun getPagedCachedChatsAsFlow(roomId: Long): Flow<PagingData<Chat>> {
        if (roomId == 0L) return flowOf(PagingData.empty())

        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = { chatLocalDataSource.getPagedChats(roomId = roomId) }
        ).flow.map { pagingData ->
            pagingData.map { dto ->
                Chat(
                    id = dto.id,
                    message = dto.message ?: "",
                    messageUuid = dto.messageUuid ?: "",
                    replyMessageId = dto.replyMessageUuid,
                    replyMessage = getReplyMessage(dto.replyMessageUuid),
                    status = dto.status,
                    sender = dto.sender,
                    type = dto.type,
                    timeStamp = dto.timeStamp,
                    fileUri = dto.fileUri,
                    fileOriginalName = dto.fileOriginalName,
                    uploadStatus = dto.uploadStatus,
                    messageType = dto.messageType
                )
            }
        }.flowOn(appDispatchers.io)
    }



    /**
     * The id is passed as the data source's roomId argument. The method returns true whenever the
     * update does not throw, so true does not prove that any row matched.
     */
    override suspend fun updateChatStatus(id: Long, status: Int): Boolean {
        return try {
            chatLocalDataSource.updateStatus(id = id, status = status)
            true
        }  catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateChatStatus", exc)
            exc.printStackTrace()
            false
        }
    }
    /**
     * Follows the same pattern: the status string goes to the data source's statusRoom, and any
     * Exception is tracked and returns false.
     */
    override suspend fun updateRoom(id: Long, status: String): Boolean {
        return try {
            chatLocalDataSource.updateRoom(id = id, status = status)
            true
        }  catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateRoom", exc)
            exc.printStackTrace()
            false
        }
    }

    /**
     * This overload also writes messageUuid, roomUuid and the timestamp. Here id is passed as the
     * data source's roomId and roomId as its roomStatus, so the argument mapping differs from the
     * two-argument overload.
     */
    override suspend fun updateChatStatus(
        id: Long,
        messageUuid: String,
        roomId: Long,
        roomUuid: String,
        status: Int,
        timeMillis: String
    ): Boolean {
        return try {
            chatLocalDataSource.updateStatus(id = id, messageUuid = messageUuid, roomId = roomId, status = status, timeMillis = timeMillis, roomUuid =  roomUuid  )
            true
        }  catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateChatStatus", exc)
            exc.printStackTrace()
            false
        }
    }

    /**
     * Hands both ids to the data source's oldRoomUuid and newRoomUuid arguments. It returns true
     * unless the call throws.
     */
    override suspend fun updateRoomId(oldRoomId: Long, newRoomId: Long): Boolean {
        return try {
            chatLocalDataSource.updateRoomId( oldRoomId =  oldRoomId, newRoomId =  newRoomId)
            true
        } catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateChatStatus", exc)
            exc.printStackTrace()
            false
        }
    }

    /**
     * Only the upload status column is targeted here, with id passed as the data source's roomId.
     * It returns false only when the update throws.
     */
    override suspend fun updateChatFileStatus(id: Long, status: Int): Boolean {
        return try {
            chatLocalDataSource.updateUploadFileStatus(id = id, status = status)
            true
        }  catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateChatFileStatus", exc)
            exc.printStackTrace()
            false
        }
    }

    /**
     * Stores the given replyMessageUuid for the row selected by id, which is passed as the data
     * source's roomId.
     */
    override suspend fun updateReplyMessageUuid(id: Long, replyMessageUuid: String): Boolean {
        return try {
            chatLocalDataSource.updateReplyMessageUuid(id = id, replyMessageUuid = replyMessageUuid)
            true
        } catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateReplyMessageUuid", exc)
            exc.printStackTrace()
            false
        }
    }

    /**
     * A null id returns null without a query. Otherwise the first element of the result is
     * returned, so several matches give the first one and no match gives null. A failed lookup
     * also gives null, so callers cannot tell "no reply" apart from "lookup failed".
     */
    override suspend fun getReplyMessage(replyMessageId: String?): String? {
        replyMessageId ?: return null

        return try {
            chatLocalDataSource.getReplyMessage(replyMessageId = replyMessageId).firstOrNull()
        } catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "getReplyMessage", exc)
            exc.printStackTrace()
            null
        }
    }

    /**
     * Does two lookups: first the replied-to row by its UUID, then that row's own reply text
     * through getReplyMessage. Nesting therefore goes only one level deep.
     */
    override suspend fun getReplyMessageAll(replyMessageId: String?): Chat? {
        replyMessageId ?: return null

        return try {
            val userReply = chatLocalDataSource.getReplyMessageAll(replyMessageId = replyMessageId)

            if (userReply == null) {
                return null
            }

            // Mapping hasil entity ke data class Chat yang aman dari Null
            return Chat(
                id = userReply.id,
                message = userReply.message ?: "",
                messageUuid = userReply.messageUuid ?: "",
                replyMessageId = userReply.replyMessageUuid,
                replyMessage = getReplyMessage(userReply.replyMessageUuid),
                status = userReply.status,
                sender = userReply.sender,
                type = userReply.type,
                timeStamp = userReply.timeStamp,
                fileUri = userReply.fileUri,
                fileOriginalName = userReply.fileOriginalName,
                messageType = userReply.messageType,
                uploadStatus = userReply.uploadStatus
            )
        } catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "getReplyMessageAll", exc)
            exc.printStackTrace()
            null
        }
    }

    /**
     * Unlike most methods here, this one has no try, so database errors reach the caller.
     */
    override suspend fun getRoom(id: Long): RoomDto? {
        // Langsung mengembalikan hasil dari DataSource tanpa filter tambahan
        return chatLocalDataSource.getRoom(id = id)
    }

    /**
     * The roomUuid string is passed as the DAO's roomId argument. A failure is tracked and
     * swallowed, and the method returns Unit either way, so callers cannot detect it.
     */
    override suspend fun updateCountUnread(roomUuid: String, countUnread: Int){
        try {
            roomDao.updateCountUnread(uuid = roomUuid, countUnread =  countUnread )
        } catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateCountUnread", exc)
            exc.printStackTrace()
        }
    }

    /**
     * Uses the same swallow-and-track pattern as updateCountUnread, going straight to RoomDao.
     */
    override suspend fun resetCountUnread(roomUuid: String) {
        try {
            roomDao.resetCountUnread(uuid = roomUuid)
        }  catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "resetCountUnread", exc)
            exc.printStackTrace()
        }
    }

    /**
     * Has no error handling, so a thrown query reaches the caller, and null means no room is
     * stored under that UUID.
     */
    override suspend fun getRoomByUuid(uuid: String): RoomDto? {
       return  chatLocalDataSource.getRoomByUuid(uuid = uuid)
    }

    /**
     * Passes the data source's flow through unchanged, with no mapping or dispatcher change.
     */
    override fun getChatHistory(): Flow<List<ChatHistoryDto>> {
        return chatLocalDataSource.getChatHistory()
    }

    /**
     * This overload rewrites the uuid and both time strings as well as the status, using the data
     * source's createAt and updateAt argument names.
     */
    override suspend fun updateRoom(
        id: Long,
        uuid: String,
        status: String,
        createdAt: String,
        updatedAt: String
    ): Boolean {
        return try {
            chatLocalDataSource.updateRoom(
                id = id,
                uuid = uuid,
                status = status,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
            true
        } catch (e: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateRoom with uuid", e)
            e.printStackTrace()
            false
        }
    }

    /**
     * In this overload, id is passed as the data source's messageUuid argument and roomId as its
     * roomId.
     */
    override suspend fun updateChatStatus(
        id: Long,
        roomId: Long,
        roomUuid: String,
        status: Int
    ): Boolean {
        return try {
            chatLocalDataSource.updateStatus(
                id = id,
                roomId = roomId,
                roomUuid = roomUuid,
                status = status
            )
            true
        } catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateChatStatus", exc)
            exc.printStackTrace()
            false
        }
    }

    /**
     * Marks a locally stored chat as accepted by the server. Here id is passed as the data
     * source's roomUuid argument, alongside the server's messageUuid.
     */
    override suspend fun updateChatAfterSuccessResponse(id: Long, messageUuid: String): Boolean {
        return try {
            chatLocalDataSource.updateChatSuccessResponse(id = id, messageUuid = messageUuid)
            true
        } catch (exc: Exception) {
            insOmniaTracker.trackError("[ChatRepository]", "updateChatAfterSuccessResponse", exc)
            exc.printStackTrace()
            false
        }
    }

    /**
     * Calls ChatDao directly without a try, so database errors reach the caller.
     */
    override suspend fun deleteChatByUuid(messageUuid: String) {
        chatDao.deleteChatByUuid(messageUuid)
    }

    /**
     * Has no error handling, as with removeRoom and removeRoomWithEmptyChat below.
     */
    override suspend fun deleteRoom(roomId: Long) {
        chatLocalDataSource.deleteRoom(roomId = roomId)
    }

    override suspend fun removeRoom(roomId: Long) {
        chatLocalDataSource.removeRoom(roomId)
    }
    override suspend fun removeRoomWithEmptyChat() {
        chatLocalDataSource.removeRoomWithEmptyChat()
    }

    /**
     * Upserts a room by its UUID. A missing room is inserted with id 0, and the result of
     * insertOrReplace is returned as its id. An existing room is updated by UUID and keeps its
     * stored id, which is returned unchanged.
     */
    override suspend fun insertOrUpdateRoomFromHistory(
        uuid: String,
        status: String,
        createdAt: String,
        countUnread: Int,
        messageType: String
    ): Long {
        val existingRoom = roomDao.getRoomByUuid(uuid)

        if (existingRoom == null) {
            val newRoom = RoomDto(
                id = 0,
                uuid = uuid,
                status = status,
                createdAt = createdAt,
                // Anggap lastChatTimestamp-nya sama dengan createdAt saat awal load history
                updatedAt = createdAt,
                countUnread = countUnread,
                messageType = messageType
            )
            // lastChatTimestamp starts equal to createdAt, so a freshly synced room sorts by its
            // creation time until a chat updates it.
            return roomDao.insertOrReplace(newRoom)
        } else {
            // Ambil ID integer-nya untuk di-update
            val roomIdInt = existingRoom.id

            roomDao.updateRoomStatusByUuid(
                uuid = uuid,
                status = status,
                updatedAt = createdAt,
                countUnread = countUnread,
                messageType = messageType
            )

            return roomIdInt
        }
    }

    /**
     * Deletes every incoming messageUuid first, one DAO call per chat, and then bulk-inserts the
     * list. Re-syncing the same history therefore replaces rows instead of duplicating them.
     */
    override suspend fun insertHistoryChats(roomId: Long,
                                            roomUuid: String, chats: List<SyncedChat>) {
        // Bersihkan dulu UUID yang sama biar database bersih
        chats.forEach { chatDao.deleteChatByUuid(it.messageUuid) }

        // Every history chat is stored with uploadStatus 1 and status 1, whatever its earlier
        // local state. For example, syncing UUIDs "a" and "b" when "a" is already stored deletes
        // "a" and writes both again with those values.
        val chatDtos = chats.map { chat ->
            ChatDto(
                roomId = roomId,
                roomUuid = roomUuid,
                messageUuid = chat.messageUuid,
                message = chat.message,
                replyMessageUuid = chat.replyMessageUuid,
                fileUri = chat.fileUrl,
                fileOriginalName = chat.fileOriginalName,
                messageType = chat.messageType,
                uploadStatus = 1, // Anggap history itu sudah sukses
                status = 1,
                sender = chat.sender,
                type = chat.type,
                timeStamp = chat.createdAt
            )
        }

        // Insert langsung ke tabel chat
        chatDao.insertAll(chatDtos)
    }

    /**
     * Handles each item in order: it upserts the room by UUID, then writes at most one chat row
     * for that room's last message.
     */
    override suspend fun syncHistoryToLocal(historyList: List<ConversationHistoryEntity>) {
        historyList.forEach { historyItem ->
            // 1. Cari Room berdasarkan UUID
            val existingRoom = roomDao.getRoomByUuid(historyItem.roomUuid)

            // Repeats insertOrUpdateRoomFromHistory inline. The value of the if-expression is the
            // room id used by the chat rows below: the insert's return value for a new room, or
            // the stored id for an existing one.
            val roomIdInt: Long = if (existingRoom == null) {
                // Buat Room Baru jika belum ada di HP
                val newRoom = RoomDto(
                    id = 0,
                    uuid = historyItem.roomUuid,
                    status = historyItem.status,
                    createdAt = historyItem.createdAt,
                    updatedAt = historyItem.createdAt,
                    countUnread = historyItem.countUnread,
                    messageType = historyItem.messageType
                )
                roomDao.insertOrReplace(newRoom)
            } else {
                // Update Room yang sudah ada
                roomDao.updateRoomStatusByUuid(
                    uuid = historyItem.roomUuid,
                    status = historyItem.status,
                    updatedAt = historyItem.createdAt,
                    countUnread = historyItem.countUnread,
                    messageType = historyItem.messageType
                )
                existingRoom.id
            }

            // 2. Masukkan Chat Terakhir ke tabel ChatDto
            if (historyItem.lastMessage.isNotEmpty()) {
                // Tentukan UUID untuk pesan ini. Gunakan dari entity, atau buat dummy jika kosong.
                val targetLastMessageUuid = if (historyItem.lastMessageUuid.isNotEmpty()) {
                    // Without a server UUID, a fixed fallback id is used. For room "r1" it is
                    // "history_r1", so repeated syncs produce the same UUID and the existence
                    // check below skips the second insert.
                    historyItem.lastMessageUuid
                } else {
                    "history_${historyItem.roomUuid}"
                }

                // Gunakan waktu pesan asli dari API histori jika ada, jika tidak pakai waktu pembuatan room
                val targetMessageTime = if (historyItem.lastMessageTime.isNotEmpty()) {
                    historyItem.lastMessageTime
                } else {
                    historyItem.createdAt
                }

                // Ambil pesan-pesan yang sudah ada di room ini untuk cek duplikat secara manual
                val existingMessages = chatDao.getAllByRoomId(roomIdInt)

                // The duplicate check loads every chat in the room and compares UUIDs in memory,
                // so its cost grows with the room's size.
                val isAlreadyExists = existingMessages.any { it.messageUuid == targetLastMessageUuid }

                if (!isAlreadyExists) {
                    // The synthesized last message always has sender 1, type 2, status 1 and
                    // uploadStatus 0, with no file or reply. It carries only the text and time
                    // taken from the history item.
                    val historyChat = ChatDto(
                        roomId = roomIdInt,
                        roomUuid = historyItem.roomUuid,
                        messageUuid = targetLastMessageUuid,
                        message = historyItem.lastMessage,
                        uploadStatus = 0,
                        status = 1,
                        replyMessageUuid = null,
                        fileUri = null,
                        messageType = historyItem.messageType,
                        sender = 1,
                        type = 2,
                        timeStamp = targetMessageTime
                    )

                    chatDao.insert(historyChat)
                }
            } else {
                // Tanpa pesan terakhir: tetap simpan entri chat dengan data dari history
                val historyChat = ChatDto(
                    roomId = roomIdInt,
                    roomUuid = historyItem.roomUuid,
                    messageUuid = historyItem.lastMessageUuid,
                    message = historyItem.lastMessage,
                    uploadStatus = 0,
                    status = 1,
                    replyMessageUuid = null,
                    fileUri = null,
                    messageType = historyItem.messageType,
                    sender = 1,
                    type = 2,
                    timeStamp = historyItem.createdAt
                )

                // This branch runs when lastMessage is empty and inserts without the duplicate
                // check. It stores the raw lastMessageUuid, an empty message and createdAt as the
                // timestamp. Whether repeating it conflicts depends on how ChatDao.insert handles
                // conflicts.
                chatDao.insert(historyChat)
            }
        }
    }

    /**
     * Removes chats before rooms, so no chat row is left pointing at a room that has already been
     * deleted. This method is not an override and is reached only through ChatRepositoryImpl
     * itself.
     */
    suspend fun clearHistory() {
        chatDao.deleteAll()
        roomDao.deleteAll()
    }
}
