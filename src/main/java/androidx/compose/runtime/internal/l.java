/*
 * Holds three captured objects plus changed flags, and acts as a Composer callback when invoked.
 * Kind 0 forwards the incoming flags to ComposableLambdaImpl.l. Any other kind calls
 * LifecycleEffectKt.b with flags worked out from the stored value.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class l implements Function2 {
    public final Object e;
    public final int b;
    /**
     * Branch selector set at construction. Only 0 gets its own branch; every other value takes the
     * default path.
     */
    public final int a;
    public final Object c;
    public final Object d;

    public l(Object receiver, Object first, Object second, int changed, int kind) {
        this.a = kind;
        this.c = receiver;
        this.d = first;
        this.e = second;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.c;
                Object second = this.e;
                return ComposableLambdaImpl.l(composableLambdaImpl, this.d, second, this.b, composer, intValue);
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Bit 0 of the stored flags is set before RecomposeScopeImplKt.updateChangedFlags,
                // so 4 becomes 5. The casts need c, d and e to be a LifecycleOwner, a
                // LifecycleStartStopEffectScope and a Function1.
                LifecycleEffectKt.b((LifecycleOwner) this.c, (LifecycleStartStopEffectScope) this.d, (Function1) this.e, composer2, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                // Whatever the effect call returns is dropped, so this path always returns Unit.
                return Unit.INSTANCE;
        }
    }
}
