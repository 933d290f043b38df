/*
 * Forwards to one of three parameterless members, two on a ChatBubblesKt holder and one on a
 * WelcomeMessageKt holder, chosen by the kind captured at construction.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.chat;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to one of the lambda bodies held by the ChatBubbles or WelcomeMessage composable singletons.
 */
public final class WelcomeSingletonSupplier implements Function0<Object> {
    public final int kind;

    public WelcomeSingletonSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ComposableSingletons$ChatBubblesKt$lambda$83356820$1.noOpCallbackOne();
            case 1: return ComposableSingletons$ChatBubblesKt$lambda$83356820$1.noOpCallbackTwo();
            // Any kind other than 0 or 1, such as 2 or -1, reaches the WelcomeMessageKt member.
            default: return ComposableSingletons$WelcomeMessageKt$1.emptyAction();
        }
    }
}
