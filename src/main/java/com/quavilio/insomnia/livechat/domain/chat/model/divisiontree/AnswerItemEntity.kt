/*
 * Immutable answer entry with a sequence number and division fields, serializable through
 * kotlinx.serialization.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.divisiontree

import kotlinx.serialization.Serializable

@Serializable
data class AnswerItemEntity(
    val sequence: Int,
    val answerId: String,
    val divisionName: String,
    val divisionDisplay: String
)
