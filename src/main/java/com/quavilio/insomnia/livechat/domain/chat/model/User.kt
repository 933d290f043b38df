/*
 * Serializable user record pairing a string id with a username.
 */
package com.quavilio.insomnia.livechat.domain.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String,
    val username: String
)
