/*
 * Lists the four states of a chat form submission: idle, loading, succeeded and failed.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform

sealed interface ChatFormEventState {

    data object Idle : ChatFormEventState

    data object Loading : ChatFormEventState

    data object Success : ChatFormEventState

    data object Failed : ChatFormEventState
}
