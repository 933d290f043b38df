/*
 * The two constructors decide which branch invoke takes. The first sets kind 0 and keeps a
 * ComposableLambdaImpl plus three values. The second sets kind 1 and keeps a value, a
 * BackHandlerCompat, a LifecycleOwner and a Function1. invoke casts its arguments before
 * branching, then passes the stored fields to ComposableLambdaImpl.j or LifecycleEffectKt.a.
 */
package androidx.compose.runtime.internal;

import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class m implements Function2 {
    /**
     * Branch selector: 0 from the first constructor and 1 from the second. No other value is ever
     * assigned.
     */
    public final int a;
    /**
     * For kind 0 this holds the ComposableLambdaImpl, but for kind 1 it holds the
     * BackHandlerCompat, so its meaning depends on a.
     */
    public final Object d;
    public final int c;
    public final Object e;
    public final Object f;
    public final Object b;

    public m(ComposableLambdaImpl composableLambdaImpl, Object first, Object second, Object third, int changed) {
        this.a = 0;
        this.d = composableLambdaImpl;
        this.b = first;
        this.e = second;
        this.f = third;
        this.c = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int intValue;
        int kind = this.a;
        // Both casts happen before the switch, so a wrong argument type fails on either branch.
        Composer composer = (Composer) composerObject;
        Integer num = (Integer) changedObject;
        switch (kind) {
            case 0:
                intValue = num.intValue();
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.d;
                Object third = this.f;
                return ComposableLambdaImpl.j(composableLambdaImpl, this.b, this.e, third, this.c, composer, intValue);
            default:
                num.intValue();
                // Bit 0 of the stored flags is set before updateChangedFlags, so 2 becomes 3.
                // Field b goes first, untyped, ahead of the typed handler, owner and callback.
                LifecycleEffectKt.a(this.b, (BackHandlerCompat) this.d, (LifecycleOwner) this.e, (Function1) this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, so invoke sends these four values and the changed flags to the lifecycle effect
     * branch.
     */
    public m(Object value, BackHandlerCompat backHandlerCompat, LifecycleOwner lifecycleOwner, Function1 function1, int changed) {
        this.a = 1;
        this.b = value;
        this.d = backHandlerCompat;
        this.e = lifecycleOwner;
        this.f = function1;
        this.c = changed;
    }
}
