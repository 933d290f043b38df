/*
 * Chooses the chat room ID to use on the default dispatcher. It keeps the given ID if that room is
 * available and otherwise switches to the current conversation.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class GetValidCurrentChatRoomIdUseCase(
    private val conversationRepository: ConversationRepository,
    private val appDispatchers: AppDispatchers
) {

    suspend operator fun invoke(currentRoomId: Long): Long = withContext(appDispatchers.default) {
        if (conversationRepository.isRoomAvailable(currentRoomId)) {
            println("is room available")
            currentRoomId
        } else {
            println("its room not available")
            // For example, if room 5 is unavailable and the current conversation is 9, the result
            // is 9. With no current conversation, the result stays 5.
            conversationRepository.getCurrentConversation()?.id ?: currentRoomId
        }
    }
}
