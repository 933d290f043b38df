/*
 * Models send outcomes as a closed set, so an exhaustive when must cover every case; most variants
 * carry a Long id, and Failed carries either error text or a room id.
 */
package com.quavilio.insomnia.livechat.domain.chat.resource.chat

sealed interface SendMessageResource {
    data class Pending(val id: Long) : SendMessageResource
    data class Sent(val id: Long) : SendMessageResource
    data object Loading : SendMessageResource
    sealed interface Failed : SendMessageResource {
        data class General(val errorMessage: String) : Failed
        data class InvalidDataInserted(val roomId: Long) : Failed
    }

    data class NotSent(val id: Long) : SendMessageResource
}
