/*
 * Holds a link's title, description, optional image address and target address, and the site it
 * comes from when known.
 */
package com.quavilio.insomnia.livechat.libs.uikit.model

data class LinkMetadata(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val url: String,
    val source: String? = null
)
