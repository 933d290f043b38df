package com.quavilio.insomnia.livechat.domain.chat.model.divisiontree

import kotlinx.serialization.Serializable

/**
 * 分类树的消息数据实体
 */
@Serializable
data class DivisionTreeMessageEntity(
    val id: Int,
    val uuid: String,
    val message: String,
    val type: String,
    val createdAt: String,
    val updatedAt: String
)
