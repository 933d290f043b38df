/*
 * Closes a chat room and resets local chat state in one suspending call. The room is marked
 * "resolved" through the chat repository, then the current conversation, the customer data and the
 * module session are cleared in that order.
 */
package com.quavilio.insomnia.livechat.domain.conversation.usecase

import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers

import kotlinx.coroutines.withContext

class EndChatRoomUseCase(
    private val appDispatchers: AppDispatchers,
    private val chatRepository: ChatRepository,
    private val conversationRepository: ConversationRepository,
    private val chatSessionRepository: ChatSessionRepository,
    private val customerRepository: CustomerRepository
) {

    suspend operator fun invoke(roomId: Long) {
        // The caller suspends until all four steps finish on the default dispatcher. If updateRoom
        // throws, the exception leaves withContext and no local state is cleared.
        withContext(appDispatchers.default) {
            chatRepository.updateRoom(roomId, "resolved")
            conversationRepository.clearCurrentConversation()
            customerRepository.clearCustomerData()
            chatSessionRepository.clearModuleSession()
        }
    }
}
