/*
 * Defers one of eight ChatList bubble toggles as a Function0, chosen by id. Every branch gets the
 * same three captures, in the order flag, bubble state, long state, and the chosen method's result
 * is returned unchanged. The captures are fixed at construction, so repeated calls on one instance
 * always see the same inputs.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.MutableLongState;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState;

import kotlin.jvm.functions.Function0;

public final class ChatListBubbleFlagThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final ChatBubbleUiState bubbleState;
    public final MutableLongState timestampState;
    /**
     * Held as a primitive copy, so later changes to the value the caller passed in are never seen
     * by invoke.
     */
    public final boolean enabled;

    /**
     * The flag comes first and the id last. A wrong id silently selects a different toggle rather
     * than failing.
     */
    public ChatListBubbleFlagThunk(boolean z, ChatBubbleUiState chatBubbleUiState, MutableLongState mutableLongState, int i) {
        this.lambdaId = i;
        this.enabled = z;
        this.bubbleState = chatBubbleUiState;
        this.timestampState = mutableLongState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 6 each select one toggle; no case falls through because each one returns.
        switch (this.lambdaId) {
            case 0:
                return ChatListKt$ChatList$2$1$2.toggleTextBubble(this.enabled, this.bubbleState, this.timestampState);
            case 1:
                return ChatListKt$ChatList$2$1$2.toggleImageBubble(this.enabled, this.bubbleState, this.timestampState);
            case 2:
                return ChatListKt$ChatList$2$1$2.toggleFileBubble(this.enabled, this.bubbleState, this.timestampState);
            case 3:
                return ChatListKt$ChatList$2$1$2.toggleVideoBubble(this.enabled, this.bubbleState, this.timestampState);
            case 4:
                return ChatListKt$ChatList$2$1$2.toggleLinkBubble(this.enabled, this.bubbleState, this.timestampState);
            case 5:
                return ChatListKt$ChatList$2$1$2.toggleCardBubble(this.enabled, this.bubbleState, this.timestampState);
            case 6:
                return ChatListKt$ChatList$2$1$2.toggleQuickReplyBubble(this.enabled, this.bubbleState, this.timestampState);
            // Id 7, any higher id and any negative id all reach toggleSystemBubble; id 12, for
            // example, behaves like id 7.
            default:
                return ChatListKt$ChatList$2$1$2.toggleSystemBubble(this.enabled, this.bubbleState, this.timestampState);
        }
    }
}
