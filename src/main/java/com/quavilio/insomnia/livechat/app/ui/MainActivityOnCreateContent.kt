/*
 * Wraps MainActivity's Compose content as a callable object that passes the activity's session
 * config and view models into LiveChatApp.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavilio.insomnia.livechat.app.ui.screen.LiveChatApp

internal class MainActivityOnCreateContent(
    private val activity: MainActivity,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match LiveChatApp's parameter list; the
        // lambda defers destroyActivity until LiveChatApp invokes it.
        LiveChatApp(
            activity.sessionConfig,
            activity.chatStyleViewModel,
            activity.widgetSettingViewModel,
            activity.navigationViewModel,
            activity.chatFormViewModel,
            activity.chatListViewModel,
            activity.chatHistoryViewModel,
            activity.uploadFileViewModel,
            { activity.destroyActivity() },
            Modifier.fillMaxSize(),
        )
    }
}
