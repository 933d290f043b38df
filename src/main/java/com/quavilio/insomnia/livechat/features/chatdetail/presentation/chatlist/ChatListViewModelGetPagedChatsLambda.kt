/*
 * Turns one stored Chat into the state a chat bubble shows, and suspends because it may ask the
 * repositories for file names. Messages with no file, and all "text" messages, get a plain bubble.
 * Other messages also get ChatBubbleWithMediaUiState, with a display name, a preview bitmap and a
 * type-specific uri string. Both branches resolve the reply text the same way.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import android.net.Uri

import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleWithMediaUiState

internal suspend fun ChatListViewModel.toChatBubbleUiState(
    chat: Chat
): ChatBubbleUiState = if (chat.fileUri == null || chat.messageType == "text") {
    // A null reply stays null. An empty reply is replaced by the file name of the replied-to
    // message, looked up by replyMessageId. The result is null if that message or its fileUri is
    // missing.
    val replyMessage = chat.replyMessage?.let { replyMessage ->
        if (replyMessage.isEmpty()) {
            chatRepository.getReplyMessageAll(chat.replyMessageId)?.fileUri
                ?.let { fileUri -> Uri.parse(fileUri) }
                ?.let { uri -> fileRepository.getFileName(uri = uri) }
        } else replyMessage
    }
    ChatBubbleUiState(
        id = chat.id,
        message = chat.message,
        messageUuid = chat.messageUuid,
        replyMessage = replyMessage,
        status = chat.status,
        sender = chat.sender,
        formattedClock = getHourMinuteTimeMillisUseCase(timeMillis = chat.timeStamp).orEmpty()
    )
} else {
    val fileUri = chat.fileUri.orEmpty()
    // The "http" prefix also matches "https". A bare name such as "a.pdf" is neither remote nor
    // local, so it counts as not available.
    val isRemoteFile = fileUri.startsWith(prefix = "http")
    val isLocalFile = fileUri.startsWith(prefix = "content://") || fileUri.startsWith(prefix = "file://")
    val isFileAvailable = isLocalFile || isRemoteFile
    // Documents and videos need a resolvable uri; files not yet available get a generated url
    val mediaUri = if (chat.messageType == "document" || chat.messageType == "video") {
        // An available file is used as is. Otherwise a full url is generated from the stored
        // name. Any other message type gets null.
        if (isFileAvailable) Uri.parse(fileUri)
        else Uri.parse(
            generateFileUrlUseCase(
                isBaseUrlIncluded = true,
                messageType = chat.messageType,
                fileUrl = fileUri
            )
        )
    } else null
    // A non-empty original name wins. Otherwise a local uri asks the repository for the name, and
    // any other value is shown raw.
    val fileName = chat.fileOriginalName
        ?.takeIf { fileOriginalName -> fileOriginalName.isNotEmpty() }
        ?: if (isLocalFile) fileRepository.getFileName(uri = Uri.parse(fileUri))
        else fileUri
    ChatBubbleUiState(
        id = chat.id,
        message = chat.message,
        messageUuid = chat.messageUuid,
        replyMessage = chat.replyMessage?.let { replyMessage ->
            if (replyMessage.isEmpty()) {
                chatRepository.getReplyMessageAll(chat.replyMessageId)?.fileUri
                    ?.let { replyFileUri -> Uri.parse(replyFileUri) }
                    ?.let { uri -> fileRepository.getFileName(uri = uri) }
            } else replyMessage
        },
        status = chat.status,
        sender = chat.sender,
        formattedClock = getHourMinuteTimeMillisUseCase(timeMillis = chat.timeStamp).orEmpty(),
        document = ChatBubbleWithMediaUiState(
            fileName = fileName,
            uri = Uri.parse(fileUri),
            previewBitmap = if (isLocalFile) {
                // Only local files get a preview bitmap, whatever the message type.
                fileRepository.getPreviewImageFromVideo(uri = Uri.parse(fileUri))
            } else null,
            fileUrl = when (chat.messageType) {
                "image" -> {
                    // Images without a usable uri get a generated full url. Video and document
                    // reuse mediaUri, which is never null for those types. Other types keep the
                    // raw fileUri.
                    if (isFileAvailable) fileUri
                    else generateFileUrlUseCase(
                        isBaseUrlIncluded = true,
                        messageType = chat.messageType,
                        fileUrl = fileUri
                    )
                }

                "video" -> mediaUri.toString()

                "document" -> mediaUri.toString()

                else -> chat.fileUri
            },
            uploadStatus = chat.uploadStatus,
            messageType = chat.messageType
        )
    )
}
