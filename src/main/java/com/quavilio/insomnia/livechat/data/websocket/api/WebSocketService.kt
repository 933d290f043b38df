/*
 * Wraps a Socket.IO client for the live chat. subscribe builds the socket from the base URL in
 * networkLibKeys and a bearer token header, and reports what happens as a Flow of
 * WebSocketSubscriptionResource values. The lambda attached for "connect" registers the customer
 * session module through registerWsCustomer. Payloads on the receive key go through handleReceive,
 * which skips a payload identical to the one just before it and maps the rest with
 * ReceiveMessageMapper. mSocket and lastReceivedData are shared by all methods, and send and
 * registerWsCustomer only reach a socket after subscribe has set mSocket.
 */
package com.quavilio.insomnia.livechat.data.websocket.api

import com.quavilio.insomnia.livechat.data.websocket.mapper.ReceiveMessageMapper
import com.quavilio.insomnia.livechat.datastore.network.domain.repository.BearerTokenRepository
import com.quavilio.insomnia.livechat.datastore.network.keys.NetworkLibKeys
import com.quavilio.insomnia.livechat.domain.chat.resource.websocket.WebSocketSubscriptionResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class WebSocketService(
    private val mapper: ReceiveMessageMapper,
    private val networkLibKeys: Deferred<NetworkLibKeys?>,
    private val bearerTokenRepository: BearerTokenRepository,
    private val appDispatchers: AppDispatchers,
    private val coroutineScope: CoroutineScope,
    private val insOmniaTracker: InsOmniaTracker,
) {
    /**
     * Set only by subscribe. Every other method uses safe calls, so before subscribe runs they
     * skip the socket entirely.
     */
    private var mSocket: Socket? = null

    /**
     * JSON text of the last accepted payload, which handleReceive uses to skip an identical
     * repeat. Only unSubscribe clears it.
     */
    private var lastReceivedData: String? = null

    /**
     * Returns true whenever no exception is thrown, including when mSocket is null and nothing
     * reaches a socket. Returns false only after the exception has been tracked. handleConnect
     * calls it each time the connect lambda runs.
     */
    fun registerWsCustomer(customerSessionModuleId: String): Boolean {
        return try {
            val registerSocketCustomer = JSONObject().apply {
                put("customer_session_module_id", customerSessionModuleId)
            }
            println("DEBUG CHAT: try to send and register web socket to server: $registerSocketCustomer")
            mSocket?.emit(KEY_NEW_CUSTOMER_MODULE, registerSocketCustomer)
            true
        } catch (e: Exception) {
            println("DEBUG CHAT: failed to register socket -> ${e.message}")
            insOmniaTracker.trackError("[WebSocket]", "registerWsCustomer: $customerSessionModuleId", e)
            false
        }
    }

    /**
     * Follows the same true/false rule as registerWsCustomer, but runs on the IO dispatcher and
     * passes the message string unchanged under KEY_WEBSOCKET_RECEIVE.
     */
    suspend fun send(message: String): Boolean {
        return withContext(appDispatchers.io) {
            try {
                mSocket?.emit(KEY_WEBSOCKET_RECEIVE, message)
                true
            } catch (e: Exception) {
                insOmniaTracker.trackError("[WebSocket]", "send", e)
                false
            }
        }
    }

    /**
     * The Flow is cold, so each collection builds a new socket and overwrites mSocket. An
     * exception during setup is tracked and sent as FailedConnect instead of closing the flow, so
     * the collector stays attached until awaitClose ends.
     */
    fun subscribe(customerSessionModuleId: String): Flow<WebSocketSubscriptionResource> = callbackFlow {
        var createdSocket: Socket? = null
        try {
            // custom option
            val options = IO.Options().apply {
                this.path = "/api/module/auth_register_socket"
                // For example, a token " ab c" is trimmed to "ab c" and filtered to "abc", giving
                // "Bearer abc".
                this.auth = mapOf(
                    // keep only printable, non-space ASCII characters of the token
                    "token" to "Bearer ${bearerTokenRepository().orEmpty().trim().filter { it >= '!' && it < '\u007f' }}",
                )

                this.reconnection = true

                // custom my configuration
                this.reconnectionAttempts = Int.MAX_VALUE
                this.reconnectionDelay = 1_000L
                this.randomizationFactor = 0.5
            }
            // await suspends until the keys are available, and the same path is appended to the
            // base URL.
            val url = "${networkLibKeys.await()?.getBaseUrl()}/api/module/auth_register_socket"
            println("url socket $url")
            mSocket = IO.socket(url, options).also { createdSocket = it }
            mSocket?.on("connect") { args ->
                handleConnect(args, customerSessionModuleId)
            }

            mSocket?.on(KEY_WEBSOCKET_RECEIVE) { args ->
                handleReceive(args)
            }

            mSocket?.on("connect_error") { onConnectErrorArgs ->
                val errors = onConnectErrorArgs.filter { it is JSONObject }.map { it as JSONObject }
                // Only the string form of the first argument becomes the exception message, and an
                // empty argument array gives "null".
                trySend(WebSocketSubscriptionResource.FailedConnect(Exception(onConnectErrorArgs.getOrNull(0).toString())))
            }
            mSocket?.connect()

            // Sent right after the setup calls return without an exception.
            trySend(WebSocketSubscriptionResource.Subscribed)
        } catch (e: Exception) {
            insOmniaTracker.trackError("[WebSocket]", "subscribe: $customerSessionModuleId", e)
            trySend(WebSocketSubscriptionResource.FailedConnect(e))
        }

        // Keeps the producer open until the collector cancels or the channel closes, and then runs
        // the cleanup on the socket this collection created.
        awaitClose {
            // Triggered when the flow is closed or no longer collected
            createdSocket?.disconnect()
            createdSocket?.off()
            trySend(WebSocketSubscriptionResource.UnSubscribed)
        }
    }.flowOn(appDispatchers.io)

    suspend fun unSubscribe() {
        withContext(appDispatchers.io) {
            mSocket?.disconnect()
            // Clearing lastReceivedData lets the first payload after a later subscribe through,
            // even if it matches the last one seen.
            lastReceivedData = null
        }
    }

    /**
     * Only the first argument is read. A JSONObject is used as is, and a String is parsed; invalid
     * text throws and is logged by the outer catch.
     */
    private fun ProducerScope<WebSocketSubscriptionResource>.handleReceive(onReceiveMessageArgs: Array<Any>) {
        println("DEBUG CHAT: event web socket receive = ${onReceiveMessageArgs.contentToString()}")
        try {
            val validJson = when (onReceiveMessageArgs.firstOrNull()) {
                is JSONObject -> onReceiveMessageArgs.firstOrNull() as JSONObject

                is String -> JSONObject(onReceiveMessageArgs.firstOrNull() as String)

                is JSONArray -> (onReceiveMessageArgs.firstOrNull() as JSONArray).let {
                    // An empty array yields null. getJSONObject(0) throws if the first element is
                    // not an object, and the outer catch logs it.
                    if (it.length() > 0) {
                        it.getJSONObject(0)
                    } else {
                        null
                    }
                }

                else -> null
            }

            if (validJson != null) {
                val data = validJson.toString()
                // Compares only with the previous accepted payload. For example, {"a":1}, {"a":1},
                // {"a":2}, {"a":1} maps the first, third and fourth.
                if (lastReceivedData != data) {
                    // Updated before mapping, so a payload whose mapping fails still counts as
                    // seen, and an identical resend is skipped.
                    lastReceivedData = data
                    // Mapping runs in the injected scope, so the socket callback returns at once.
                    // Each mapped item is sent as its own ReceiveMessage.
                    coroutineScope.launch {
                        try {
                            mapper.mapToDomainModel(validJson).forEach { data ->
                                trySend(
                                    WebSocketSubscriptionResource.ReceiveMessage(
                                        receiveMessageEntity = data,
                                    ),
                                )
                            }
                        } catch (e: Exception) {
                            println("DEBUG CHAT: failed to parsing data -> $e")
                        }
                    }
                }
            } else {
                println("DEBUG CHAT: validJson have value null, data not ")
            }
        } catch (e: Exception) {
            println("DEBUG CHAT: failed parsing data socket: ${e.message}")
            e.printStackTrace()
        }
    }

    private fun handleConnect(
        objects: Array<Any>,
        customerSessionModuleId: String,
    ) {
        if (mSocket?.id() != null) {
            println("socket Connected! ID: ${mSocket?.id()}")
        }

        objects.filter { it is JSONObject }.map { it as JSONObject }
        // Runs on every call of the connect lambda, so each new connection registers the module id
        // again.
        registerWsCustomer(customerSessionModuleId)
    }

    /**
     * KEY_WEBSOCKET_RECEIVE is passed by send and is also the key whose lambda calls
     * handleReceive.
     */
    companion object {
        private const val KEY_NEW_CUSTOMER_MODULE = "connectedSocketNewCustomerModule"
        private const val KEY_WEBSOCKET_RECEIVE = "receiveConversationMessageDataModule"
    }
}
