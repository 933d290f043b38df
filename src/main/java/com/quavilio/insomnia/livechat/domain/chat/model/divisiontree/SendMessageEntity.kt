package com.quavilio.insomnia.livechat.domain.chat.model.divisiontree

import kotlinx.serialization.Serializable

/**
 * 分类树的发送消息实体，包含消息及其聊天室
 */
@Serializable
data class SendMessageEntity(
    val message: DivisionTreeMessageEntity,
    val chatRoom: DivisionTreeChatRoomEntity
)
