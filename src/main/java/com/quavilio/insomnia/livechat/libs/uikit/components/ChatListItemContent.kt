/*
 * Renders one row of a paged chat list, choosing a bubble composable from the sender code (-1 or
 * 1) and, for file messages, the document's messageType string. Every bubble gets its callbacks
 * from the constructor arguments, so rows do no loading or navigation themselves. All rows share
 * two pieces of state. repliedMessageIdState holds the id of the message currently selected for
 * reply, with 0 meaning none. pendingActionState holds a download that waits for the file
 * permission result, which runs that download and then clears it.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components

import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.uploadfile.component.AgentChatBubbleWithDoc
import com.quavilio.insomnia.livechat.features.uploadfile.component.AgentChatBubbleWithImage
import com.quavilio.insomnia.livechat.features.uploadfile.component.AgentChatBubbleWithVideo
import com.quavilio.insomnia.livechat.features.uploadfile.component.CustomerChatBubbleWithImage
import com.quavilio.insomnia.livechat.features.uploadfile.component.CustomerChatBubbleWithVideo
import com.quavilio.insomnia.livechat.features.uploadfile.component.CustomerChatWithDocument
import com.quavilio.insomnia.livechat.features.uploadfile.component.picker.launchFilePermission
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentMessage
import com.quavilio.insomnia.livechat.features.uploadfile.model.ImageMessage
import com.quavilio.insomnia.livechat.features.uploadfile.model.VideoMessage
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat.AgentChatBubble
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat.CustomerChatBubble
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.libs.uikit.model.LinkMetadata

/**
 * Implements the composable item-content function type, so an instance can be handed straight to a
 * lazy list as the content for each index. Rows never recompute the styling and callbacks
 * themselves; they are captured once in the constructor.
 */
class ChatListItemContent(
    private val chats: LazyPagingItems<ChatBubbleUiState>,
    private val chatStyleModelView: ChatStyleModelView,
    private val onReplyClicked: (ReplyViewData) -> Unit,
    private val isChatHistory: Boolean,
    private val onDownloadClicked: (messageId: Long, messageType: String, fileName: String) -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val onImagePreview: (filePath: String) -> Unit,
    private val previewBitmap: (String) -> Bitmap?,
    private val onVideoPreview: (String) -> Unit,
    private val onLoadPreview: suspend (String) -> Unit,
    private val onPreviewWebLink: suspend (String) -> LinkMetadata?,
    private val repliedMessageIdState: MutableLongState,
    private val pendingActionState: MutableState<(() -> Unit)?>
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Draws the item at index: reads the message, decides whether its clock is shown, then passes
     * to exactly one bubble or to nothing. A null message or a sender other than -1 or 1 reaches
     * the empty else branch and draws nothing.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems with get, rather than peek, also reports the index to the
        // paging library; the result is null while that position is still a placeholder.
        val msg = chats[index]
        // Evaluated only if shouldHideTime is read; at index 0 the lookup of -1 throws, and
        // runCatching turns that into null rather than a crash.
        val previousMsg by lazy { runCatching { chats[index - 1] }.getOrNull() }

        // The clock is hidden when the previous message has the same sender and the same time
        val shouldHideTime by lazy {
            // Example: index 3 of 10 loaded items, where both messages have sender 1 and clock
            // "10:15", hides the time. At index 9, the last in the snapshot, the time always
            // shows. Index 0 always shows it because previousMsg is null.
            index != chats.itemSnapshotList.size - 1 && previousMsg != null &&
                msg?.sender == previousMsg?.sender && msg?.formattedClock == previousMsg?.formattedClock
        }

        // Replied message id
        val repliedMessageId = repliedMessageIdState.longValue

        // Reading longValue during composition subscribes this row to the shared state, so every
        // visible row recomposes when the reply selection changes and its isReplying flag stays
        // current.
        when (msg?.sender) {
            // Customer message
            -1 -> {
                // Only a non-null document with a recognised messageType leads to a file bubble;
                // any other type, or no document, falls through to the plain text bubble.
                val file = msg.document
                // Customer documents keep file.fileName and file.fileUrl, with an empty string
                // when either is missing. They do not fall back to file.uri, which the customer
                // image and video branches use.
                if (file != null && file.messageType == "document") {
                    // uploadStatus -1 (failed) sets isError and 0 (uploading) sets isLoading, as
                    // for the image and video branches; any other value leaves both false.
                    val customerMessage = DocumentMessage(
                        msg.id,
                        msg.message,
                        if (shouldHideTime) null else msg.formattedClock,
                        file.fileName ?: "",
                        chatStyleModelView.customer.bubbleBgColor,
                        chatStyleModelView.customer.textColor,
                        fileUrl = file.fileUrl ?: "",
                        isLoading = file.uploadStatus == 0,
                        isError = file.uploadStatus == -1
                    )
                    // Every onReplyClicked below follows one pattern: it reports a ReplyViewData
                    // for this message and then resets the shared selection to 0, so no bubble
                    // stays highlighted once the reply has been handed on.
                    CustomerChatWithDocument(
                        document = customerMessage,
                        isReplying = repliedMessageId == msg.id,
                        replyMessage = msg.replyMessage,
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = file.fileName,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onCancelReplyClicked = {
                            // Toggles the reply selection of this message
                            if (!isChatHistory) {
                                // Toggle example: the state is 0 and msg.id is 42, so a tap sets
                                // 42; a second tap sets 0 again. Tapping another message while 42
                                // is selected moves the selection there. When isChatHistory is
                                // true the tap does nothing.
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        },
                        onDownloadClicked = {
                            pendingActionState.value = {
                                file.fileUrl?.let { url ->
                                    onDownloadClicked(msg.id, file.messageType, url)
                                }
                            }
                            permissionLauncher.launchFilePermission {
                                // The download is parked in shared state before the permission
                                // request starts, and this callback runs whatever is parked at
                                // that moment. Clearing it right after means a later callback
                                // cannot repeat the same download. For customer documents the
                                // parked action does nothing when fileUrl is null.
                                pendingActionState.value?.invoke()
                                pendingActionState.value = null
                            }
                        },
                        bubbleBgColor = chatStyleModelView.customer.bubbleBgColor
                    )
                } else if (file != null && file.messageType == "image") {
                    // Falls back to the local uri's string when no remote url is present, so a
                    // file still uploading can be shown and its download action always gets a
                    // non-null string.
                    val fileUrl = file.fileUrl ?: file.uri.toString()
                    // The three booleans after the colours are uploadStatus == -1, == 0 and == 1
                    // in that order; at most one of them can be true.
                    CustomerChatBubbleWithImage(
                        image = ImageMessage(
                            msg.id,
                            msg.message,
                            if (shouldHideTime) null else msg.formattedClock,
                            fileUrl,
                            chatStyleModelView.customer.bubbleBgColor,
                            chatStyleModelView.customer.textColor,
                            file.uploadStatus == -1,
                            file.uploadStatus == 0,
                            file.uploadStatus == 1
                        ),
                        isReplying = repliedMessageId == msg.id,
                        replyMessage = msg.replyMessage,
                        showTime = !shouldHideTime,
                        onImageClicked = {
                            onImagePreview(it)
                        },
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = file.fileName,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onCancelReplyClicked = {
                            if (!isChatHistory) {
                                // The same toggle as for customer documents: selecting this
                                // message, or deselecting it when it is already selected, is
                                // blocked in chat history.
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        },
                        onDownloadClicked = {
                            pendingActionState.value =
                                { onDownloadClicked(msg.id, file.messageType, fileUrl) }
                            permissionLauncher.launchFilePermission {
                                // Runs the parked image download and clears it; the action
                                // captured fileUrl, which may be the local uri string.
                                pendingActionState.value?.invoke()
                                pendingActionState.value = null
                            }
                        }
                    )
                } else if (file != null && file.messageType == "video") {
                    // The video bubble gets both the stored previewBitmap and the
                    // previewBitmap/onLoadPreview functions, which lets it show or request a
                    // thumbnail for fileUrl.
                    val fileUrl = file.fileUrl ?: file.uri.toString()

                    // Upload flags follow the same -1, 0, 1 mapping as the image branch.
                    CustomerChatBubbleWithVideo(
                        video = VideoMessage(
                            msg.id,
                            msg.message,
                            if (shouldHideTime) null else msg.formattedClock,
                            file.previewBitmap,
                            fileUrl,
                            chatStyleModelView.customer.bubbleBgColor,
                            chatStyleModelView.customer.textColor,
                            file.uploadStatus == -1,
                            file.uploadStatus == 0,
                            file.uploadStatus == 1
                        ),
                        replyMessage = msg.replyMessage,
                        showTime = !shouldHideTime,
                        previewBitmap = previewBitmap,
                        isReplying = repliedMessageId == msg.id,
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = file.fileName,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onCancelReplyClicked = {
                            if (!isChatHistory) {
                                // Toggle of the shared reply selection, ignored when isChatHistory
                                // is true.
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        },
                        onVideoClicked = {
                            onVideoPreview(it)
                        },
                        onDownloadClicked = {
                            pendingActionState.value =
                                { onDownloadClicked(msg.id, file.messageType, fileUrl) }
                            permissionLauncher.launchFilePermission {
                                pendingActionState.value?.invoke()
                                pendingActionState.value = null
                            }
                        },
                        onLoadPreview = onLoadPreview
                    )
                } else {
                    // A plain text bubble gets onPreviewWebLink so it can fetch link metadata. Its
                    // reply data has a null senderName because there is no file name to show.
                    CustomerChatBubble(
                        message = msg.message,
                        time = if (shouldHideTime) null else msg.formattedClock,
                        replyMessage = msg.replyMessage,
                        showReply = repliedMessageId == msg.id,
                        backgroundColor = chatStyleModelView.customer.bubbleBgColor,
                        linkColor = chatStyleModelView.customer.textColor,
                        previewWebLink = onPreviewWebLink,
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = null,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onBubbleClicked = {
                            if (!isChatHistory) {
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        }
                    )
                }
            }

            // Agent branches mirror the customer ones but take colours from
            // chatStyleModelView.agent and derive fallback text for replies.
            1 -> {
                // Agent message
                val file = msg.document
                // Unlike the customer document branch, the url here falls back to file.uri and the
                // display name is always non-null.
                if (file != null && file.messageType == "document") {
                    // Resolved once, so the bubble, the download action and the name fallback
                    // below all use the same string.
                    val fileUrl = file.fileUrl ?: file.uri.toString()
                    val fileName =
                        file.fileName?.ifEmpty { null } ?: fileUrl.substringAfterLast(
                            "/",
                            "Document"
                        )
                    // Positional arguments here also pass file.messageType and a third upload flag
                    // (uploadStatus == 1), which the customer document does not set.
                    val agentMessage = DocumentMessage(
                        msg.id,
                        msg.message,
                        if (shouldHideTime) null else msg.formattedClock,
                        fileName,
                        chatStyleModelView.agent.bubbleBgColor,
                        chatStyleModelView.agent.textColor,
                        file.messageType,
                        fileUrl,
                        file.uploadStatus == -1,
                        file.uploadStatus == 0,
                        file.uploadStatus == 1
                    )
                    // An empty replyMessage is replaced by the derived fileName, while null stays
                    // null. The reply data also uses fileName, so it is never null for agent
                    // documents.
                    AgentChatBubbleWithDoc(
                        document = agentMessage,
                        replyMessage = msg.replyMessage?.ifEmpty { fileName },
                        bubbleBgColor = chatStyleModelView.customer.bubbleBgColor,
                        isReplying = repliedMessageId == msg.id,
                        onDownloadClicked = {
                            pendingActionState.value =
                                { onDownloadClicked(msg.id, file.messageType, fileUrl) }
                            permissionLauncher.launchFilePermission {
                                // Runs the parked agent document download and clears it, so the
                                // action runs at most once.
                                pendingActionState.value?.invoke()
                                pendingActionState.value = null
                            }
                        },
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = fileName,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onCancelReplyClicked = {
                            if (!isChatHistory) {
                                // Toggle of the shared reply selection, ignored in chat history.
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        }
                    )
                } else if (file != null && file.messageType == "image") {
                    // Same url fallback as the customer image, so a missing remote url still gives
                    // a previewable, downloadable string.
                    val fileUrl = file.fileUrl ?: file.uri.toString()
                    // An empty replyMessage is shown as the file's uri string; null is passed
                    // through unchanged.
                    AgentChatBubbleWithImage(
                        image = ImageMessage(
                            msg.id,
                            msg.message,
                            if (shouldHideTime) null else msg.formattedClock,
                            fileUrl,
                            chatStyleModelView.agent.bubbleBgColor,
                            chatStyleModelView.agent.textColor,
                            file.uploadStatus == -1,
                            file.uploadStatus == 0,
                            file.uploadStatus == 1
                        ),
                        replyMessage = msg.replyMessage?.ifEmpty { file.uri.toString() },
                        showTime = !shouldHideTime,
                        isReplying = repliedMessageId == msg.id,
                        onImageClicked = {
                            onImagePreview(it)
                        },
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = file.fileName,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onCancelReplyClicked = {
                            if (!isChatHistory) {
                                // Toggle of the shared reply selection, ignored in chat history.
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        },
                        onDownloadClicked = {
                            pendingActionState.value =
                                { onDownloadClicked(msg.id, file.messageType, fileUrl) }
                            permissionLauncher.launchFilePermission {
                                pendingActionState.value?.invoke()
                                pendingActionState.value = null
                            }
                        }
                    )
                } else if (file != null && file.messageType == "video") {
                    // The url falls back to the local uri string, as in the other media branches.
                    val fileUrl = file.fileUrl ?: file.uri.toString()
                    // For agent videos an empty replyMessage becomes file.fileName, which may
                    // itself be null.
                    AgentChatBubbleWithVideo(
                        video = VideoMessage(
                            msg.id,
                            msg.message,
                            if (shouldHideTime) null else msg.formattedClock,
                            file.previewBitmap,
                            fileUrl,
                            chatStyleModelView.agent.bubbleBgColor,
                            chatStyleModelView.agent.textColor,
                            file.uploadStatus == -1,
                            file.uploadStatus == 0,
                            file.uploadStatus == 1
                        ),
                        replyMessage = msg.replyMessage?.ifEmpty { file.fileName },
                        isReplying = repliedMessageId == msg.id,
                        showTime = !shouldHideTime,
                        previewBitmap = previewBitmap,
                        onVideoClicked = {
                            onVideoPreview(it)
                        },
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = file.fileName,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onCancelReplyClicked = {
                            if (!isChatHistory) {
                                // Toggle of the shared reply selection, ignored in chat history.
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        },
                        onDownloadClicked = {
                            pendingActionState.value =
                                { onDownloadClicked(msg.id, file.messageType, fileUrl) }
                            permissionLauncher.launchFilePermission {
                                pendingActionState.value?.invoke()
                                pendingActionState.value = null
                            }
                        },
                        onLoadPreview = onLoadPreview,
                    )
                } else {
                    // Agent text takes its bubble and text colours from the agent style and its
                    // link colour from the customer bubble colour. Its reply data has a null
                    // senderName, as for customer text.
                    AgentChatBubble(
                        message = msg.message,
                        time = if (shouldHideTime) null else msg.formattedClock,
                        replyMessage = msg.replyMessage,
                        showReply = repliedMessageId == msg.id,
                        backgroundColor = chatStyleModelView.agent.bubbleBgColor,
                        textColor = chatStyleModelView.agent.textColor,
                        linkColor = chatStyleModelView.customer.bubbleBgColor,
                        previewWebLink = onPreviewWebLink,
                        onReplyClicked = {
                            onReplyClicked(
                                ReplyViewData(
                                    chatId = msg.id,
                                    messageUuid = msg.messageUuid,
                                    fileName = null,
                                    senderType = 1,
                                    message = msg.message
                                )
                            )
                            repliedMessageIdState.longValue = 0L
                        },
                        onBubbleClicked = {
                            if (!isChatHistory) {
                                // Last copy of the shared toggle: it sets the selection to msg.id,
                                // or to 0 when this message is already selected, and only when
                                // this is not chat history.
                                repliedMessageIdState.longValue =
                                    if (repliedMessageIdState.longValue == msg.id) 0L else msg.id
                            }
                        },
                    )
                }
            }

            else -> {}
        }
    }
}
