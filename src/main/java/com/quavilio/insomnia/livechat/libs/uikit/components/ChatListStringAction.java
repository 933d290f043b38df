/*
 * Adapts one of four ChatList forwarding methods to a Function1 that takes a string. invoke casts
 * the incoming value to String, then passes it together with the captured callback, in the order
 * string first and callback second.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import kotlin.jvm.functions.Function1;

public final class ChatListStringAction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Function1 callback;

    public ChatListStringAction(Function1 function1, int i) {
        this.lambdaId = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // The cast happens inside each branch, so a non-String argument throws
                // ClassCastException only once a branch is taken, while null passes through.
                return ChatListKt$ChatList$2$1$2.forwardTextUrl((String) obj, this.callback);
            case 1:
                return ChatListKt$ChatList$2$1$2.forwardImageUrl((String) obj, this.callback);
            case 2:
                return ChatListKt$ChatList$2$1$2.forwardFileUrl((String) obj, this.callback);
            // Ids 3 and above, and negative ids, all use forwardLinkUrl.
            default:
                return ChatListKt$ChatList$2$1$2.forwardLinkUrl((String) obj, this.callback);
        }
    }
}
