/*
 * Wraps eight single-state actions as a Function0, all receiving the same captured MutableState.
 * Ids 0 to 5 go to ChatList menu methods and ids 6 and above go to ErrorWidget methods, so one
 * instance type serves both components.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ChatListStateThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final MutableState state;

    public ChatListStateThunk(MutableState mutableState, int i) {
        this.lambdaId = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case returns, so exactly one method runs for each invoke.
        switch (this.lambdaId) {
            case 0:
                return ChatListKt$ChatList$2$1$2.dismissTextMenu(this.state);
            case 1:
                return ChatListKt$ChatList$2$1$2.dismissImageMenu(this.state);
            case 2:
                return ChatListKt$ChatList$2$1$2.dismissFileMenu(this.state);
            case 3:
                return ChatListKt$ChatList$2$1$2.dismissVideoMenu(this.state);
            case 4:
                return ChatListKt$ChatList$2$1$2.dismissLinkMenu(this.state);
            case 5:
                return ChatListKt$ChatList$2$1$2.dismissCardMenu(this.state);
            case 6:
                // From id 6 on, the target moves from ChatList to ErrorWidget while the captured
                // state stays the same.
                return ErrorWidgetKt.toggleStateOnClick(this.state);
            // Id 7, every larger id and any negative id reach toggleVisibilityState.
            default:
                return ErrorWidgetKt.toggleVisibilityState(this.state);
        }
    }
}
