/*
 * Suspends while ChatListViewModel.previewWebLink builds preview metadata for the URL and returns
 * that result as is.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata

suspend fun fetchLinkMetadata(chatListViewModel: ChatListViewModel, url : String): LinkMetadata? {
    return chatListViewModel.previewWebLink(url)
}
