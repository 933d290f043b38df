/*
 * Suspends until the navigation state flow emits Welcome, skipping every earlier state, and
 * returns that Welcome state.
 */
package com.quavilio.insomnia.livechat.app.ui

import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import kotlinx.coroutines.flow.first

suspend fun MainActivity.awaitWelcomeNavigationState(): NavigationState =
    navigationViewModel.navigationState.first { it is NavigationState.Welcome }
