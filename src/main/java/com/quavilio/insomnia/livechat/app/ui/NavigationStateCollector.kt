/*
 * Collects navigation states and acts only on Exit by calling the activity's destroyActivity; all
 * other states are ignored.
 */
package com.quavilio.insomnia.livechat.app.ui

import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationStateCollector(
    private val activity: MainActivity,
) : FlowCollector<NavigationState> {
    /**
     * Runs once per emitted state, so repeated Exit values call destroyActivity each time.
     */
    override suspend fun emit(value: NavigationState) {
        if (value is NavigationState.Exit) {
            activity.destroyActivity()
        }
    }
}
