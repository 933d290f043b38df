/*
 * Models receive outcomes as a closed set: Received, Loading, or a Failed branch carrying either
 * error text or a room uuid.
 */
package com.quavilio.insomnia.livechat.domain.chat.resource.chat

sealed interface ReceiveMessageResource {
    data object Received : ReceiveMessageResource
    sealed interface Failed : ReceiveMessageResource {
        data class General(val errorMessage: String) : Failed
        data class InvalidDataInserted(val roomUuid: String = "") : Failed
    }
    data object Loading : ReceiveMessageResource
}
