/*
 * Defers one of seven ChatList bubble callbacks as a Function0, chosen by id. Every branch
 * receives the same three captures in the same order: the item-shown callback, the bubble's UI
 * state and a mutable long state. Holding them as final fields lets one instance be invoked
 * repeatedly with identical inputs, and the result of the chosen static method is returned
 * unchanged.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.MutableLongState;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatListBubbleThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final ChatBubbleUiState bubbleState;
    public final MutableLongState timestampState;
    public final Function1 onItemShow;

    /**
     * Parameters come in the order callback, bubble state, long state, then id. invoke passes the
     * captures back in that same order, so swapping arguments here changes what every branch
     * receives.
     */
    public ChatListBubbleThunk(Function1 function1, ChatBubbleUiState chatBubbleUiState, MutableLongState mutableLongState, int i) {
        this.lambdaId = i;
        this.onItemShow = function1;
        this.bubbleState = chatBubbleUiState;
        this.timestampState = mutableLongState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case returns directly, so there is no fall-through, and ids 0 to 5 each map to
        // exactly one notifier.
        switch (this.lambdaId) {
            case 0:
                return ChatListKt$ChatList$2$1$2.notifyTextBubble(this.onItemShow, this.bubbleState, this.timestampState);
            case 1:
                return ChatListKt$ChatList$2$1$2.notifyImageBubble(this.onItemShow, this.bubbleState, this.timestampState);
            case 2:
                return ChatListKt$ChatList$2$1$2.notifyFileBubble(this.onItemShow, this.bubbleState, this.timestampState);
            case 3:
                return ChatListKt$ChatList$2$1$2.notifyVideoBubble(this.onItemShow, this.bubbleState, this.timestampState);
            case 4:
                return ChatListKt$ChatList$2$1$2.notifyLinkBubble(this.onItemShow, this.bubbleState, this.timestampState);
            case 5:
                return ChatListKt$ChatList$2$1$2.notifyCardBubble(this.onItemShow, this.bubbleState, this.timestampState);
            // Id 6, every larger id and any negative id arrive here; id 9, for example, behaves
            // exactly like id 6.
            default:
                return ChatListKt$ChatList$2$1$2.notifyQuickReplyBubble(this.onItemShow, this.bubbleState, this.timestampState);
        }
    }
}
