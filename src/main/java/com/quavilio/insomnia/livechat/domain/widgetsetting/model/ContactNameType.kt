/*
 * Serializable contact form name field made of uuid, name and field strings.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactNameType (
    val uuid: String,
    val name : String,
    val field : String,
)
