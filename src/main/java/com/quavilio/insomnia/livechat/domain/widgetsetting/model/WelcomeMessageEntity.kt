/*
 * Holds a welcome message's title, label and description; all three are required when decoding
 * with kotlinx serialization.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomeMessageEntity(
    @SerialName("title")
    val title: String,
    @SerialName("label")
    val label: String,
    @SerialName("description")
    val description: String
)
