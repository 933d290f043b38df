/*
 * Packs three zero-argument actions into one Function0 class, chosen by the id given at
 * construction. invoke forwards to the matching static method and returns its result unchanged.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer;

import kotlin.jvm.functions.Function0;

public final class ChatDetailFooterThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;

    public ChatDetailFooterThunk(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ComposableSingletons$ChatDetailFooterKt$1.noOpAction();
            case 1:
                return ComposableSingletons$ChatDetailFooterKt$2.noOpAction();
            // Every id other than 0 or 1 lands here, negative ones included.
            default:
                return ChatDetailFooterKt.noOpAction();
        }
    }
}
