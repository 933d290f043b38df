/*
 * Holds a link's title, description, optional image address and target address.
 */
package com.quavilio.insomnia.livechat.libs.uikit.model

data class LinkMetadata(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val url: String
)
