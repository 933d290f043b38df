/*
 * Link preview data as the agent-side bubble previews give it: title, kind of preview, domain,
 * description, target address and image address.
 */
package com.quavilio.insomnia.livechat.libs.uikit.model

data class LinkPreviewEntity(
    val title: String,
    val previewType: String,
    val domain: String,
    val description: String,
    val url: String,
    val imageUrl: String
)
