/*
 * Hands a captured Function0 to one of eleven handlers chosen by kind, with each handler receiving
 * the same content object and returning its own result.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that hands the captured callback to the handler selected by {@code kind}.
 */
public final class ChatBubbleThunkSupplier implements Function0<Object> {
    public final int kind;
    /**
     * Passed as is to every handler; this class never calls it itself, so whether and when it runs
     * is up to the chosen handler.
     */
    public final Function0 content;

    public ChatBubbleThunkSupplier(int kind, Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to the AgentChatBubble and CustomerChatBubble holder members, 2 to 8 to
        // ChatBubblesKt and 9 to ChatDetailContentKt, while 10 and every other value go to
        // WelcomeMessageKt.
        switch (kind) {
            case 0: return ChatBubblesKt$AgentChatBubble$3$2.invokeOnReply(content);
            case 1: return ChatBubblesKt$CustomerChatBubble$3$1.invokeOnReply(content);
            case 2: return ChatBubblesKt.runCustomerReplyClick(content);
            case 3: return ChatBubblesKt.runCustomerReplyTap(content);
            case 4: return ChatBubblesKt.runCustomerBubbleTap(content);
            case 5: return ChatBubblesKt.runAgentReplyClick(content);
            case 6: return ChatBubblesKt.runAgentBubbleTap(content);
            case 7: return ChatBubblesKt.runAgentTextClick(content);
            case 8: return ChatBubblesKt.runAgentBubbleClick(content);
            case 9: return ChatDetailContentKt.invokeOptional(content);
            default: return WelcomeMessageKt.invokeOnEnterChatRoomDetailAction(content);
        }
    }
}
