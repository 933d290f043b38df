/*
 * Shows the expanded top bar with title, subtitle, avatar and colours while navigation is on the
 * welcome or initializing screen, and slides it away otherwise. Only navigationState is read as
 * State, so it alone drives recomposition. The strings and colours are fixed when the class is
 * constructed.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.features.welcomechat.component.header.ExpandedTopBar
import com.quavilio.insomnia.livechat.route.presentation.NavigationState

internal class ChatHeaderExpandedContent(
    private val navigationState: State<NavigationState>,
    private val expandedTitle: String,
    private val subTitle: String,
    private val avatarUrl: String,
    private val headerColor: Color,
    private val titleColor: Color
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // Unlike the chat history section, this does not depend on any list being non-empty, so
        // the bar shows on Welcome or Initializing even with no history.
        val shouldShowExpandedTopBar =
            navigationState.value is NavigationState.Welcome ||
                    navigationState.value is NavigationState.Initializing
        // Negative offsets mirror the history section. With a 200 px bar, entry starts 200 px
        // above its place and exit moves 200 px up, and each slide is paired with a 400 ms fade.
        AnimatedVisibility(
            shouldShowExpandedTopBar,
            enter = slideInVertically(
                animationSpec = tween(400),
                initialOffsetY = { -it }
            ) + fadeIn(tween(400)),
            exit = slideOutVertically(
                animationSpec = tween(400),
                targetOffsetY = { -it }
            ) + fadeOut(tween(400))
        ) {
            ExpandedTopBar(
                expandedTitle = expandedTitle,
                subTitle = subTitle,
                avatarUrl = avatarUrl,
                backgroundColor = headerColor,
                textColor = titleColor
            )
        }
    }
}
