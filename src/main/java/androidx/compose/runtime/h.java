/*
 * Re-invokes a composable body with a Composer and an int, choosing the helper by variant.
 * Variants 0 to 2 call CompositionLocalKt helpers for one provided value, an array of them, or a
 * whole context. Variant 3 calls a ComposableLambdaImpl with one argument, and every other variant
 * calls a ComposableLambdaNImpl with an argument array. The captured flags are passed with the
 * caller's int in every branch.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;

import kotlin.jvm.functions.Function2;

public final class h implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final Object first;
    public final int flags;
    public final Object second;

    /**
     * flags comes first in this signature, but it is stored the same way as in the other
     * constructor; the variant passed decides how first and second are cast.
     */
    public h(final int flags, final int variant, final Object first, final Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes variant at 4, which has no case label and therefore reaches the default branch that
     * calls ComposableLambdaNImpl.a.
     */
    public h(final Object[] first, final int flags, final ComposableLambdaNImpl second) {
        this.variant = 4;
        this.first = first;
        this.flags = flags;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // Unboxing fails on a non-Integer argument; the value is forwarded next to the captured
        // flags, which stay as given.
        final int intValue = (int) o2;
        final Object first = this.first;
        final Object second = this.second;
        final int flags = this.flags;
        // Anything outside 0 to 3 takes the default branch, so the first constructor with, say,
        // variant 7 also needs an Object[] and a ComposableLambdaNImpl.
        switch (variant) {
            default: {
                return ComposableLambdaNImpl.a((Object[])first, flags, (ComposableLambdaNImpl)second, composer, intValue);
            }
            case 3: {
                return ComposableLambdaImpl.o((ComposableLambdaImpl)first, second, flags, composer, intValue);
            }
            case 2: {
                return CompositionLocalKt.b((CompositionLocalContext)first, (Function2)second, flags, composer, intValue);
            }
            case 1: {
                return CompositionLocalKt.c((ProvidedValue[])first, (Function2)second, flags, composer, intValue);
            }
            case 0: {
                return CompositionLocalKt.a((ProvidedValue)first, (Function2)second, flags, composer, intValue);
            }
        }
    }
}
