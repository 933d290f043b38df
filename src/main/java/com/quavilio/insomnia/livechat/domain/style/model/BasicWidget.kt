/*
 * Serializable pair of primary and text color strings, visible only within its Kotlin module.
 */
package com.quavilio.insomnia.livechat.domain.style.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicWidget(
    val primaryColor: String,
    val textColor: String,
)
