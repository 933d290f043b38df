/*
 * Represents one stored chat message: its room, uuids, text or file details, and integer codes for
 * status, sender and type. Only roomId and timeStamp must be given, and a new message defaults to
 * a text message that is still uploading.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ChatDto(

    @ColumnInfo
    val roomId: Long,

    @ColumnInfo
    val roomUuid: String? = null,

    @ColumnInfo
    val messageUuid: String? = null,

    @ColumnInfo
    val message: String? = null,

    @ColumnInfo
    val replyMessageUuid: String? = null,

    @ColumnInfo
    val fileUri: String? = null,

    @ColumnInfo
    val fileOriginalName: String? = null,

    @ColumnInfo
    val messageType: String = MessageType.MESSAGE_TYPE_TEXT,

    @ColumnInfo
    val uploadStatus: Int = UploadFileStatus.UPLOAD_STATUS_UPLOADING,

    @ColumnInfo val status: Int = 0,

    @ColumnInfo val sender: Int = 0,

    @ColumnInfo val type: Int = 0,

    @ColumnInfo
    val timeStamp: String
) {
    /**
     * This is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    @PrimaryKey
    var id: Long = 0
}
