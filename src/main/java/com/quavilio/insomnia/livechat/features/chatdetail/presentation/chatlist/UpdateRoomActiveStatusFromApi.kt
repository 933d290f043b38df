/*
 * Keeps the view model's local room-active flag in line with the API value and passes it on to the
 * continue state.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

/**
 * Update the local room active status with the value reported by the API.
 * Only acts when the status actually changes.
 */
internal fun updateRoomActiveStatusFromApi(viewModel: ChatListViewModel, isActive: Boolean) {
    if (isActive != viewModel._isRoomActiveFromLocal) {
        println("DEBUG: Room status changed from API: local=${viewModel._isRoomActiveFromLocal} api=${isActive}")
        // Setting the flag first means a repeated identical value is skipped on the next call.
        viewModel._isRoomActiveFromLocal = isActive
        viewModel.setIsContinue(isActive)
    }
}
