/*
 * Groups a customer's name and email, a phone that may be null, and any custom fields.
 */
package com.quavilio.insomnia.livechat.domain.chatform.model

data class CustomerInfo(
    val name: CustomerField,
    val email: CustomerField,
    val phone: CustomerField?,
    val customs: List<CustomerField>
)
