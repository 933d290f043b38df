/*
 * The chat screen once the widget settings are loaded: a Scaffold whose top bar is the collapsed
 * chat header and whose body is the welcome, contact-form and chat content of
 * ChatHeaderWithContent$14. The states that body shares with its slots are created here, and the
 * view models' event flows are collected into them: the conversation status routes to the
 * contact form, the room or the history, a sent contact form asks for the conversation status
 * again, and picked files are staged for the footer.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.compose.collectAsLazyPagingItems
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.model.chat.ChatRoom
import com.quavilio.insomnia.livechat.domain.uploadfile.model.UploadFileParam
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactFormEntity
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.conversation.ConversationStatusEventState
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.reply.ReplyViewData
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel
import com.quavilio.insomnia.livechat.features.uploadfile.model.UploadedFileUiState
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.PickDocumentEvent
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.WelcomeMessageModelView
import com.quavilio.insomnia.livechat.route.presentation.NavigationState
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel

/**
 * primaryColor colours the headers and buttons and textColor the text drawn on them. The
 * collapsed title starts as defaultChatTitle; a room title from the chat list replaces it through
 * onUpdateTitle.
 */
@Composable
fun ChatHeaderWithContent(
    sessionConfig: LiveChatSessionConfig,
    chatStyleViewModel: ChatStyleViewModel,
    navigationViewModel: NavigationViewModel,
    chatFormViewModel: ChatFormViewModel,
    chatListViewModel: ChatListViewModel,
    chatHistoryViewModel: ChatHistoryViewModel,
    uploadFileViewModel: UploadFileViewModel,
    defaultChatTitle: String,
    welcomeTitle: String,
    description: String,
    avatarUrl: String,
    primaryColor: Color,
    textColor: Color,
    contactForm: ContactFormEntity,
    welcomeMessageModelView: WelcomeMessageModelView,
    onUpdateTitle: (String?) -> Unit,
    onBackAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    val navigationState = navigationViewModel.navigationState.collectAsState()
    val isHandlingIntent = navigationViewModel.isHandlingIntent.collectAsState()
    val openChatRoomEventState = chatListViewModel.openChatRoomEventState.collectAsState()
    val isContinueConversation = chatListViewModel.isContinueConversation.collectAsState()
    val chatStyleModelView = chatStyleViewModel.chatStyleModelView.collectAsState()
    val chatHistory = chatHistoryViewModel.chatHistory.collectAsState()
    val chatFormEventState = chatFormViewModel.getEventState().collectAsState()
    // GetFormVisibilityUseCase decides whether the contact form is asked for; it is asked again
    // after each form result, since a sent form stores the customer.
    val useContactForm = produceState(false, chatFormEventState.value) {
        value = chatFormViewModel.isFormVisible()
    }

    val conversationStatusEventState =
        remember { mutableStateOf<ConversationStatusEventState>(ConversationStatusEventState.Idle) }
    val isOpenChatList = remember { mutableStateOf(false) }
    val chatRoom = remember { mutableStateOf(ChatRoom(id = 0L, uuid = "")) }
    val isDivisionTreeDismissed = remember { mutableStateOf(false) }
    val replyViewData = remember { mutableStateOf<ReplyViewData?>(null) }
    val onAttachmentSheetOpened = remember { mutableStateOf(false) }
    val uploadedFileUiStates = remember { mutableStateListOf<UploadedFileUiState>() }
    val isShowPreviewImage = remember { mutableStateOf(false) }
    val previewImageUrl = remember { mutableStateOf("") }
    val isShowPreviewVideo = remember { mutableStateOf(false) }
    val previewVideoUrl = remember { mutableStateOf("") }
    val isRoomStatusValidated = remember { mutableStateOf(false) }
    val isLoadingDialogVisible = remember { mutableStateOf(false) }
    val isMaxFileExceeded = remember { mutableStateOf(false) }
    // The footer and the watermark belong to the room: shown on the room screens only.
    val isInRoom = navigationState.value is NavigationState.ChatRoomDetail ||
            navigationState.value is NavigationState.ChatRoomHistoryDetail
    val isChatFooterVisible = remember { mutableStateOf(false) }
    val isWatermarkFooterVisible = remember { mutableStateOf(true) }
    SideEffect {
        isChatFooterVisible.value = isInRoom
        isWatermarkFooterVisible.value = !isInRoom
    }

    val chats = remember(chatRoom.value.id) { chatListViewModel.getPagedChats(chatRoom.value.id) }
        .collectAsLazyPagingItems()

    val pickMediaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri?.let { uploadFileViewModel.onFilePicked(UploadFileParam.Media(it)) }
    }
    val pickDocumentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri?.let { uploadFileViewModel.onFilePicked(UploadFileParam.Document(it)) }
    }

    LaunchedEffect(chatListViewModel) {
        chatListViewModel.conversationStatusEventState.collect(
            ConversationStatusCollector(
                chatListViewModel,
                navigationViewModel,
                conversationStatusEventState,
                isOpenChatList,
                chatRoom,
                isRoomStatusValidated,
                navigationState
            )
        )
    }
    // The chat list opens with the room's socket or answer and closes when the room is left (destroy).
    LaunchedEffect(chatListViewModel) {
        chatListViewModel._isOpenChatList.collect { isOpenChatList.value = it }
    }
    LaunchedEffect(chatListViewModel) {
        chatListViewModel.openChatRoomEventState.collect(
            ChatHeaderOpenRoomCollector(navigationViewModel, isRoomStatusValidated)
        )
    }
    LaunchedEffect(chatListViewModel) {
        SelectAnswerFilterFlow(chatListViewModel.selectAnswerEventState)
            .collect { state -> SelectAnswerHandler(isOpenChatList, chatRoom)(state) }
    }
    LaunchedEffect(chatListViewModel) {
        chatListViewModel.chatRoomTitle.collect(ChatHeaderRoomTitleCollector(onUpdateTitle))
    }
    LaunchedEffect(chatListViewModel) {
        chatListViewModel.onChatRoomEnded.collect(
            ResetComposerStateCollector(uploadedFileUiStates, replyViewData, onAttachmentSheetOpened)
        )
    }
    LaunchedEffect(uploadFileViewModel) {
        uploadFileViewModel.onChatRoomEnded.collect(ChatListEndCollector(chatListViewModel))
    }
    // A sent contact form asks for the conversation status again, now without the form, which
    // moves on to the room.
    LaunchedEffect(chatFormEventState.value) {
        if (chatFormEventState.value is ChatFormEventState.Success) {
            chatListViewModel.getConversationStatus(false, replyViewData.value?.messageUuid)
        }
    }
    // A picked file is staged for the footer; a file over the size limit opens its dialog.
    LaunchedEffect(uploadFileViewModel) {
        uploadFileViewModel.pickDocumentEvent.collect { event ->
            isLoadingDialogVisible.value = event is PickDocumentEvent.Loading
            when (event) {
                is PickDocumentEvent.Success -> {
                    uploadedFileUiStates.add(event.uploadedFileUiState)
                    onAttachmentSheetOpened.value = true
                }
                PickDocumentEvent.Failed.FileTooLarge -> isMaxFileExceeded.value = true
                else -> Unit
            }
        }
    }

    val topPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    Scaffold(
        modifier = modifier,
        topBar = {
            ChatHeaderContent(
                topPadding = topPadding,
                headerColor = primaryColor,
                navigationViewModel = navigationViewModel,
                titleColor = textColor,
                navigationState = navigationState,
                collapsedTitle = defaultChatTitle
            )
        },
    ) { innerPadding ->
        // Called as a member of its class: the Compose compiler gives the member invoke the
        // composer parameters, while the function type it also implements is left without them.
        `ChatHeaderWithContentKt$ChatHeaderWithContent$14`(
            titleColor = textColor,
            modifier = Modifier,
            headerColor = primaryColor,
            openChatRoomEventState = openChatRoomEventState,
            chatListViewModel = chatListViewModel,
            chats = chats,
            uploadFileViewModel = uploadFileViewModel,
            conversationStatusEventState = conversationStatusEventState,
            isHandlingIntent = isHandlingIntent,
            isContinueConversation = isContinueConversation,
            chatStyleModelView = chatStyleModelView,
            isOpenChatList = isOpenChatList,
            navigationState = navigationState,
            chatHistory = chatHistory,
            scope = scope,
            navigationViewModel = navigationViewModel,
            chatRoom = chatRoom,
            expandedTitle = welcomeTitle,
            subTitle = description,
            avatarUrl = avatarUrl,
            isDivisionTreeDismissed = isDivisionTreeDismissed,
            welcomeMessageModelView = welcomeMessageModelView,
            useContactForm = useContactForm,
            replyViewData = replyViewData,
            chatFormEventState = chatFormEventState,
            contactFormEntity = contactForm,
            sessionConfig = sessionConfig,
            chatFormViewModel = chatFormViewModel,
            onAttachmentSheetOpened = onAttachmentSheetOpened,
            pickMediaLauncher = pickMediaLauncher,
            pickDocumentLauncher = pickDocumentLauncher,
            uploadedFileUiStates = uploadedFileUiStates,
            isShowPreviewImage = isShowPreviewImage,
            previewImageUrl = previewImageUrl,
            isShowPreviewVideo = isShowPreviewVideo,
            previewVideoUrl = previewVideoUrl,
            isChatFooterVisible = isChatFooterVisible,
            isRoomStatusValidated = isRoomStatusValidated,
            isWatermarkFooterVisible = isWatermarkFooterVisible,
            isLoadingDialogVisible = isLoadingDialogVisible,
            isMaxFileExceeded = isMaxFileExceeded
        )(innerPadding)
    }
}
