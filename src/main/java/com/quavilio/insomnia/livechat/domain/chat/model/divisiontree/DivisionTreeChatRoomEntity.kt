/*
 * Carries one chat room's ids, timestamps, status and customer sender uuid as immutable,
 * serializable values.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.divisiontree

import kotlinx.serialization.Serializable

@Serializable
data class DivisionTreeChatRoomEntity(
    val id: Long,
    val uuid: String,
    val createdAt: String,
    val updatedAt: String,
    val status: String,
    val customerSenderUuid: String,
)
