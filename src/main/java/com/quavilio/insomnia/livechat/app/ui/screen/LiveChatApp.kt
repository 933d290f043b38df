/*
 * Hosts the live chat screen. It reads the widget's background and text colors from
 * WidgetSettingViewModel as Compose state, keeps the hosting activity's system bars readable
 * against that background, and passes every view model plus the resolved colors to MainChatScreen.
 * Because the colors are collected state, each new value recomposes this function. That
 * recomposition reruns the system bar update and passes the fresh colors down.
 */
package com.quavilio.insomnia.livechat.app.ui.screen

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatform.ChatFormViewModel
import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.ChatListViewModel
import com.quavilio.insomnia.livechat.features.chathistory.presentation.ChatHistoryViewModel
import com.quavilio.insomnia.livechat.features.uploadfile.presentation.UploadFileViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.component.MainChatScreen
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.ChatStyleViewModel
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting.WidgetSettingViewModel
import com.quavilio.insomnia.livechat.route.presentation.NavigationViewModel

@Composable
fun LiveChatApp(
    sessionConfig: LiveChatSessionConfig,
    chatStyleViewModel: ChatStyleViewModel,
    widgetSettingViewModel: WidgetSettingViewModel,
    navigationViewModel: NavigationViewModel,
    chatFormViewModel: ChatFormViewModel,
    chatListViewModel: ChatListViewModel,
    chatHistoryViewModel: ChatHistoryViewModel,
    uploadFileViewModel: UploadFileViewModel,
    onBackAction: () -> Unit,
    modifier: Modifier
) {
    // Both colors are observed with collectAsState, so each emission triggers recomposition and,
    // through it, the SideEffect below.
    val backgroundColor by widgetSettingViewModel.backgroundColor.collectAsState()
    val textColor by widgetSettingViewModel.textColor.collectAsState()

    val view = LocalView.current
    // The safe cast yields null when the view's context is not a ComponentActivity, and then every
    // system bar step is skipped instead of throwing.
    val activity by lazy { view.context as? ComponentActivity }
    // Fungsi untuk update status bar dan navigation bar
    val updateSystemBars = {
        activity?.enableEdgeToEdge()

        val isLightTheme = backgroundColor.luminance() > 0.5f
        activity?.window?.let {
            // Dark bar icons are chosen only when background luminance exceeds 0.5. White (1.0)
            // gives light-appearance bars, while black (0.0) or a deep navy near 0.02 keeps light
            // icons. Both status and navigation bars always follow the same decision.
            WindowInsetsControllerCompat(it, view).apply {
                isAppearanceLightStatusBars = isLightTheme
                isAppearanceLightNavigationBars = isLightTheme
            }
        }
    }

    // Dipanggil saat composable dimount dan setiap recomposition
    SideEffect { updateSystemBars() }
    // The colors go down as plain values, so MainChatScreen draws with the same snapshot that
    // decided the bar appearance in this composition.
    MainChatScreen(
        sessionConfig,
        chatStyleViewModel,
        widgetSettingViewModel,
        navigationViewModel,
        chatFormViewModel,
        chatListViewModel,
        chatHistoryViewModel,
        uploadFileViewModel,
        backgroundColor,
        textColor,
        onBackAction,
        modifier,
    )
}
