/*
 * Closed set of navigation screens; the two detail states carry a room id and an optional uuid,
 * and Exit marks that leaving was requested.
 */
package com.quavilio.insomnia.livechat.route.presentation

sealed interface NavigationState {
    data object Initializing: NavigationState

    data object Loading: NavigationState

    data object Welcome: NavigationState

    data object InputCustomer: NavigationState

    data class ChatRoomDetail(
        val id: Long,
        val uuid: String?,
    ): NavigationState

    data class ChatRoomHistoryDetail(
        val id: Long,
        val uuid: String?,
    ): NavigationState

    data object Exit: NavigationState
}
