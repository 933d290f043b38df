/*
 * Runs as the body of a disposable effect. It registers the contract with the activity result
 * registry under the request key and stores the returned launcher in the shared holder. It then
 * returns a dispose object built around that same holder. Result delivery goes through a callback
 * built from the State that holds the result lambda.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    public final ActivityResultLauncherHolder<Object> launcherHolder;
    public final ActivityResultRegistry registry;
    public final String requestKey;
    public final ActivityResultContract<Object, Object> contract;
    public final State<Function1<Object, Unit>> latestOnResult;

    public a_2(final ActivityResultLauncherHolder<Object> launcherHolder, final ActivityResultRegistry registry, final String requestKey, final ActivityResultContract<Object, Object> contract, final State<? extends Function1<Object, Unit>> latestOnResult) {
        this.launcherHolder = launcherHolder;
        this.registry = registry;
        this.requestKey = requestKey;
        this.contract = contract;
        // The cast widens the wildcard State type so it fits the field; the object stored is the
        // one passed in.
        this.latestOnResult = (State) latestOnResult;
    }

    @Override
    public final Object invoke(final Object obj) {
        final DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        // The callback receives the State object itself, not its current value, so it is tied to
        // the State rather than to one lambda.
        final b_2 activityResultCallback = new b_2(this.latestOnResult, 0);
        final ActivityResultContract<Object, Object> contract = this.contract;
        // The launcher must be stored in the holder before the dispose object is created, because
        // that object is built from this same holder instance.
        this.launcherHolder.setLauncher(this.registry.register(this.requestKey, contract, activityResultCallback));
        final ActivityResultLauncherHolder<Object> launcherHolder = this.launcherHolder;
        return new ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$4$0$$inlined$onDispose$1(launcherHolder);
    }
}
