/*
 * Shows the attachment options panel only while the shared open flag is true, sliding it up from
 * below and fading it in, then reversing both when the flag turns false. The flag is read during
 * composition, so flipping it anywhere recomposes the animation. Both launchers pass straight
 * through to ChatHeaderAttachmentContent.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ChatHeaderAttachmentSheet(
    private val onAttachmentSheetOpened: MutableState<Boolean>,
    private val pickMediaLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val pickDocumentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
    /**
     * Each lambda gets the panel's full height and returns it, so a 240px panel enters from y=240
     * and leaves to y=240, exactly one height below its resting place.
     */
    companion object {
        // Enter: slide up from below + fade in
        val slideOffsetIn: (Int) -> Int = { it }

        // Exit: slide down + fade out
        val slideOffsetOut: (Int) -> Int = { it }
    }

    // The given modifier is not applied; the sheet always uses a plain Modifier.
    @Composable
    operator fun invoke(modifier: Modifier) {
        // The options are composed only while visible or still animating out.
        AnimatedVisibility(
            visible = onAttachmentSheetOpened.value,
            modifier = Modifier,
            enter = slideInVertically(
                initialOffsetY = slideOffsetIn
            ) + fadeIn(initialAlpha = 0f),
            exit = slideOutVertically(
                targetOffsetY = slideOffsetOut
            ) + fadeOut(targetAlpha = 0f)
        ) {
            ChatHeaderAttachmentContent(
                pickMediaLauncher = pickMediaLauncher,
                pickDocumentLauncher = pickDocumentLauncher
            )(this)
        }
    }
}
