/*
 * Wraps the chatbot loading animation in a composable lambda value that can be passed as content.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component

import androidx.compose.runtime.Composable
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.loading.ChatbotLoadingAnimation

val MainChatLoadingLambda: @Composable () -> Unit = {
    ChatbotLoadingAnimation()
}
