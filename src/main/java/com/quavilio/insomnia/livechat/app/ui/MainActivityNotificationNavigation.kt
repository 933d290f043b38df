/*
 * Suspends until the navigation view model's state flow emits anything other than Initializing,
 * then returns that state.
 */
package com.quavilio.insomnia.livechat.app.ui

import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import kotlinx.coroutines.flow.first

suspend fun MainActivity.awaitNotificationNavigationState(): NavigationState =
    navigationViewModel.navigationState.first { it !is NavigationState.Initializing }
