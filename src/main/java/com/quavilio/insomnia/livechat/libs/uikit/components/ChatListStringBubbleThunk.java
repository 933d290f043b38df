/*
 * Defers one of five ChatList bubble-opening calls as a Function0. Each branch passes the captured
 * content string, the three-argument action callback and the bubble state, in that order, and the
 * chosen method's result is returned unchanged. The captures are fixed at construction.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ChatListStringBubbleThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final ChatBubbleUiState bubbleState;
    public final String content;
    public final Function3 onAction;

    /**
     * The string comes first, then the callback, then the bubble state, then the id. Note that the
     * bubble state is listed after the callback here but passed last below as well.
     */
    public ChatListStringBubbleThunk(String str, Function3 function3, ChatBubbleUiState chatBubbleUiState, int i) {
        this.lambdaId = i;
        this.content = str;
        this.onAction = function3;
        this.bubbleState = chatBubbleUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 3 select text, image, file and video in turn; each case returns, so there is no
        // fall-through.
        switch (this.lambdaId) {
            case 0:
                return ChatListKt$ChatList$2$1$2.openTextBubble(this.content, this.onAction, this.bubbleState);
            case 1:
                return ChatListKt$ChatList$2$1$2.openImageBubble(this.content, this.onAction, this.bubbleState);
            case 2:
                return ChatListKt$ChatList$2$1$2.openFileBubble(this.content, this.onAction, this.bubbleState);
            case 3:
                return ChatListKt$ChatList$2$1$2.openVideoBubble(this.content, this.onAction, this.bubbleState);
            // Id 4, higher ids and negative ids all open the link bubble.
            default:
                return ChatListKt$ChatList$2$1$2.openLinkBubble(this.content, this.onAction, this.bubbleState);
        }
    }
}
