/*
 * Models what a WebSocket subscription flow can emit: subscription state changes, each received
 * message, and two failure kinds that carry their cause.
 */
package com.quavilio.insomnia.livechat.domain.chat.resource.websocket

import com.quavilio.insomnia.livechat.domain.chat.model.chat.ReceiveMessageEntity

sealed class WebSocketSubscriptionResource {
    object Subscribed: WebSocketSubscriptionResource()
    object UnSubscribed: WebSocketSubscriptionResource()
    data class ReceiveMessage(val receiveMessageEntity: ReceiveMessageEntity): WebSocketSubscriptionResource()
    data class Failed(
        val throwable: Throwable
    ): WebSocketSubscriptionResource()
    /**
     * ConnectWebSocketUseCase emits this when no module ID is available.
     */
    data class FailedConnect(
        val throwable: Throwable
    ): WebSocketSubscriptionResource()
}
