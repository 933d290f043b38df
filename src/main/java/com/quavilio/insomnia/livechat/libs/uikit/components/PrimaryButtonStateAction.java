/*
 * One Function1 class holding a single Object capture whose type depends on the id. Id 0 treats it
 * as a State and the argument as a GraphicsLayerScope. Any other id treats it as LazyPagingItems
 * and the argument as an Integer index.
 */
package com.quavilio.insomnia.livechat.libs.uikit.components;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function1;

public final class PrimaryButtonStateAction implements Function1 {
    // Selects which lambda body this instance runs.
    public final int lambdaId;
    public final Object capture;

    public PrimaryButtonStateAction(Object obj, int i) {
        this.lambdaId = i;
        this.capture = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // The capture must be a State here, or the cast throws ClassCastException.
                return ComposableSingletons$PrimaryButtonKt$1.applyRotation((State) this.capture, (GraphicsLayerScope) obj);
            default:
                // Any nonzero id takes this branch. Unboxing the index throws NullPointerException
                // on null, and the capture must be LazyPagingItems.
                return ChatListKt.getItemKey((LazyPagingItems) this.capture, ((Integer) obj).intValue());
        }
    }
}
