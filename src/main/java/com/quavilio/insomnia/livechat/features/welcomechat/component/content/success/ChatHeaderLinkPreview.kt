/*
 * Adapts the view model's previewWebLink into a suspend (String) -> LinkMetadata? function, so
 * callers can fetch link metadata without holding the view model itself.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata

class ChatHeaderLinkPreview(
    private val chatListViewModel: ChatListViewModel
) : suspend (String) -> LinkMetadata? {
    override suspend fun invoke(link: String): LinkMetadata? {
        return chatListViewModel.previewWebLink(link)
    }
}
