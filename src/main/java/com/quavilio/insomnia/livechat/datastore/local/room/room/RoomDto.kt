/*
 * Room entity holding one chat room's stored state; RoomWithChatsDto embeds it and joins the
 * ChatDto rows whose roomId equals this id.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RoomDto(
    @PrimaryKey
    @ColumnInfo
    val id: Long = 0,
    @ColumnInfo
    val uuid: String,
    @ColumnInfo
    val status: String,
    @ColumnInfo
    val createdAt: String,
    @ColumnInfo
    val updatedAt: String,
    @ColumnInfo
    val countUnread: Int,
    @ColumnInfo()
    val messageType: String,
)
