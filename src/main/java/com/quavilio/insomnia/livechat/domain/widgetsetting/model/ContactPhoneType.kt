/*
 * Serializable record of a contact phone type, holding its uuid, name and field as strings.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactPhoneType(
	val uuid: String, 
	val name: String, 
    val field: String
)
