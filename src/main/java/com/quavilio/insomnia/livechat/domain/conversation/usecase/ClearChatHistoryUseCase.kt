/*
 * Clears stored chat history by delegating, as a suspending call, to the concrete websocket chat
 * repository.
 */
package com.quavilio.insomnia.livechat.domain.conversation.usecase

import com.quavilio.insomnia.livechat.data.websocket.repository.ChatRepositoryImpl

internal class ClearChatHistoryUseCase(
    private val roomRepository: ChatRepositoryImpl,
) {

    suspend operator fun invoke() {
        roomRepository.clearHistory()
    }
}
