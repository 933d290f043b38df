/*
 * Routes the navigation view model's state, back-to-main and exit flows to their own collectors,
 * each in a separate coroutine of the given scope, so all three stop when that scope is cancelled.
 */
package com.quavilio.insomnia.livechat.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavigationObserverLauncher(
    private val activity: MainActivity
) {
    fun observe(scope: CoroutineScope) {
        // A collect suspends until its flow ends, so collecting in sequence would leave the later
        // flows unheard.
        scope.launch {
            activity.navigationViewModel.navigationState.collect(NavigationStateCollector(activity))
        }
        scope.launch {
            activity.navigationViewModel.onBackToMain.collect(BackToMainCollector(activity))
        }
        scope.launch {
            activity.navigationViewModel.onExit.collect(ExitCollector(activity))
        }
    }
}
