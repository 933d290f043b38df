/*
 * Receives a TextLayoutResult after text is laid out and passes it, together with a captured
 * MutableState, to a bubble's layout handler. Variant 0 goes to the left bubble and any other
 * value to the right bubble, so one class serves both bubbles.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class TextLayoutCallback implements Function1 {
    public final /* synthetic */ MutableState layoutState;
    // Selects which bubble's layout handler this shared lambda calls.
    public final /* synthetic */ int variant;

    public /* synthetic */ TextLayoutCallback(MutableState mutableState, int i) {
        this.variant = i;
        this.layoutState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value other than 0 routes to the right bubble. The argument must be a
        // TextLayoutResult, or the cast throws.
        switch (this.variant) {
            case 0:
                return LeftChatBubbleKt.onTextLayout(this.layoutState, (TextLayoutResult) obj);
            default:
                return RightChatBubbleKt.onTextLayout(this.layoutState, (TextLayoutResult) obj);
        }
    }
}
