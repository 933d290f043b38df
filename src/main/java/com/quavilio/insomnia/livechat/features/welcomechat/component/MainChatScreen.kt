/*
 * Shows the live chat entry screen as an error view, an empty loading frame or the full chat
 * content, depending on the widget settings state. MainChatScreen reads that state and the chat
 * title from WidgetSettingViewModel and starts loading once on first composition. On success it
 * passes the other view models, unchanged, to ChatHeaderWithContent. Retry and title edits go back
 * to the same WidgetSettingViewModel.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.GeneralContent
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.error.ErrorState
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.success.ChatHeaderWithContent
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingEventState
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingViewModel
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel

@Composable
fun MainChatScreen(
    sessionConfig: LiveChatSessionConfig,
    chatStyleViewModel: ChatStyleViewModel,
    widgetSettingViewModel: WidgetSettingViewModel,
    navigationViewModel: NavigationViewModel,
    chatFormViewModel: ChatFormViewModel,
    chatListViewModel: ChatListViewModel,
    chatHistoryViewModel: ChatHistoryViewModel,
    uploadFileViewModel: UploadFileViewModel,
    backgroundColor: Color,
    textColor: Color,
    onBackAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts as Loading, so the empty frame shows until the flow emits its first state.
    val eventState by widgetSettingViewModel.eventState.collectAsState(WidgetSettingEventState.Loading)
    val chatTitle by widgetSettingViewModel.chatTitle.collectAsStateWithLifecycle()
    // The Unit key runs the effect once each time this screen enters composition. Recompositions
    // from later state changes never call initData again.
    LaunchedEffect(Unit) {
        widgetSettingViewModel.initData(false)
    }
    // Copying the delegated value into a local lets the Success branch smart cast and read
    // state.title and the other fields. A delegated property cannot be smart cast.
    when (val state = eventState) {
        is WidgetSettingEventState.Error -> {
            GeneralContent(
                backgroundColor = backgroundColor,
                textColor = textColor,
                modifier = modifier
            ) {
                // The retry path calls initData with true, unlike the first load in the effect
                // above, which passes false.
                ErrorState(
                    textColor = textColor,
                    primaryColor = backgroundColor,
                    onRefreshClicked = {
                        widgetSettingViewModel.initData(true)
                    }
                )
            }
        }

        WidgetSettingEventState.Loading -> {
            // The content lambda is empty, so loading shows only the background and text colours
            // in GeneralContent.
            GeneralContent(
                backgroundColor = backgroundColor,
                textColor = textColor,
                modifier = modifier
            ) {

            }
        }

        is WidgetSettingEventState.Success -> {
            // The title comes from the separate chatTitle flow rather than from state, so it can
            // change without a new Success state. In onUpdateTitle the lambda parameter shadows
            // that outer chatTitle and is handed to updateChatTitle.
            ChatHeaderWithContent(
                sessionConfig = sessionConfig,
                chatStyleViewModel = chatStyleViewModel,
                navigationViewModel = navigationViewModel,
                chatFormViewModel = chatFormViewModel,
                chatListViewModel = chatListViewModel,
                chatHistoryViewModel = chatHistoryViewModel,
                uploadFileViewModel = uploadFileViewModel,
                defaultChatTitle = chatTitle,
                welcomeTitle = state.title,
                description = state.description,
                avatarUrl = state.avatarUrl,
                primaryColor = state.primaryColor,
                textColor = state.textColor,
                contactForm = state.contactForm,
                welcomeMessageModelView = state.welcomeMessageModelView,
                onUpdateTitle = { chatTitle ->
                    widgetSettingViewModel.updateChatTitle(chatTitle)
                },
                onBackAction = onBackAction,
                modifier = modifier.fillMaxSize()
            )
        }

        else -> {}
    }
}
