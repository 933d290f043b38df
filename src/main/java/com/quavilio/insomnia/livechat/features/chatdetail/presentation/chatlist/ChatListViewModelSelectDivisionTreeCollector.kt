/*
 * Collects conversation-sync results and only prints each one. Since it holds no state, a single
 * shared object serves every collection.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import com.quavilio.insomnia.livechat.domain.conversation.resource.SyncConversationDetailResource
import kotlinx.coroutines.flow.FlowCollector

internal object ChatListViewModelSelectDivisionTreeCollector : FlowCollector<SyncConversationDetailResource> {
    override suspend fun emit(resource: SyncConversationDetailResource) {
        println("DEBUG: auto sync res starting chat $resource")

    }
}
