/*
 * Holds contact form settings as a kotlinx.serialization data class, grouping the optional
 * standard fields with custom ones.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

/**
 * Name, email and phone may be null, while customs is a non-null list that may be empty.
 */
@Serializable
data class ContactFormEntity(
    val useContactForm : Boolean,
    val description: String,
    val name : ContactNameType?,
    val email : ContactEmailType?,
    val phone : ContactPhoneType?,
    val customs : List<ContactCustomType>
)
