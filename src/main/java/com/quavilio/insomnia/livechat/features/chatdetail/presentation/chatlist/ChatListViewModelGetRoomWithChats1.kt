/*
 * Collects the cached chats of a room, mapped for this model, into a
 * ChatListViewModelGetRoomWithChatsCollector, and
 * returns at once for room id 0.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

internal suspend fun ChatListViewModel.getRoomWithChats(roomId: Long) {
    if (roomId == 0L) return
    val cachedChatsFlow = ChatListViewModelGetRoomWithChatsMap(chatRepository.getCachedChatsAsFlow(roomId), this)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    // Collecting a StateFlow never completes, so this call suspends until the caller's coroutine
    // is cancelled.
    cachedChatsFlow.collect(ChatListViewModelGetRoomWithChatsCollector(this))
}
