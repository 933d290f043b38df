/*
 * Swaps the callback that a back handler will call. Variant 0 sets the no-argument callback of a
 * plain handler; any other variant sets the two-argument callback of a predictive handler.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Function0 {
    // 0: plain back handler, otherwise predictive back handler
    public final int variant;
    public final BackHandlerCompat handler;
    public final Function callback;

    public c_2(final BackHandlerCompat handler, final Function function, final int variant) {
        this.variant = variant;
        this.handler = handler;
        this.callback = function;
    }

    @Override
    public final Object invoke() {
        final BackHandlerCompat handler = this.handler;
        final Function callback = this.callback;
        // The handler and callback must match the variant: 0 needs a ComposeBackHandler with a
        // Function0, and any other value needs a ComposePredictiveBackHandler with a Function2.
        // Otherwise the casts throw ClassCastException.
        switch (variant) {
            default: {
                ((ComposePredictiveBackHandler) handler).d = (Function2) callback;
                return Unit.INSTANCE;
            }
            case 0: {
                ((ComposeBackHandler) handler).c = (Function0) callback;
                return Unit.INSTANCE;
            }
        }
    }
}
