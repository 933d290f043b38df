/*
 * Serializable pair of a token string and its integer expireIn value.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.session

import kotlinx.serialization.Serializable

@Serializable
data class TokenEntity(
    val token: String,
    val expireIn: Int
)
