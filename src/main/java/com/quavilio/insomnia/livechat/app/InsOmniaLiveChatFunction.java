/*
 * Function0 that wraps another Function0 together with an action code. When invoked, it passes the
 * wrapped function to one of three static helpers: code 0 goes to InsOmniaLiveChat.invokeCallback,
 * code 1 to AnswerItemKt.invokeAnswerCallback, and any other code to
 * ReplyViewKt.invokeReplyCallback.
 */
package com.quavilio.insomnia.livechat.app;

import com.quavilio.insomnia.livechat.features.chatdetail.component.questionbox.AnswerItemKt;
import com.quavilio.insomnia.livechat.features.chatdetail.component.reply.ReplyViewKt;

import kotlin.jvm.functions.Function0;

public final class InsOmniaLiveChatFunction implements Function0 {
    public final int action;
    public final Function0 function;

    public InsOmniaLiveChatFunction(int i, Function0 function) {
        this.action = i;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever the chosen helper returns is returned unchanged.
        switch (this.action) {
            case 0:
                return InsOmniaLiveChat.invokeCallback(this.function);
            case 1:
                return AnswerItemKt.invokeAnswerCallback(this.function);
            default:
                return ReplyViewKt.invokeReplyCallback(this.function);
        }
    }
}
