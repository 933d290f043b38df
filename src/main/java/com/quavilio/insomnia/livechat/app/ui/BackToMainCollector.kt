/*
 * Handles each back-to-main event by destroying the chat list and upload view models and resetting
 * the chat form; the Unit value carries no data.
 */
package com.quavilio.insomnia.livechat.app.ui

import kotlinx.coroutines.flow.FlowCollector

internal class BackToMainCollector(
    private val activity: MainActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.chatListViewModel.destroy()
        activity.chatFormViewModel.reset()
        activity.uploadFileViewModel.destroy()
    }
}
