/*
 * Serializable value pairing a uuid with a name and a field string, compared by all three.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactCustomType(
    val uuid: String,
    val name: String,
    val field: String
)
