/*
 * Defines the Room queries over chats_table, which stores chat messages by room. Reads come as
 * Flow lists that re-emit when the table changes, as a PagingSource for paged display, or as
 * one-shot suspend lists. Writes insert rows and then update them by primary key or by messageUuid
 * as a message gains a uuid, a room and a status. Rooms with few messages can be found and have
 * their chats deleted in one transaction.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChatDao {

    @Query("select * from chats_table ORDER BY timeStamp ASC")
    abstract fun getAll(): Flow<List<ChatDto>>

    @Query("select * from chats_table where roomId = :id ORDER BY timeStamp ASC")
    abstract fun getAllById(id: Int): Flow<List<ChatDto>>

    @Insert
    abstract suspend fun insert(chatDto: ChatDto): Long

    @Insert
    abstract suspend fun insertAll(chats: List<ChatDto>)

    @Delete
    abstract suspend fun delete(chatDto: ChatDto)

    @Query("select * from chats_table where roomId = :roomId order by timeStamp ASC")
    abstract fun getAllByRoomIdAsFlow(roomId: Long): Flow<List<ChatDto>>

    /**
     * Sorts newest first, unlike the other room queries, so the first page loaded holds the latest
     * messages.
     */
    @Query("select * from chats_table where roomId = :roomId order by timeStamp DESC")
    abstract fun getPagedChats(roomId: Long): PagingSource<Int, ChatDto>

    @Query("select * from chats_table where roomId = :roomId order by timeStamp ASC")
    abstract suspend fun getAllByRoomId(roomId: Long): List<ChatDto>

    /**
     * Returns only the message text, and the list is empty when no row has that uuid.
     */
    @Query("select message from chats_table where messageUuid = :replyMessageUuid")
    abstract suspend fun getReplyMessage(replyMessageUuid: String): List<String>

    @Query("select * from chats_table where messageUuid = :replyMessageUuid")
    abstract suspend fun getReplyMessageAll(replyMessageUuid: String): ChatDto

    @Query("delete from chats_table")
    abstract suspend fun deleteAll()

    @Query("delete from chats_table where roomId IN (:roomIds)")
    abstract suspend fun deleteChats(roomIds: List<Long>)

    @Query("delete from chats_table where messageUuid =:messageUuid")
    abstract suspend fun deleteChatByUuid(messageUuid: String)


    /**
     * Moves every message from one room to another: calling it with (5, 9) changes all rows with
     * roomId 5 to roomId 9.
     */
    @Query("UPDATE chats_table SET roomId = :newRoomId WHERE roomId = :oldRoomId")
    abstract suspend fun updateRoomId(oldRoomId: Long, newRoomId: Long)


    /**
     * The status argument takes one of the UploadFileStatus values. The row is matched by primary
     * key, not by uuid.
     */
    @Query("UPDATE chats_table SET uploadStatus=:status WHERE id = :id")
    abstract suspend fun updateUploadFileStatus(id: Long, status: Int)

    /**
     * Updates roomId, roomUuid and status of the chat with the given id (primary key).
     * */
    @Query("UPDATE chats_table SET roomId = :roomId,roomUuid = :roomUuid,status = :status WHERE id = :id")
    abstract suspend fun update(id: Long, roomId: Long,roomUuid: String, status: Int)


    /**
     * Updates messageUuid, roomId, roomUuid, status and timeStamp of the chat with the given id.
     * */
    @Query("UPDATE chats_table SET messageUuid=:messageUuid,roomId = :roomId,roomUuid = :roomUuid,status = :status,timeStamp = :timeMillis WHERE id = :id")
    abstract suspend fun update(id: Long, messageUuid: String, roomId: Long,roomUuid: String, status:Int,timeMillis: String)


    /**
     * Updates messageUuid and status of the chat with the given id.
     * */
    @Query("UPDATE chats_table SET messageUuid=:messageUuid,status = :status where id =:id")
    abstract suspend fun updateMessageUuid(id: Long, status: Int, messageUuid: String)

    /**
     * Unlike the id-based updates above, this overload finds the row by comparing messageUuid with
     * the id it is passed.
     */
    @Query("UPDATE chats_table SET status = :status where messageUuid =:id")
    abstract suspend fun update(id: Long, status: Int)

    @Query("Update chats_table set status =:status,timeStamp=:timeMillis where messageUuid =:id")
    abstract suspend fun update(id: Long, status: Int,timeMillis: String)
    /**
     * This also finds the row by messageUuid, and links the message to the message it replies to.
     */
    @Query("Update chats_table set replyMessageUuid =:replyMessageUuid where messageUuid =:id")
    abstract suspend fun updateReplyMessageUuid(id: Long,replyMessageUuid: String)


    /**
     * Deletes the chats of the rooms returned by [getUnfinishedChats].
     *
     * @param maxChatCount passed to [getUnfinishedChats]
     * @return A list of deleted room ids
     *
     * */
    @Transaction
    open suspend fun removeRoomWithEmptyChat(maxChatCount: Int): List<Long> {
        // The read and the delete run in one transaction, so the ids returned are the ones
        // deleted, with no other write between the two steps.
        val chatRoomToDelete = getUnfinishedChats(maxChatCount)
        deleteChats(chatRoomToDelete)
        return chatRoomToDelete
    }

    @Query(
        """select roomId from chats_table
        where roomId
        in (select roomId from chats_table group by roomId having count(id) <= :maxChatCount) 
        and messageType not in ('survey','email') ORDER BY timeStamp ASC ;
    """
    )
    /**
     * The limit is inclusive through count(id) <= :maxChatCount: with 2, a room with two messages
     * qualifies and a room with three does not. Rows whose messageType is survey or email are left
     * out of the result.
     */
    abstract suspend fun getUnfinishedChats(maxChatCount: Int): List<Long>


}
