/*
 * Adapts a composable-style call taking a Composer and an int to Function2, capturing a color
 * value, a modifier, a size and a thickness. invoke unboxes the second argument and forwards
 * everything to either CircleLoadingDialog or PrimaryButton, depending on the id.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class LoadingComposeAction implements Function2 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final long $colorSchemeRef;
    public final Modifier $modifier;
    public final int $size;
    public final int $thickness;

    /**
     * The order is long, modifier, size, thickness and then id; the two ints are positional, so
     * swapping size and thickness compiles but passes them the wrong way round.
     */
    public LoadingComposeAction(long j, Modifier modifier, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.$colorSchemeRef = j;
        this.$modifier = modifier;
        this.$size = i;
        this.$thickness = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the second argument is null; the first
                // argument must be a Composer.
                int intValue = ((Integer) obj2).intValue();
                return CircleLoadingDialogKt.loadingDialogUpdate(this.$colorSchemeRef, this.$modifier, this.$size, this.$thickness, composer, intValue);
            // Any nonzero id, negative ones included, takes the PrimaryButton path with the same
            // captures.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PrimaryButtonKt.loadingButtonUpdate(this.$colorSchemeRef, this.$modifier, this.$size, this.$thickness, composer2, intValue2);
        }
    }
}
