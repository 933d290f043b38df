/*
 * Every Unit the collected flow emits becomes a back-navigation call on the NavigationViewModel;
 * the value itself is ignored.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateBackCollector(
    private val navigationViewModel: NavigationViewModel,
) : FlowCollector<Unit> {
    suspend override fun emit(value: Unit) {
        navigationViewModel.back()
    }
}
