/*
 * Shared string constants: two notification channel ids and a wildcard document MIME type.
 */
package com.quavilio.insomnia.livechat.data.uploadfile.utils

object Constant {
    const val DOWNLOAD_NOTIF_CHANNEL_ID = "InterActive_InsOmnia_GROUP_ID"
    const val CHAT_NOTIF_CHANNEL_ID = "insomnia_chat_notification_channel"
    const val CONTENT_TYPE_DOCUMENT = "application/*"
}
