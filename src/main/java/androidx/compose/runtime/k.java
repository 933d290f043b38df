/*
 * A one-argument function that passes the captured target and the argument to a helper chosen by
 * variant. The helpers are the b methods of the snapshot mutable state classes (object, long, int,
 * float, double) and Recomposer callbacks. The rest are movable-content and composer helpers,
 * snapshot-flow tracking over a set, and a nested content map lookup.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class k implements Function1 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final Object target;

    public k(final Object target, final int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        final Object target = this.target;
        final Object value = o;
        // Unknown variants, including any above 9, go to SnapshotMutableStateImpl. The primitive
        // branches unbox through casts, so an Integer given to variant 9 throws because it is not
        // a Long.
        switch (variant) {
            default: {
                return SnapshotMutableStateImpl.b((SnapshotMutableStateImpl)target, value);
            }
            case 9: {
                return SnapshotMutableLongStateImpl.b((SnapshotMutableLongStateImpl)target, (long)value);
            }
            case 8: {
                return SnapshotMutableIntStateImpl.b((SnapshotMutableIntStateImpl)target, (int)value);
            }
            case 7: {
                return SnapshotMutableFloatStateImpl.b((SnapshotMutableFloatStateImpl)target, (float)value);
            }
            case 6: {
                return SnapshotMutableDoubleStateImpl.b((SnapshotMutableDoubleStateImpl)target, (double)value);
            }
            case 5: {
                // This branch casts the argument to Throwable, so a non-Throwable value throws
                // here.
                return Recomposer.g((Recomposer)target, (Throwable)value);
            }
            case 4: {
                return Recomposer.a((ControlledComposition)target, value);
            }
            case 3: {
                return MovableContentState.a((MovableContentState)target, (MovableContentStateReference)value);
            }
            case 2: {
                return ComposerImpl.c(target, value);
            }
            case 1: {
                // The target must be a MutableScatterSet for this branch; the argument is
                // forwarded without any cast.
                return SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1.b((MutableScatterSet)target, value);
            }
            case 0: {
                return NestedContentMap.a((MovableContentStateReference)target, (NestedMovableContent)value);
            }
        }
    }
}
