/*
 * Builds the floating chat-agent button as a ComposeView for StickyWidgetService, which receives
 * the activity, lifecycle and click handler. Two local color states start at the StyleConstants
 * defaults. They are handed, together with the configured color strings, to
 * stickyChatAgentButtonEffect. The rendered content reads those same state objects, so whatever
 * the effect writes into them is what the button draws.
 */
package com.quavilio.insomnia.livechat.app.ui.widget

import android.app.Activity
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.libs.uikit.components.StickyChatAgentButton
import com.quavilio.insomnia.livechat.libs.uikit.utils.ColorExt
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants

internal class StickyChatAgentButtonService(
    private val backgroundColor: String,
    private val textColor: String,
    private val iconUrl: String,
    private val iconLabel: String?,
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val onClick: () -> Unit
) :
    StickyWidgetService(activity = activity, lifecycle = lifecycle, onClick = onClick) {
    override fun buildComposeView(widgetButtonEntity: WidgetButtonEntity): ComposeView {
        return ComposeView(activity).apply {
            setContent {
                val interactionState = remember { mutableStateOf(StyleConstants.DEFAULT_PRIMARY_COLOR) }
                val contentColor = remember { mutableStateOf(StyleConstants.DEFAULT_TEXT_COLOR) }
                // Keyed on both color strings, so the effect restarts only when either string
                // changes, not on every recomposition.
                LaunchedEffect(backgroundColor, textColor) {
                    stickyChatAgentButtonEffect(
                        backgroundColor,
                        textColor,
                        interactionState,
                        contentColor
                    )
                }
                // WidgetEntryPointScreen wraps the button using the same widgetButtonEntity the
                // base class passes in. onClick is forwarded both here and to the superclass
                // constructor.
                WidgetEntryPointScreen(widgetButtonEntity = widgetButtonEntity, content = {
                    stickyChatAgentButtonContent(
                        iconUrl,
                        backgroundColor,
                        iconLabel,
                        interactionState,
                        contentColor,
                        onClick
                    )
                })
            }
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}

/**
 * Parses the configured colour strings into the button's colour states; a string that does not
 * parse leaves its state at the default.
 */
internal suspend fun stickyChatAgentButtonEffect(
    backgroundColor: String,
    textColor: String,
    interactionState: MutableState<androidx.compose.ui.graphics.Color>,
    contentColor: MutableState<androidx.compose.ui.graphics.Color>
) {
    with(ColorExt) {
        backgroundColor.toColor()?.let { interactionState.value = it }
        textColor.toColor()?.let { contentColor.value = it }
    }
}

/**
 * Draws the sticky button in the colours the effect wrote into the two states.
 */
@Composable
internal fun stickyChatAgentButtonContent(
    iconUrl: String,
    backgroundColor: String,
    iconLabel: String?,
    interactionState: MutableState<androidx.compose.ui.graphics.Color>,
    contentColor: MutableState<androidx.compose.ui.graphics.Color>,
    onClick: () -> Unit
) {
    StickyChatAgentButton(
        containerColor = interactionState.value,
        contentColor = contentColor.value,
        iconUrl = iconUrl,
        iconLabel = iconLabel,
        onClickAction = onClick
    )
}
