/*
 * Passes subscribing, sending and unsubscribing straight through to WebSocketService, adding no
 * state or handling of its own.
 */
package com.quavilio.insomnia.livechat.data.websocket.datasource.remote

import com.quavilio.insomnia.livechat.data.websocket.api.WebSocketService
import com.quavilio.insomnia.livechat.domain.chat.resource.websocket.WebSocketSubscriptionResource
import kotlinx.coroutines.flow.Flow

class WebSocketRemoteDataSource(
    private val webSocketService: WebSocketService,
) {
    fun subscribe(customerSessionModuleId: String): Flow<WebSocketSubscriptionResource> =
        webSocketService.subscribe(customerSessionModuleId)

    /**
     * The Boolean is whatever the service reports for the send; this class neither retries nor
     * queues.
     */
    suspend fun send(message: String): Boolean = webSocketService.send(message)

    suspend fun unSubscribe() {
        webSocketService.unSubscribe()
    }
}
