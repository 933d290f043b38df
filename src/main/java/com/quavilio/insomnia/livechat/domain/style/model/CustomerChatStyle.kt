/*
 * Holds a serializable pair of bubble and text color strings, in hex form such as #0095EB in
 * ChatStyle.DEFAULT.
 */
package com.quavilio.insomnia.livechat.domain.style.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerChatStyle(
    val bubbleColor: String,
    val bubbleTextColor: String
)
