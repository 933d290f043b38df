/*
 * Suspends the caller until the navigation state flow first yields a state that is not
 * Initializing, then returns it.
 */
package com.quavilio.insomnia.livechat.app.ui

import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import kotlinx.coroutines.flow.first

suspend fun MainActivity.awaitInitializedNavigationState(): NavigationState =
    navigationViewModel.navigationState.first { it !is NavigationState.Initializing }
