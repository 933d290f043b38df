/*
 * Wraps captured arguments as a two-argument composable callback that takes a Composer and a boxed
 * changed-flags int. An instance is built once with up to five captured objects, a changed value
 * and a kind. Later, invoke unboxes its arguments and forwards everything to one target chosen by
 * that kind.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import com.quavilio.insomnia.livechat.features.welcomechat.component.header.WidgetHeaderKt;

import kotlin.jvm.functions.Function2;

public final class e implements Function2 {
    /**
     * Changed flags captured at construction. They are passed on unchanged, just before the
     * Composer.
     */
    public final int b;
    /**
     * Selects the branch in invoke. The value 0 picks the ComposableLambdaImpl path, and every
     * other value picks the header path.
     */
    public final int a;
    /**
     * The fields c to g have to match the types that invoke casts them to for this kind, because
     * the casts are not checked first.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public e(Object receiver, Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.a = kind;
        this.c = receiver;
        this.d = first;
        this.e = second;
        this.f = third;
        this.g = fourth;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0:
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.c;
                Object fourth = this.g;
                return ComposableLambdaImpl.n(composableLambdaImpl, this.d, this.e, this.f, fourth, this.b, composer, intValue);
            // Any kind other than 0 lands here, for example 1 or 5. If a stored object is not a
            // String or Color as expected, the call throws ClassCastException.
            default:
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                String firstText = (String) this.c;
                String secondText = (String) this.d;
                String thirdText = (String) this.e;
                Color firstColor = (Color) this.f;
                Color secondColor = (Color) this.g;
                return WidgetHeaderKt.updateExpandedTopBar(firstText, secondText, thirdText, firstColor, secondColor, this.b, composer2, intValue2);
        }
    }
}
