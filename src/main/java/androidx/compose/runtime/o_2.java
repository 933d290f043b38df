/*
 * A two-argument callback that forwards the captured target and both arguments by variant.
 * Variants 0 and 1 take a set and a Snapshot, for a Recomposer or a channel. Any other variant
 * passes an int and a value to ComposerKt.a with a RememberManager.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.Channel;

public final class o_2 implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final Object target;

    public o_2(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Object target = this.target;
        // For the default branch the first argument is unboxed to int, so anything but an Integer
        // throws; variants 0 and 1 need a Set and a Snapshot instead.
        switch (variant) {
            default: {
                return ComposerKt.a((RememberManager)target, (int)o, o2);
            }
            case 1: {
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.a((Channel)target, (Set)o, (Snapshot)o2);
            }
            case 0: {
                return Recomposer$recompositionRunner$2.a((Recomposer)target, (Set)o, (Snapshot)o2);
            }
        }
    }
}
