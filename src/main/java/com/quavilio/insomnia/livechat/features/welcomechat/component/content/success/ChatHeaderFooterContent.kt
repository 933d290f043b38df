/*
 * Builds the bottom of the chat screen from two animated layers inside one Box: the message footer
 * and a watermark, each sliding in from below and fading. The footer's send action takes one of
 * two paths. With no staged files, the text goes to chatListViewModel as a chat message. With
 * files staged in uploadedFileUiStates, they go to uploadFileViewModel together with the text.
 * Visibility, the reply target, the attachment-sheet flag and the staged files are all state
 * objects owned by the caller, so every write made here is visible to the caller too.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.uploadfile.model.DocumentFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.MediaFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.ChatDetailFooter
import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.WaterMark
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorSurfaceLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorTextInvert

@Composable
@Suppress("LongMethod", "UNUSED_PARAMETER")
internal fun ChatHeaderFooterContent(
    modifier: Modifier,
    isChatFooterVisible: MutableState<Boolean>,
    headerColor: Color,
    titleColor: Color,
    chatListViewModel: ChatListViewModel,
    uploadFileViewModel: UploadFileViewModel,
    isContinueConversation: State<Boolean>,
    isRoomStatusValidated: MutableState<Boolean>,
    uploadedFileUiStates: SnapshotStateList<UploadedFileUiState>,
    onAttachmentSheetOpened: MutableState<Boolean>,
    replyViewData: MutableState<ReplyViewData?>,
    isWatermarkFooterVisible: MutableState<Boolean>
) {
    Box(
        modifier = Modifier
    ) {
        // The offset lambdas return the full height, so the footer starts just below its own
        // bounds and leaves the same way.
        AnimatedVisibility(
            visible = isChatFooterVisible.value,
            modifier = Modifier,
            enter = slideInVertically(
                initialOffsetY = { it }
            ) + fadeIn(),
            exit = slideOutVertically(
                targetOffsetY = { it }
            ) + fadeOut()
        ) {
            // This state is remembered inside the animated content, so its value is lost each time
            // the footer fully exits and leaves composition.
            val selected = remember { mutableStateOf(false) }

            // Sending needs both flags to be true; for example, a validated room whose
            // conversation cannot continue still gives false.
            val submitEnabled = isContinueConversation.value && isRoomStatusValidated.value

            // The background is derived on each recomposition from selected, so any change to it
            // recolours the footer at once.
            val backgroundColor = if (selected.value) {
                colorSurfaceLightPrimary
            } else {
                colorTextInvert
            }

            ChatDetailFooter(
                submitEnabled,
                headerColor,
                titleColor,
                backgroundColor,
                onAttachFileClicked = {
                    // The attachment sheet only toggles while no files are pending
                    if (uploadedFileUiStates.isEmpty()) {
                        // Flips the shared flag, so a second tap closes the sheet that the first
                        // tap opened.
                        onAttachmentSheetOpened.value =
                            onAttachmentSheetOpened.value.not()
                    }
                },
                onSendChatClicked = { message ->
                    if (uploadedFileUiStates.isEmpty()) {
                        // An empty message with no staged files returns before the reply reset
                        // below, so the reply target is kept.
                        if (message.isEmpty()) {
                            return@ChatDetailFooter
                        }
                        chatListViewModel.sendChat(
                            message,
                            replyViewData.value?.messageUuid
                        )
                    } else {
                        // Staged items are split by type: documents are passed as URIs and media
                        // as whole UI states. Both calls get the same room id, room uuid, message
                        // and reply uuid.
                        uploadFileViewModel.uploadDocuments(
                            uploadedFileUiStates
                                .filterIsInstance<DocumentFileUiState>()
                                .map { it.uri },
                            chatListViewModel.activeRoomId,
                            chatListViewModel.activeRoomUuid,
                            message,
                            replyViewData.value?.messageUuid
                        )

                        uploadFileViewModel.uploadMedias(
                            uploadedFileUiStates.filterIsInstance<MediaFileUiState>(),
                            chatListViewModel.activeRoomId,
                            chatListViewModel.activeRoomUuid,
                            message,
                            replyViewData.value?.messageUuid
                        )

                        // This runs after both filters have built their own lists, so the uploads
                        // already hold their items; clearing first would leave both lists empty.
                        uploadedFileUiStates.clear()
                        // Closes the sheet once the staged files have been sent.
                        onAttachmentSheetOpened.value = false
                    }

                    replyViewData.value = null
                }
            )
        }

        // This layer is shown apart from the chat footer, so both can be visible in the Box at
        // once.
        AnimatedVisibility(
            isWatermarkFooterVisible.value,
            enter = slideInVertically(
                initialOffsetY = { it }
            ) + fadeIn(),
            exit = slideOutVertically(
                targetOffsetY = { it }
            ) + fadeOut()
        ) {
            WaterMark()
        }
    }
}
