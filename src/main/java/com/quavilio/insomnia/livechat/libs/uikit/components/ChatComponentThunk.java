/*
 * Wraps one captured object in a no-argument function. Variants 0 and 1 forward a callback to the
 * left or right bubble. Any other variant has the chat list compute an item count from paging
 * items.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ChatComponentThunk implements Function0 {
    // Selects which function this shared lambda calls.
    public final /* synthetic */ int variant;
    /**
     * Typed as Object so one class fits all three uses. Each case casts it, so pairing the wrong
     * object with a variant throws ClassCastException.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ ChatComponentThunk(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeftChatBubbleKt.invokeCallback((Function0) this.target);
            case 1:
                return RightChatBubbleKt.invokeCallback((Function0) this.target);
            default:
                return ChatListKt.computeItemCount((LazyPagingItems) this.target);
        }
    }
}
