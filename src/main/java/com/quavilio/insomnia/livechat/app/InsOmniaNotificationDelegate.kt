/*
 * Checks incoming push data for the live-chat type and hands its title, body and room id to the
 * messaging service, which builds the visible notification.
 */
package com.quavilio.insomnia.livechat.app

import android.content.Context

import com.quavilio.insomnia.livechat.features.notification.service.InsOmniaMessagingService

class InsOmniaNotificationDelegate {
    companion object {
        fun handleMessage(context: Context, data: Map<String, String>) {
            // Payloads of any other type are ignored, and missing keys are passed on as empty
            // strings rather than null.
            if (data["type"].orEmpty() == "insomnia_live_chat_widget") {
                val title = data["title"].orEmpty()
                val body = data["body"].orEmpty()
                val roomUuid = data["conversation_room_uuid"].orEmpty()
                println("notification delegate execute and the data's $data")
                InsOmniaMessagingService().showNotificationPublic(
                    title = title,
                    body = body,
                    roomUuid = roomUuid,
                    context = context
                )
            }
        }
    }
}
