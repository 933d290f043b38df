/*
 * Suspends until navigation reaches a chat room detail state and returns the first one seen.
 */
package com.quavilio.insomnia.livechat.app.ui

import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import kotlinx.coroutines.flow.first

suspend fun MainActivity.awaitChatRoomNavigationState(): NavigationState =
    navigationViewModel.navigationState.first {
        // Both ChatRoomDetail and ChatRoomHistoryDetail end the wait; any other state, including
        // Welcome, is skipped.
        it is NavigationState.ChatRoomDetail || it is NavigationState.ChatRoomHistoryDetail
    }
