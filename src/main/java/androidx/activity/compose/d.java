/*
 * Runs when a lifecycle start/stop effect starts. It applies the enabled flag to a back handler,
 * then returns the object that runs on stop or dispose, built from the same scope and handler.
 * Variant 0 handles a plain handler and any other value a predictive one.
 */
package androidx.activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class d implements Function1 {
    // 0: plain back handler, otherwise predictive back handler
    public final int variant;
    public final BackHandlerCompat handler;
    public final boolean enabled;

    public d(final BackHandlerCompat handler, final boolean enabled, final int variant) {
        this.variant = variant;
        this.handler = handler;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o) {
        final LifecycleStartStopEffectScope lifecycleStartStopEffectScope = (LifecycleStartStopEffectScope) o;
        // Any value other than 0 takes the predictive branch, so the handler passed in must be a
        // ComposePredictiveBackHandler in that case.
        switch (variant) {
            case 0: {
                final ComposeBackHandler backHandler = (ComposeBackHandler) this.handler;
                final OnBackPressedCallback onBackPressedCallback = backHandler.a;
                // The same flag goes to both the OnBackPressedCallback and b.h, so the two never
                // start out with different enabled states.
                onBackPressedCallback.setEnabled(enabled);
                backHandler.b.h(enabled);
                // The returned object captures this scope and this handler, so the stop/dispose
                // side acts on the very instance enabled here.
                return new BackHandlerKt$BackHandler$lambda$3$0$$inlined$onStopOrDispose$1(lifecycleStartStopEffectScope, backHandler);
            }
            default: {
                final ComposePredictiveBackHandler predictiveHandler = (ComposePredictiveBackHandler) this.handler;
                predictiveHandler.f(enabled);
                return new PredictiveBackHandlerKt$PredictiveBackHandler$lambda$3$0$$inlined$onStopOrDispose$1(lifecycleStartStopEffectScope, predictiveHandler);
            }
        }
    }
}
