/*
 * Captures a string so that one of two string helpers can run later as a Function0. invoke passes
 * the same captured text on every call and returns the helper's result.
 */
package com.quavilio.insomnia.livechat.libs.androidext.ext;

import com.quavilio.insomnia.livechat.libs.uikit.utils.ColorExt;

import kotlin.jvm.functions.Function0;

public final class StringExtThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final String text;

    public StringExtThunk(String str, int i) {
        this.lambdaId = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ContextExt.parseUri(this.text);
            // Any id except 0 reaches this branch, so ids 1 and 7 both call prependHash.
            default:
                return ColorExt.prependHash(this.text);
        }
    }
}
