/*
 * Declares the queries that read and change RoomDto rows, covering lookups, deletes, unread
 * counters and the chat-history list. The suspend functions run once per call, while the
 * Flow-returning queries emit again whenever the tables they read change. Deleting a room also
 * removes its ChatDto rows through the cascade declared on ChatDto.room_id.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import kotlinx.coroutines.flow.Flow

@Dao
interface RoomDao {
    @Query("SELECT * FROM RoomDto WHERE id = :id")
    suspend fun getRoom(id: Long): RoomDto?

    @Query("SELECT * FROM RoomDto WHERE uuid = :uuid")
    suspend fun getRoomByUuid(uuid: String): RoomDto?

    @Query("SELECT EXISTS(SELECT 1 FROM RoomDto WHERE id = :roomId)")
    suspend fun isExist(roomId: Long): Boolean

    @Insert
    suspend fun insert(room: RoomDto): Long

    @Query("DELETE FROM RoomDto WHERE id = :roomId")
    suspend fun deleteRoom(roomId: Long)

    @Query("DELETE FROM RoomDto WHERE id = :roomId")
    suspend fun deleteRoomById(roomId: Long)

    /**
     * An empty list matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM RoomDto WHERE id IN (:roomIds)")
    suspend fun deleteRooms(roomIds: List<Long>)

    @Query("DELETE FROM RoomDto")
    suspend fun deleteAll()

    /**
     * Rows are matched by uuid, and when no row has that uuid the update changes nothing and
     * raises no error.
     */
    @Query("UPDATE RoomDto SET status = :status, updated_at = :updatedAt, count_unread = :countUnread, message_type = :messageType WHERE uuid = :uuid")
    suspend fun updateRoomStatusByUuid(uuid: String, status: String, updatedAt: String, countUnread: Int, messageType: String)

    @Query("UPDATE RoomDto SET count_unread = :countUnread WHERE uuid = :uuid")
    suspend fun updateCountUnread(uuid: String, countUnread: Int)

    @Query("UPDATE RoomDto SET count_unread = 0 WHERE uuid = :uuid")
    suspend fun resetCountUnread(uuid: String)

    /**
     * If a row with the same key already exists, it is replaced by this one. The call returns the
     * rowid of the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(roomDto: RoomDto): Long

    @Query("UPDATE RoomDto SET id = :id, uuid = :uuid, status = :status, created_at = :createdAt, updated_at = :updatedAt WHERE id = :id")
    suspend fun update(id: Long, uuid: String, status: String, createdAt: String, updatedAt: String)

    @Query("UPDATE RoomDto SET status = :status WHERE id = :id")
    suspend fun update(id: Long, status: String)
    
    @Query(
    """
    SELECT 
        RoomDto.id AS roomId,
        RoomDto.uuid AS roomUuid,
        RoomDto.status AS status,
        RoomDto.created_at AS createdAt,
        RoomDto.updated_at, 
        ChatDto.message AS lastMessage,
        RoomDto.count_unread AS countUnread,
        RoomDto.message_type AS messageType
    FROM ChatDto INNER JOIN RoomDto 
        ON ChatDto.room_id = RoomDto.id 
        WHERE ChatDto.id IN (
            SELECT MAX(id) FROM ChatDto 
            GROUP BY room_uuid
        )
        AND RoomDto.message_type = :filteredChatType
        GROUP BY ChatDto.room_uuid 
        ORDER BY RoomDto.updated_at DESC
    """
    )
    /**
     * The inner join lists only rooms that have at least one chat. The subquery picks the newest
     * chat, by highest id, for each room_uuid, and rooms are kept only when message_type equals
     * the argument, which defaults to 1.
     */
    fun getChatHistoryLegacy(filteredChatType: Int = 1): Flow<List<ChatHistoryDto>>

    @Query(
    """
    SELECT 
        RoomDto.id AS roomId,
        RoomDto.uuid AS roomUuid,
        RoomDto.status AS status,
        RoomDto.created_at AS createdAt,
        RoomDto.updated_at, 
        ChatDto.message AS lastMessage,
        RoomDto.count_unread AS countUnread,
        RoomDto.message_type AS messageType
    FROM RoomDto
    LEFT JOIN ChatDto
        ON ChatDto.id = (
            SELECT MAX(id) FROM ChatDto 
            WHERE room_uuid = RoomDto.uuid
        )
    WHERE (RoomDto.message_type = 1 OR RoomDto.message_type = 3)
    AND RoomDto.status != 4
    GROUP BY RoomDto.uuid 
    ORDER BY RoomDto.updated_at DESC
    """
    )
    /**
     * The LEFT JOIN keeps rooms that have no chats and gives them a null lastMessage. For example,
     * a room with chats of id 5 and 9 joins chat 9. Only rooms with message_type 1 or 3 and a
     * status other than 4 are listed, with the most recent updated_at first.
     */
    fun getChatHistory(): Flow<List<ChatHistoryDto>>

    /**
     * Reading the room and its chats inside one transaction means both come from the same state of
     * the database.
     */
    @Transaction
    @Query("SELECT * FROM RoomDto WHERE id = :roomId")
    fun getRoomWithChats(roomId: Long): Flow<RoomWithChatsDto>
}
