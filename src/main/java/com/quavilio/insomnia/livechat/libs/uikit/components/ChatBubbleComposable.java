/*
 * Captures every argument of a chat bubble composable so Compose can re-run it later through a
 * two-argument function taking a Composer and an int. The constructor stores the text, label,
 * message state, enabled flag, two colors, an action handler, a click handler, a modifier and two
 * ints. invoke replays them in that order, appending the Composer and int it receives, to the left
 * bubble's restart function for variant 0 or the right bubble's for any other value.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.quavilio.insomnia.livechat.libs.uikit.model.MessageUiState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ChatBubbleComposable implements Function2 {
    public final /* synthetic */ AnnotatedString annotatedText;
    public final /* synthetic */ MessageUiState messageUiState;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ String label;
    public final /* synthetic */ boolean enabled;
    /**
     * The two colors are stored as raw longs to match the long parameters of both restart
     * functions.
     */
    public final /* synthetic */ long bubbleColor;
    public final /* synthetic */ long textColor;
    public final /* synthetic */ Function1 onMessageAction;
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ int defaults;
    public final /* synthetic */ int changed;
    // Selects which bubble composable this shared lambda restarts.
    public final /* synthetic */ int variant;

    /**
     * The three trailing ints are changed, defaults and variant, in that order. A call site that
     * passes them in another order puts the flags in the wrong slots.
     */
    public /* synthetic */ ChatBubbleComposable(AnnotatedString annotatedString, String str, MessageUiState messageUiState, boolean z, long j, long j2, Function1 function1, Function0 function0, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.annotatedText = annotatedString;
        this.label = str;
        this.messageUiState = messageUiState;
        this.enabled = z;
        this.bubbleColor = j;
        this.textColor = j2;
        this.onMessageAction = function1;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // These are read into locals and then passed as the tenth and eleventh arguments,
                // ahead of the Composer and int.
                int i = this.changed;
                int i2 = this.defaults;
                return LeftChatBubbleKt.recomposeLeftChatBubble(this.annotatedText, this.label, this.messageUiState, this.enabled, this.bubbleColor, this.textColor, this.onMessageAction, this.onClick, this.modifier, i, i2, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.changed;
                int i4 = this.defaults;
                return RightChatBubbleKt.recomposeRightChatBubble(this.annotatedText, this.label, this.messageUiState, this.enabled, this.bubbleColor, this.textColor, this.onMessageAction, this.onClick, this.modifier, i3, i4, composer2, intValue2);
        }
    }
}
