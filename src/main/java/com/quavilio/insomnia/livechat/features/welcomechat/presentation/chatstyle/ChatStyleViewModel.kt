/*
 * Exposes the chat bubble colors for agents and customers as a state flow that UI code can
 * collect. The flow starts with fixed default colors, so collectors always have a value. A
 * coroutine started at construction loads the configured style once and emits a replacement. Each
 * of the four colors is chosen on its own, so one bad value reverts only that color.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavilio.insomnia.livechat.domain.style.usecase.GetChatStyleUseCase
import com.quavilio.insomnia.livechat.libs.uikit.utils.ColorExt
import com.quavilio.insomnia.livechat.libs.uikit.utils.StyleConstants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChatStyleViewModel(private val getChatStyleUseCase: GetChatStyleUseCase) : ViewModel() {
    private val _chatStyleModelView = MutableStateFlow(
        ChatStyleModelView(
            agent = ChatBubbleStyleModelView(
                bubbleBgColor = StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR
            ),
            customer = ChatBubbleStyleModelView(
                bubbleBgColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
                textColor = StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
            )
        )
    )
    /**
     * Read-only view of the mutable flow, so only this view model can emit new styles.
     */
    val chatStyleModelView: StateFlow<ChatStyleModelView>
        get() = _chatStyleModelView

    init {
        // Replace the defaults with the configured style; unparseable colors fall back to the defaults
        viewModelScope.launch {
            // The style is fetched once per view model instance, and the init coroutine is the
            // only place that emits.
            val widget = getChatStyleUseCase()
            // with(ColorExt) brings the nullable-returning toColor extension into scope, and each
            // null picks the default for that side and role.
            with(ColorExt) {
                // If every configured color fails to convert, all four defaults are used and the
                // emitted value equals the initial one, so collectors see no change because
                // StateFlow drops equal values.
                _chatStyleModelView.emit(
                    ChatStyleModelView(
                        agent = ChatBubbleStyleModelView(
                            bubbleBgColor = widget.agentChatStyle.bubbleColor.toColor()
                                ?: StyleConstants.DEFAULT_AGENT_CHAT_BUBBLE_BG_COLOR,
                            textColor = widget.agentChatStyle.bubbleTextColor.toColor()
                                ?: StyleConstants.DEFAULT_AGENT_CHAT_TEXT_COLOR,
                        ),
                        customer = ChatBubbleStyleModelView(
                            bubbleBgColor = widget.customerChatStyle.bubbleColor.toColor()
                                ?: StyleConstants.DEFAULT_CUSTOMER_CHAT_BUBBLE_BG_COLOR,
                            textColor = widget.customerChatStyle.bubbleTextColor.toColor()
                                ?: StyleConstants.DEFAULT_CUSTOMER_CHAT_TEXT_COLOR
                        )
                    )
                )
            }
        }
    }
}
