/*
 * Routes a String received from a chat bubble, together with the captured Context, to
 * openCustomerLink or openAgentLink and returns that call's result.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * String callback from chat bubbles that opens a link with the captured Context.
 */
public final class ChatBubbleStringHandler implements Function1<String, Object> {
    public final int kind;
    public final Context context;

    public ChatBubbleStringHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(String input) {
        // Kind 0 selects the customer variant; any other value, 1 or otherwise, selects the agent
        // variant.
        switch (kind) {
            case 0: return ChatBubblesKt.openCustomerLink(context, input);
            default: return ChatBubblesKt.openAgentLink(context, input);
        }
    }
}
