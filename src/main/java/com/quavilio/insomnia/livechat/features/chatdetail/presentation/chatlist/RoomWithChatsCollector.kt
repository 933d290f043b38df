/*
 * Turns each emitted list of chats into a list of ChatBubbleUiState and passes it to a downstream
 * collector. The view model supplies the time formatter, URL generator and repositories it uses.
 * Media state is built only for messages that have a fileUri and a type other than "text". Reply
 * text is resolved separately, which may mean a repository lookup.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist

import androidx.core.net.toUri
import com.quavilio.insomnia.livechat.domain.chat.model.chat.Chat
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleWithMediaUiState
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class RoomWithChatsCollector(
    private val chatBubbleEntityCollector: FlowCollector<Any?>,
    private val viewModel: ChatListViewModel
) : FlowCollector<Any?> {

    /**
     * Each upstream emission produces exactly one downstream emission. An empty chat list forwards
     * an empty list, and a value that is not a List fails the cast.
     */
    override suspend fun emit(value: Any?) = with(value as List<Chat>) {
        chatBubbleEntityCollector.emit(map {
            // Running inside viewModel brings getHourMinuteTimeMillisUseCase,
            // generateFileUrlUseCase and fileRepository into scope; a null formatted time becomes
            // an empty string.
            viewModel.run {
                ChatBubbleUiState(
                    id = it.id,
                    message = it.message,
                    messageUuid = it.messageUuid,
                    replyMessage = it.getReplyMessage(),
                    status = it.status,
                    sender = it.sender,
                    formattedClock = getHourMinuteTimeMillisUseCase(it.timeStamp) ?: "",
                    document = it.fileUri?.let { fileUriString ->
                        it.messageType.takeIf { message -> message != "text" }?.let { _ ->

                            // If fetching recorded from other room, fileUri may path already
                            val isLocalFile = fileUriString.startsWith("content://")
                                    || fileUriString.startsWith("file://")
                            val isFileUri = isLocalFile || fileUriString.startsWith("http")

                            // Only the "video" branch of fileUriString below reads videoUri, so
                            // other types leave it null.
                            val videoUri = if (it.messageType == "video") {
                                (if (isFileUri) fileUriString else generateFileUrlUseCase.invoke(
                                    isBaseUrlIncluded = true,
                                    messageType = it.messageType,
                                    fileUrl = fileUriString
                                )).toUri()
                            } else null

                            // fileUri keeps the raw stored string, while fileUriString holds the
                            // resolved URL for video, image and document messages. A preview
                            // bitmap is requested for every local file, whatever its type.
                            ChatBubbleWithMediaUiState(
                                // prefer imageUri's original name when pass through gallery
                                fileName = it.fileOriginalName?.takeIf { name -> name.isNotEmpty() }
                                // otherwise resolve the name of a local file, or fall back to the stored path
                                ?: if(isLocalFile) fileRepository.getFileName(fileUriString.toUri()) else fileUriString,
                                uri = fileUriString.toUri(),
                                fileUrl = when (it.messageType) {
                                    "video" -> videoUri.toString()
                                    "image", "document" -> if (isFileUri) fileUriString else generateFileUrlUseCase.invoke(
                                        isBaseUrlIncluded = true,
                                        messageType = it.messageType,
                                        fileUrl = fileUriString
                                    )
                                    else -> fileUriString
                                },
                                previewBitmap = if(isLocalFile)
                                    fileRepository.getPreviewImageFromVideo(
                                        uri = fileUriString.toUri()
                                    ) else null,
                                uploadStatus = it.uploadStatus,
                                messageType = it.messageType
                            )
                        }
                    }
                )
            }
        })

    }

    // An empty reply refers to a media message, shown by its file name
    private suspend fun Chat.getReplyMessage() = replyMessage?.let { reply ->
        if (reply.isEmpty()) {
            // A reply row that is missing or has no fileUri yields null here. A non-empty reply
            // passes through unchanged, and a null replyMessage stays null.
            viewModel.chatRepository.getReplyMessageAll(replyMessageId)?.let {
                it.fileUri?.let { fileUriString ->
                    viewModel.fileRepository.getFileName(fileUriString.toUri())
                }
            }
        } else reply
    }
}
