/*
 * Has the same three-string shape as ContactCustomType, but as a separate type, so neither can be
 * passed where the other is expected.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactEmailType(
    val uuid: String,
    val name: String,
    val field: String
)
