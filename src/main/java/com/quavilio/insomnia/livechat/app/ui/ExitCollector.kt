/*
 * Handles each exit event by unsubscribing the chat list and destroying the submit form, leaving
 * other view models untouched.
 */
package com.quavilio.insomnia.livechat.app.ui

import kotlinx.coroutines.flow.FlowCollector

internal class ExitCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.chatListViewModel.unsubscribe()
        activity.chatFormViewModel.destroySubmitForm()
    }
}
