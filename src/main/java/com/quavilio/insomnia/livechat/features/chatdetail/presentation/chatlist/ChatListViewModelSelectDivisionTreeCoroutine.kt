/*
 * Syncs the conversation detail for the active room id and uuid, with the flag set to true.
 * Results go to the shared printing collector, and any Exception other than cancellation is printed.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ChatListViewModel.syncDivisionTreeChat() {
    try {
        println("sync conversation get 4")
        val syncConversationFlow = syncConversationDetailUseCase.invoke(
            activeRoomId,
            activeRoomUuid,
            true
        )
        syncConversationFlow.collect(ChatListViewModelSelectDivisionTreeCollector)

    }catch (e: CancellationException){
        throw e
    }catch (e: Exception){
        println("DEBUG: failed sync res starging chat ${e.message}")
    }
}
