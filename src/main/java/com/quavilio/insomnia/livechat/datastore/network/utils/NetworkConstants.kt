/*
 * Holds the websocket path and the network timeout used by network code.
 */
package com.quavilio.insomnia.livechat.datastore.network.utils

internal object NetworkConstants {
    const val WS_PATH: String = "/api/module/auth_register_socket"
    const val NETWORK_TIMEOUT: Long = 60
}
