/*
 * Wraps one of two argument-free doNothing helpers as a Function0 and chooses by $id: id 0 uses
 * the one on ChatHeaderWithContentKt$ChatHeaderWithContent$14, any other id the one on
 * ChatHeaderWithContentKt.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success;

import kotlin.jvm.functions.Function0;

public final class ChatHeaderStaticLambda implements Function0<Object> {
    public final int $id;

    public ChatHeaderStaticLambda(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return ChatHeaderWithContentKt$ChatHeaderWithContent$14.doNothing();
            default:
                return ChatHeaderWithContentKt.doNothing();
        }
    }
}
