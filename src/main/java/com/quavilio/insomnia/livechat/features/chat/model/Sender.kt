/*
 * Who sent a message in the document bubble previews: a display name, its roles and an id.
 */
package com.quavilio.insomnia.livechat.features.chat.model

data class Sender(
    val name: String,
    val roles: List<String>,
    val sender_id: String
)
