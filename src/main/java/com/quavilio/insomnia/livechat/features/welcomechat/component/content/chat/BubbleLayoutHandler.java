/*
 * Passes the LayoutCoordinates reported for a chat bubble, with the MutableIntState captured at
 * construction, to the customer or agent width updater and returns its result.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

/**
 * Layout callback from chat bubbles that records the bubble width into the captured state.
 */
public final class BubbleLayoutHandler implements Function1<LayoutCoordinates, Object> {
    public final int kind;
    /**
     * Held by reference, so every invoke hands this same state object to the updater.
     */
    public final MutableIntState state;

    public BubbleLayoutHandler(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(LayoutCoordinates input) {
        // Kind 0 uses the customer updater; any other value uses the agent updater.
        switch (kind) {
            case 0: return ChatBubblesKt.updateCustomerBubbleWidth(state, input);
            default: return ChatBubblesKt.updateAgentBubbleWidth(state, input);
        }
    }
}
