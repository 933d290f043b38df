/*
 * States of a request as the chat list reads them: nothing yet, loading, success with its data,
 * or an error with its message.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

sealed class RequestState<out T> {
    data object Empty : RequestState<Nothing>()
    data object Loading : RequestState<Nothing>()
    data class Success<out T>(val data: T) : RequestState<T>()
    data class Error(val message: String) : RequestState<Nothing>()
}
