/*
 * Defers a message action as a no-argument function. Variants 0 and 1 pass a long-press handler
 * and its message state to the left or right bubble. Every other variant passes a chat bubble
 * state and a three-argument function to the chat list's bubble builder.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.chatbubble.ChatBubbleUiState;
import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class MessageActionThunk implements Function0 {
    /**
     * In the default case this field holds a ChatBubbleUiState, not a handler. The two object
     * fields change roles depending on the variant.
     */
    public final /* synthetic */ Object onMessageLongPress;
    // Selects which function this shared lambda calls.
    public final /* synthetic */ int variant;
    /**
     * In the default case this field holds a Function3 rather than message state.
     */
    public final /* synthetic */ Object uiState;

    /**
     * The first object goes into onMessageLongPress, the second into uiState, and the int becomes
     * the variant.
     */
    public /* synthetic */ MessageActionThunk(Object obj, Object obj2, int i) {
        this.variant = i;
        this.onMessageLongPress = obj;
        this.uiState = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.onMessageLongPress;
                MessageUiState messageUiState = (MessageUiState) this.uiState;
                return LeftChatBubbleKt.invokeLongPress(function1, messageUiState);
            case 1:
                Function1 function12 = (Function1) this.onMessageLongPress;
                MessageUiState messageUiState2 = (MessageUiState) this.uiState;
                return RightChatBubbleKt.invokeLongPress(function12, messageUiState2);
            default:
                ChatBubbleUiState chatBubbleUiState = (ChatBubbleUiState) this.onMessageLongPress;
                Function3 function3 = (Function3) this.uiState;
                return ChatListKt$ChatList$2$1$2.invokeChatBubble(chatBubbleUiState, function3);
        }
    }
}
