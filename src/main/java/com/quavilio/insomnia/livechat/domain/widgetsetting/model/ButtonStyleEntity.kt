/*
 * Serializable button style holding a type, an icon and a label that may be null.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class ButtonStyleEntity(
    val type: String,
    val icon: String,
    val label: String?
)
