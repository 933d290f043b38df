/*
 * Re-invokes a back handler composable with a given Composer, using the enabled flag, content and
 * flags captured at construction. It calls BackHandlerKt.a for variant 0 and
 * PredictiveBackHandlerKt.a otherwise.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class g implements Function2 {
    // 0: plain back handler, otherwise predictive back handler
    public final int variant;
    public final boolean enabled;
    public final Function content;
    public final int flags;

    public g(final boolean enabled, final Function function, final int flags, final int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.content = function;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        final boolean enabled = this.enabled;
        final Function content = this.content;
        final int flags = this.flags;
        switch (variant) {
            default: {
                // OR-ing in 0x1 sets the lowest bit before updateChangedFlags adjusts the value;
                // for example, captured flags 0x6 go in as 0x7.
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                PredictiveBackHandlerKt.a(enabled, (Function2) content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 0: {
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                // The content cast must match the branch: Function0 here, Function2 for the
                // predictive branch.
                BackHandlerKt.a(enabled, (Function0) content, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
