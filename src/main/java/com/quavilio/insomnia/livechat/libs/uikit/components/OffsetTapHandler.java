/*
 * Turns a tap Offset from pointer input into a call to a bubble's tap gesture handler. Each
 * instance captures the pointer scope, a MutableState, the annotated text, the action handler and
 * the click handler. invoke appends the Offset as the last argument and routes to the left
 * bubble's handler for variant 0 or the right bubble's otherwise.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class OffsetTapHandler implements Function1 {
    public final /* synthetic */ AnnotatedString annotatedText;
    public final /* synthetic */ Function1 onMessageAction;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ MutableState layoutState;
    // Selects which bubble's tap handler this shared lambda calls.
    public final /* synthetic */ int variant;
    public final /* synthetic */ PointerInputScope pointerScope;

    /**
     * The parameters run pointer scope, state, text, action handler, click handler and then
     * variant. This differs from the order in which the fields are declared.
     */
    public /* synthetic */ OffsetTapHandler(PointerInputScope pointerInputScope, MutableState mutableState, AnnotatedString annotatedString, Function1 function1, Function0 function0, int i) {
        this.variant = i;
        this.pointerScope = pointerInputScope;
        this.layoutState = mutableState;
        this.annotatedText = annotatedString;
        this.onMessageAction = function1;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value other than 0 routes to the right bubble. The argument must be an Offset, or
        // the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return LeftChatBubbleKt$LeftChatBubble$4$4$1.handleTapGesture(this.pointerScope, this.layoutState, this.annotatedText, this.onMessageAction, this.onClick, (Offset) obj);
            default:
                return RightChatBubbleKt$RightChatBubble$4$4$1.handleTapGesture(this.pointerScope, this.layoutState, this.annotatedText, this.onMessageAction, this.onClick, (Offset) obj);
        }
    }
}
