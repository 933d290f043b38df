/*
 * Lets one Function1 class stand for two string-taking callbacks. invoke casts its argument to
 * String and hands it to the method the id picks, returning that method's result.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.footer;

import kotlin.jvm.functions.Function1;

public final class ChatDetailFooterStringAction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;

    public ChatDetailFooterStringAction(int i) {
        this.lambdaId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.lambdaId;
        // The cast runs before the switch, so a non-String argument throws ClassCastException
        // whatever the id, while null passes straight through to the callee.
        String str = (String) obj;
        switch (i) {
            case 0:
                return ComposableSingletons$ChatDetailFooterKt$1.ignoreInput(str);
            default:
                return ComposableSingletons$ChatDetailFooterKt$2.ignoreInput(str);
        }
    }
}
