/*
 * Defers one of two ContextExt calls behind a Function0, each fed the same captured Lazy. The Lazy
 * object itself is passed, not its value, so the callee decides whether and when it is read.
 */
package com.quavilio.insomnia.livechat.libs.androidext.ext;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyContextThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Lazy $url$delegate;

    public LazyContextThunk(Lazy lazy, int i) {
        this.lambdaId = i;
        this.$url$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ContextExt.browserIntent(this.$url$delegate);
            // Every id other than 0 takes this branch.
            default:
                return ContextExt.chromeIntent(this.$url$delegate);
        }
    }
}
