/*
 * Link preview data as the customer-side bubble previews give it: id, title, description, image
 * address, target address and whether the link is flagged unsafe.
 */
package com.quavilio.insomnia.livechat.libs.uikit.model

data class LinkPreviewInfo(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val url: String,
    val isLinkUnsafe: Boolean
)
