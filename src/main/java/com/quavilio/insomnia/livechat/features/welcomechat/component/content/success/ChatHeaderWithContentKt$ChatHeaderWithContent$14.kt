/*
 * Renders the chat screen body inside the given padding and chooses between the live chat view and
 * a full-screen error state, based on two event states. Many state holders, view models and
 * launchers are captured at construction and passed down as remembered callbacks to
 * ChatDetailContent and its footer lambda, so the chat view and this screen read and write the
 * same MutableState objects. Flags in that shared state drive the preview dialogs, the loading
 * dialog and the file-too-large dialog, and the companion helpers set or clear each flag together
 * with its URL. When the room fails, a retry callback either asks ChatListViewModel to open the
 * room again or resets a failed conversation status to Idle.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.LazyPagingItems
import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatRoom
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactFormEntity
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation.ConversationStatusEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.OpenChatRoomEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.uploadfile.component.FileTooLargeDialog
import com.quavilio.insomnia.livechat.features.uploadfile.component.PreviewImageDialog
import com.quavilio.insomnia.livechat.features.uploadfile.component.PreviewVideoDialog
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.GeneralContent
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat.ChatDetailContent
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.error.ErrorState
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleModelView
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.WelcomeMessageModelView
import com.quavilio.insomnia.livechat.libs.uikit.components.CircleLoadingDialog
import com.quavilio.insomnia.livechat.libs.uikit.theme.colorLightPrimary
import com.quavilio.insomnia.livechat.libs.uikit.theme.popupBackground
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A composable function object that takes PaddingValues. Every constructor value is held for the
 * life of the instance and read on each invoke. The MutableState and SnapshotStateList fields are
 * shared with whoever created them, so writes made here, such as preview flags or the reply data,
 * trigger recomposition wherever else those states are read.
 */
internal class `ChatHeaderWithContentKt$ChatHeaderWithContent$14`(
    private val titleColor: Color,
    private val modifier: Modifier,
    private val headerColor: Color,
    private val openChatRoomEventState: State<OpenChatRoomEventState>,
    private val chatListViewModel: ChatListViewModel,
    private val chats: LazyPagingItems<ChatBubbleUiState>,
    private val uploadFileViewModel: UploadFileViewModel,
    private val conversationStatusEventState: MutableState<ConversationStatusEventState>,
    private val isHandlingIntent: State<Boolean>,
    private val isContinueConversation: State<Boolean>,
    private val chatStyleModelView: State<ChatStyleModelView>,
    private val isOpenChatList: MutableState<Boolean>,
    private val navigationState: State<NavigationState>,
    private val chatHistory: State<List<ChatHistoryDto>>,
    private val scope: CoroutineScope,
    private val navigationViewModel: NavigationViewModel,
    private val chatRoom: MutableState<ChatRoom>,
    private val expandedTitle: String,
    private val subTitle: String,
    private val avatarUrl: String,
    private val isDivisionTreeDismissed: MutableState<Boolean>,
    private val welcomeMessageModelView: WelcomeMessageModelView,
    private val useContactForm: State<Boolean>,
    private val replyViewData: MutableState<ReplyViewData?>,
    private val chatFormEventState: State<ChatFormEventState>,
    private val contactFormEntity: ContactFormEntity,
    private val sessionConfig: LiveChatSessionConfig,
    private val chatFormViewModel: ChatFormViewModel,
    private val onAttachmentSheetOpened: MutableState<Boolean>,
    private val pickMediaLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val pickDocumentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val uploadedFileUiStates: SnapshotStateList<UploadedFileUiState>,
    private val isShowPreviewImage: MutableState<Boolean>,
    private val previewImageUrl: MutableState<String>,
    private val isShowPreviewVideo: MutableState<Boolean>,
    private val previewVideoUrl: MutableState<String>,
    private val isChatFooterVisible: MutableState<Boolean>,
    private val isRoomStatusValidated: MutableState<Boolean>,
    private val isWatermarkFooterVisible: MutableState<Boolean>,
    private val isLoadingDialogVisible: MutableState<Boolean>,
    private val isMaxFileExceeded: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    // Each call reads the current value of every State field, so a change to any of them
    // recomposes this body and can switch branches or dialogs.
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Box draws its children in call order with later ones on top, so the second loading
        // overlay further down covers the chat content and dialogs, while this first one lies
        // beneath them.
        Box(
            modifier = Modifier.padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Shows the general loading content while the conversation status is Loading or an
            // intent is still being handled. This check is independent of the error branch below,
            // so it can appear even when the error screen is chosen.
            if (conversationStatusEventState.value is ConversationStatusEventState.Loading || isHandlingIntent.value) {
                println("accessed handling intent")
                GeneralContent(
                    popupBackground,
                    titleColor,
                    modifier,
                    ComposableSingletonsChatHeaderWithContent.loadingAnimation
                )
            }
            // The chat view is shown only when both states are non-failing. For example, an
            // open-room Error together with a Loading conversation status still takes the else
            // branch and shows the error screen.
            if (openChatRoomEventState.value !is OpenChatRoomEventState.Error
                &&
                conversationStatusEventState.value !is ConversationStatusEventState.Failed
            ) {
                // The typing signal is shown only when this is not a continued conversation; a
                // continued conversation gives false.
                val shouldShowTypingSignal = !isContinueConversation.value
                val chatTheme: ChatStyleModelView = chatStyleModelView.value
                val isChatListOpened = isOpenChatList.value
                // Keyed on uploadFileViewModel, so ChatDetailContent receives the same function
                // instance on every recomposition until the view model instance changes.
                val getPreviewVideo = remember(uploadFileViewModel) {
                    { url: String -> getPreviewVideoBitmap(uploadFileViewModel, url) }
                }
                // Created once per uploadFileViewModel instance and then reused across
                // recompositions.
                val uploadFileAction = remember(uploadFileViewModel) {
                    previewVideoLoader(uploadFileViewModel)
                }
                // Each composable slot below is a lambda that builds its content object from the
                // State objects it captures, so it reads their current values when it runs.
                val openDivisionTree: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderVisibilityContent(
                        navigationState,
                        chatHistory,
                        headerColor,
                        scope,
                        chatListViewModel,
                        navigationViewModel,
                        isOpenChatList,
                        chatRoom
                    )(slotModifier)
                }
                val onDivisionTreeOpened: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderExpandedContent(
                        navigationState,
                        expandedTitle,
                        subTitle,
                        avatarUrl,
                        headerColor,
                        titleColor
                    )(slotModifier)
                }
                // Receives the mutable isDivisionTreeDismissed flag and the open-room state, which
                // ties dismissal of the division tree to state held outside this class.
                val onDismissedDivisionTree: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderBoxContent(
                        openChatRoomEventState,
                        isDivisionTreeDismissed,
                        chatListViewModel
                    )(slotModifier)
                }
                // Gets the same replyViewData state that cancelReply, onReplyActionMessage and the
                // footer receive, so any reply change made by one of them is visible to the
                // others.
                val onOpenContactForm: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderSlideContent(
                        navigationState,
                        welcomeMessageModelView,
                        chatListViewModel,
                        useContactForm,
                        replyViewData
                    )(slotModifier)
                }
                // The contact-form submit slot reads chatFormEventState and useContactForm through
                // State, so it reflects form progress without being rebuilt.
                val onSubmitContactForm: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderAnimatedContent(
                        navigationState,
                        chatFormEventState,
                        useContactForm,
                        contactFormEntity,
                        sessionConfig,
                        chatFormViewModel,
                        titleColor,
                        headerColor
                    )(slotModifier)
                }
                val onOpenContactMessage: @Composable LazyListScope.() -> Unit = {
                    ChatHeaderLazyContent(
                        navigationState,
                        welcomeMessageModelView,
                        chatListViewModel,
                        chatStyleModelView
                    )(this)
                }
                val cancelReply: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderReplyContent(replyViewData, headerColor)(slotModifier)
                }
                // Receives both pickers and the attachment-sheet flag. The two launchers are the
                // same instances that onOpenFileManager gets, listed in a different order.
                val onOpenAttachment: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderAttachmentSheet(
                        onAttachmentSheetOpened,
                        pickMediaLauncher,
                        pickDocumentLauncher
                    )(slotModifier)
                }
                // Receives the uploaded file list together with both preview flag and URL pairs,
                // the same states that the preview dialogs below read.
                val onOpenFileManager: @Composable (Modifier) -> Unit = { slotModifier ->
                    ChatHeaderUploadedFilesVisibility(
                        uploadedFileUiStates,
                        pickDocumentLauncher,
                        pickMediaLauncher,
                        isShowPreviewImage,
                        previewImageUrl,
                        isShowPreviewVideo,
                        previewVideoUrl
                    )(slotModifier)
                }
                // Clears the attachment-sheet flag only when the sheet is open and no files are
                // queued. For example, if the flag is true and the list is empty, it becomes
                // false. If one file is queued, the flag stays true. If the flag is already false,
                // nothing changes.
                val inputFieldPrimaryAction = remember(uploadedFileUiStates, onAttachmentSheetOpened) {
                    { clearOpenedStateIfEmpty(uploadedFileUiStates, onAttachmentSheetOpened) }
                }
                // Forwards the download request with the message id, type and URL to the view
                // model, which does the work.
                val onDownloadFile = remember(uploadFileViewModel) {
                    { id: Long, messageType: String, fileUrl: String ->
                        uploadFileViewModel.downloadFile(id, messageType, fileUrl)
                        println("$id download process in chat header with content , $messageType, $fileUrl")
                    }
                }
                // Sets the flag and the URL together. The isShowPreviewImage check below then
                // shows PreviewImageDialog with that URL on the next recomposition.
                val onOpenImagePreview = remember(isShowPreviewImage, previewImageUrl) {
                    { url: String -> showImagePreview(isShowPreviewImage, previewImageUrl, url) }
                }
                val onOpenVideoPreview = remember(isShowPreviewVideo, previewVideoUrl) {
                    { url: String -> showVideoPreview(isShowPreviewVideo, previewVideoUrl, url) }
                }
                val onLoadRelationMessage = remember(chatListViewModel) {
                    ChatHeaderLinkPreview(chatListViewModel)
                }
                // Replaces the shared reply data, which the footer and cancelReply read as well.
                val onReplyActionMessage = remember(replyViewData) {
                    { inputReplyViewData: ReplyViewData -> setReplyViewData(replyViewData, inputReplyViewData) }
                }
                // The arguments are positional, so their order must match ChatDetailContent's
                // parameter list. The final lambda builds the footer from the footer, watermark,
                // upload, reply and room-validation states.
                ChatDetailContent(
                    chats,
                    chatTheme,
                    isChatListOpened,
                    shouldShowTypingSignal,
                    getPreviewVideo,
                    uploadFileAction,
                    openDivisionTree,
                    onDivisionTreeOpened,
                    onDismissedDivisionTree,
                    onOpenContactForm,
                    onSubmitContactForm,
                    onOpenContactMessage,
                    cancelReply,
                    onOpenAttachment,
                    onOpenFileManager,
                    inputFieldPrimaryAction,
                    onDownloadFile,
                    onOpenImagePreview,
                    onOpenVideoPreview,
                    onLoadRelationMessage,
                    onReplyActionMessage,
                    { footerModifier ->
                        ChatHeaderFooterContent(
                            footerModifier,
                            isChatFooterVisible,
                            headerColor,
                            titleColor,
                            chatListViewModel,
                            uploadFileViewModel,
                            isContinueConversation,
                            isRoomStatusValidated,
                            uploadedFileUiStates,
                            onAttachmentSheetOpened,
                            replyViewData,
                            isWatermarkFooterVisible
                        )
                    }
                )
                // The URL is read during composition, so a later URL change while the dialog is
                // open recomposes it with the new value.
                if (isShowPreviewImage.value) {
                    val url: String = previewImageUrl.value
                    // Cancelling clears both the flag and the URL, so the dialog and its URL go
                    // away together.
                    val onCancelPreview = remember(isShowPreviewImage, previewImageUrl) {
                        { hideImagePreview(isShowPreviewImage, previewImageUrl) }
                    }
                    PreviewImageDialog(url, onDismissRequest = onCancelPreview)
                }
                if (isShowPreviewVideo.value) {
                    val url: String = previewVideoUrl.value
                    val onCancelPreview = remember(isShowPreviewVideo, previewVideoUrl) {
                        { hideVideoPreview(isShowPreviewVideo, previewVideoUrl) }
                    }
                    PreviewVideoDialog(url, onDismissRequest = onCancelPreview)
                }
                // A blocking loading dialog tinted with the header color, controlled only by
                // isLoadingDialogVisible.
                if (isLoadingDialogVisible.value) {
                    CircleLoadingDialog(headerColor)
                }
                // Shown while the file-size limit flag is set. OK clears the flag and resets the
                // upload through the view model.
                if (isMaxFileExceeded.value) {
                    val onOkButton = remember(uploadFileViewModel, isMaxFileExceeded) {
                        { resetUploadDocument(uploadFileViewModel, isMaxFileExceeded) }
                    }
                    FileTooLargeDialog(headerColor, onOkButton)
                }
                // Drawn after the chat content and dialogs, so while the status is Loading this
                // overlay covers them. The earlier overlay at the top of the Box also shows in
                // this state.
                if (conversationStatusEventState.value is ConversationStatusEventState.Loading) {
                    println("accessed general loading content")
                    GeneralContent(
                        popupBackground,
                        titleColor,
                        modifier,
                        ComposableSingletonsChatHeaderWithContent.trailingLoadingAnimation
                    )
                }
            } else {
                println("open chat room error")
                // Keyed on the two event states and the view model, so retry always acts on the
                // current instances.
                val tryAgain = remember(openChatRoomEventState, chatListViewModel, conversationStatusEventState) {
                    { retryOpenChatRoom(chatListViewModel, openChatRoomEventState, conversationStatusEventState) }
                }
                // Fills the whole Box with the primary light color, so nothing of the chat view
                // shows through behind the error state.
                val backgroundModifier: Modifier = Modifier
                    .fillMaxSize()
                    .background(colorLightPrimary)
                // Swallows clicks so they do not reach the content behind the error screen
                val consumeClick = remember { { doNothing() } }
                // The click handler is attached before align, so the full-size background takes
                // every tap and only tryAgain inside ErrorState reacts.
                ErrorState(
                    titleColor,
                    headerColor,
                    tryAgain,
                    backgroundModifier
                        .clickable(onClick = consumeClick)
                        .align(Alignment.Center)
                )
            }
        }
    }

    companion object {
        /**
         * The flag and the URL are written in the same call, so the dialog never opens with an old
         * URL.
         */
        private fun showImagePreview(isShowPreviewImage: MutableState<Boolean>, previewUrl: MutableState<String>, url: String) {
            isShowPreviewImage.value = true
            previewUrl.value = url
        }

        private fun showVideoPreview(isShowPreviewVideo: MutableState<Boolean>, previewVideoUrl: MutableState<String>, url: String) {
            isShowPreviewVideo.value = true
            previewVideoUrl.value = url
        }

        /**
         * Clears the flag first, which removes the dialog on the next recomposition, then asks the
         * view model to reset its pending document.
         */
        private fun resetUploadDocument(uploadFileViewModel: UploadFileViewModel, isMaxFileExceeded: MutableState<Boolean>) {
            isMaxFileExceeded.value = false
            uploadFileViewModel.resetUploadDoc()
        }

        /**
         * Returns whatever bitmap the view model produces for the URL. Its result is passed to
         * ChatDetailContent as getPreviewVideo.
         */
        private fun getPreviewVideoBitmap(uploadFileViewModel: UploadFileViewModel, previewUrl: String): Bitmap? {
            return uploadFileViewModel.getPreviewVideo(previewUrl)
        }

        /**
         * Mirrors showVideoPreview. Clearing both values lets the next showVideoPreview start from
         * a cleared state.
         */
        private fun hideVideoPreview(isShowPreviewVideo: MutableState<Boolean>, previewVideoUrl: MutableState<String>) {
            isShowPreviewVideo.value = false
            previewVideoUrl.value = ""
        }

        /**
         * Used as the input field's primary action. It closes the attachment sheet only when
         * nothing is queued, and a non-empty list leaves it open.
         */
        private fun clearOpenedStateIfEmpty(uploadedFileUiStates: SnapshotStateList<UploadedFileUiState>, isOpened: MutableState<Boolean>) {
            if (isOpened.value && uploadedFileUiStates.isEmpty()) {
                isOpened.value = false
            }
        }

        private fun hideImagePreview(isShowPreviewImage: MutableState<Boolean>, previewImageUrl: MutableState<String>) {
            isShowPreviewImage.value = false
            previewImageUrl.value = ""
        }

        /**
         * A plain assignment into shared state that is read by the reply bar and the footer.
         */
        private fun setReplyViewData(replyViewData: MutableState<ReplyViewData?>, inputReplyViewData: ReplyViewData) {
            replyViewData.value = inputReplyViewData
        }

        /**
         * Passed as the click handler that absorbs taps on the error background.
         */
        private fun doNothing() {
            // Do nothing
        }

        // Reopens the chat room after an error, or clears a failed conversation status
        private fun retryOpenChatRoom(
            chatListViewModel: ChatListViewModel,
            openChatRoomEventState: State<OpenChatRoomEventState>,
            conversationStatusEventState: MutableState<ConversationStatusEventState>,
        ) {
            // Only the open-room state decides which path runs, and an Error there takes priority
            // over a Failed conversation status.
            when (openChatRoomEventState.value) {
                is OpenChatRoomEventState.Error -> {
                    // Asks the view model to open the room again. The error screen stays until
                    // openChatRoomEventState is no longer Error.
                    chatListViewModel.openChatRoom(fromIntentClient = false)
                }

                else -> {
                    // Resets Failed to Idle so the branch condition at the top of invoke passes
                    // and the chat view is shown again. Any other status is left as it is.
                    if (conversationStatusEventState.value is ConversationStatusEventState.Failed) {
                        conversationStatusEventState.value = ConversationStatusEventState.Idle
                    }
                }
            }
        }
    }
}
