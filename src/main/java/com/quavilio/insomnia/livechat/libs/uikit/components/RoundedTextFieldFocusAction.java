/*
 * One Function1 class serving two callbacks, each of which captures two values held as Object.
 * invoke casts the captures to the types the chosen branch needs, so the constructor arguments
 * must suit the id or the cast fails at call time.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import android.content.Context;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class RoundedTextFieldFocusAction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Object firstCapture;
    public final Object secondCapture;

    public RoundedTextFieldFocusAction(Object obj, Object obj2, int i) {
        this.lambdaId = i;
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // Here the argument must be a FocusState, and the captures must be a
                // CoroutineScope first and a BringIntoViewRequester second.
                FocusState state = (FocusState) obj;
                return RoundedTextFieldKt$RoundedTextField$1.bringIntoViewOnFocus((CoroutineScope) this.firstCapture, (BringIntoViewRequester) this.secondCapture, state);
            default:
                // Unboxing throws NullPointerException if the argument is null, and the captures
                // must be a Context and then a MutableState.
                return ChatListKt.handlePermissionResult((Context) this.firstCapture, (MutableState) this.secondCapture, ((Boolean) obj).booleanValue());
        }
    }
}
