/*
 * Serializable profile style record whose six fields, colors and photo included, are all required
 * non-null strings.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileStyleEntity(
	val title: String, 
	val name: String, 
    val description: String,
    val stylePhoto: String,
    val themeColor: String,
    val textColor: String
)
