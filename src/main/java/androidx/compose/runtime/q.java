/*
 * Adapts a one-argument updater to a two-argument form that takes a target and Unit, calling
 * Updater.a for variant 0 and Updater.b for every other value.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class q implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final Function1 updater;

    public q(final Function1 updater, final int variant) {
        this.variant = variant;
        this.updater = updater;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Object updater = this.updater;
        // The second argument is cast to Unit before the branch runs, so any other non-null type
        // throws even when the branch would not need it.
        final Unit unit = (Unit) o2;
        switch (variant) {
            default: {
                return Updater.b((Function1<Object, Unit>)updater, o, unit);
            }
            case 0: {
                return Updater.a((Function1<Object, Unit>)updater, o, unit);
            }
        }
    }
}
