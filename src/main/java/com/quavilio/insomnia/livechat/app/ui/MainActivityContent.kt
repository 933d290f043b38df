/*
 * MainActivity's Compose content: the chat app built from the activity's session config and view
 * models by MainActivityOnCreateContent.
 */
package com.quavilio.insomnia.livechat.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun MainActivityContent(activity: MainActivity) {
    remember(activity) { MainActivityOnCreateContent(activity) }()
}
