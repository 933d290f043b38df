/*
 * Immutable value holding a customer's identifiers and contact details as non-null strings.
 */
package com.quavilio.insomnia.livechat.domain.chatform.model

data class CustomerSenderEntity(
    val uuid: String,
    val email: String,
    val name: String,
    val phone: String,
    val uniqueId: String
)
