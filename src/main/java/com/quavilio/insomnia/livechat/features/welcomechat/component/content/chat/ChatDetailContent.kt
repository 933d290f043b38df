/*
 * Lays out a chat screen as a full-size column: a weighted box holding the paged ChatList with
 * optional overlays stacked on it, and a footer below. Caller-supplied slots and callbacks are
 * either passed straight to ChatList or invoked with a Modifier that positions them. Nothing here
 * holds state, and any optional slot left null is simply not drawn.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.libs.uikit.components.ChatList
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary

@Composable
fun ChatDetailContent(
    chats: LazyPagingItems<ChatBubbleUiState>,
    chatStyleModelView: ChatStyleModelView,
    isEditable: Boolean,
    isReadOnly: Boolean = false,
    previewBitmap: (String) -> Bitmap?,
    onLoadPreview: suspend (String) -> Unit,
    headerContent: (@Composable (Modifier) -> Unit)? = null,
    topContent: (@Composable (Modifier) -> Unit)? = null,
    leadingContent: (@Composable (Modifier) -> Unit)? = null,
    trailingContent: (@Composable (Modifier) -> Unit)? = null,
    bottomOverlay: (@Composable (Modifier) -> Unit)? = null,
    listContent: (@Composable LazyListScope.() -> Unit)? = null,
    bottomStartContent: (@Composable (Modifier) -> Unit)? = null,
    bottomEndContent: (@Composable (Modifier) -> Unit)? = null,
    topOverlay: (@Composable (Modifier) -> Unit)? = null,
    onContainerClick: (() -> Unit)? = null,
    onDownloadClicked: (Long, String, String) -> Unit,
    onImagePreview: (url: String) -> Unit,
    onVideoPreview: (url: String) -> Unit,
    onPreviewWebLink: suspend (String) -> LinkMetadata?,
    onReplyClicked: (ReplyViewData) -> Unit,
    footer: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole surface is clickable only when onContainerClick is non-null. With null, the column
    // has no click handling or ripple.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = colorSurfaceLightPrimary)
            .clickable(
                enabled = onContainerClick != null,
                onClick = { onContainerClick?.invoke() }
            )
    ) {
        // weight(1f) gives the box all the height left after the footer is measured. This keeps
        // the footer pinned at the bottom however long the list is.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.BottomStart
        ) {
            // The slot names do not line up with ChatList's parameters: topContent goes to
            // bottomContent, trailingContent to footerContent, leadingContent to headerContent,
            // and headerContent to topContent. Keep this mapping when renaming.
            // The download lambda calls the caller's handler first, then prints the id, URL and
            // type to standard output.
            ChatList(
                bottomContent = topContent,
                footerContent = trailingContent,
                headerContent = leadingContent,
                listContent = listContent,
                topContent = headerContent,
                chatStyleModelView = chatStyleModelView,
                showItems = isEditable,
                showAvatar = isReadOnly,
                items = chats,
                previewBitmap = previewBitmap,
                onLoadPreview = onLoadPreview,
                onDownloadClicked = { messageId, messageType, fileUrl ->
                    onDownloadClicked(messageId, messageType, fileUrl)
                    println("$messageId, $fileUrl, $messageType download process in chat detail content ")
                },
                onPreviewWebLink = onPreviewWebLink,
                onImagePreview = onImagePreview,
                onVideoPreview = onVideoPreview,
                onReplyClicked = onReplyClicked,
                modifier = modifier
                    .fillMaxSize()
                    .background(color = colorSurfaceLightPrimary))
            // Box draws its children in declaration order, so this overlay sits above the list,
            // bottom-centered and inset by 16dp.
            bottomOverlay?.invoke(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp))

            // The column is composed only when at least one of the two slots is set. Start content
            // stacks above end content, both bottom-centered with no padding.
            if (bottomStartContent != null || bottomEndContent != null) {
                Column(modifier = Modifier.align(alignment = Alignment.BottomCenter)) {
                    bottomStartContent?.invoke(Modifier)
                    bottomEndContent?.invoke(Modifier)
                }
            }
            // Composed last, so it is drawn over the list and every other overlay at the same
            // bottom-center anchor.
            topOverlay?.invoke(Modifier.align(alignment = Alignment.BottomCenter))
        }
        // The footer receives a bare Modifier, so its own content decides its height beneath the
        // box.
        footer(Modifier)
    }
}
