package com.quavilio.insomnia.livechat.datastore.local.room.room

import androidx.room.Embedded
import androidx.room.Relation
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto

// The relation makes Room load the list of ChatDto that belongs to the given room id
data class RoomWithChatsDto(
    @Embedded
    val room: RoomDto,
    @Relation(
        entity = ChatDto::class,
        parentColumn = "id",
        entityColumn = "roomId"
    )
    val chats: List<ChatDto>? = emptyList()
)
