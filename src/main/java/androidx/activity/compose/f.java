/*
 * Pushes new arguments into an existing back handler in one call. It sets the enabled state and
 * then replaces the callback, choosing plain or predictive handling by variant. It combines the
 * enabling done by d with the callback swap that c_2 performs on its own.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.compose.internal.BackHandlerCompat;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class f implements Function0 {
    // 0: plain back handler, otherwise predictive back handler
    public final int variant;
    public final BackHandlerCompat handler;
    public final boolean enabled;
    public final Function callback;

    public f(final BackHandlerCompat handler, final boolean enabled, final Function function, final int variant) {
        this.variant = variant;
        this.handler = handler;
        this.enabled = enabled;
        this.callback = function;
    }

    @Override
    public final Object invoke() {
        final BackHandlerCompat handler = this.handler;
        // Variant 0 needs a ComposeBackHandler with a Function0; any other value needs a
        // ComposePredictiveBackHandler with a Function2, or the casts fail.
        switch (variant) {
            default: {
                final ComposePredictiveBackHandler predictiveHandler = (ComposePredictiveBackHandler) handler;
                predictiveHandler.f(enabled);
                predictiveHandler.d = (Function2) callback;
                return Unit.INSTANCE;
            }
            case 0: {
                final ComposeBackHandler backHandler = (ComposeBackHandler) handler;
                final OnBackPressedCallback onBackPressedCallback = backHandler.a;
                onBackPressedCallback.setEnabled(enabled);
                // b.h gets the same flag as the OnBackPressedCallback, keeping both in step before
                // the callback is replaced.
                backHandler.b.h(enabled);
                backHandler.c = (Function0) callback;
                return Unit.INSTANCE;
            }
        }
    }
}
