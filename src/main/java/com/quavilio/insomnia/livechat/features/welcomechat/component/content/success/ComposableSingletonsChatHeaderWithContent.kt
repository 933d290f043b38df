/*
 * Four fixed composable lambdas are kept as object properties, so each is built once; two take no
 * receiver and two run in AnimatedVisibilityScope, as AnimatedVisibility content.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.QuestionBoxSkeleton
import com.quavilio.insomnia.livechat.features.welcomechat.component.content.loading.ChatbotLoadingAnimation
import com.quavilio.insomnia.livechat.features.welcomechat.component.footer.WaterMark

/** Composable lambdas without captured state, shared by ChatHeaderWithContent. */
internal object ComposableSingletonsChatHeaderWithContent {
    val loadingAnimation: @Composable () -> Unit = {
        ChatbotLoadingAnimation()
    }

    /**
     * Draws a question-box skeleton placeholder with 16 dp padding on every side.
     */
    val questionBoxSkeleton: @Composable AnimatedVisibilityScope.() -> Unit = {
        QuestionBoxSkeleton(Modifier.padding(16.dp))
    }

    val waterMark: @Composable AnimatedVisibilityScope.() -> Unit = {
        WaterMark()
    }

    /**
     * Draws the same ChatbotLoadingAnimation as loadingAnimation, but is a separate lambda
     * instance.
     */
    val trailingLoadingAnimation: @Composable () -> Unit = {
        ChatbotLoadingAnimation()
    }
}
