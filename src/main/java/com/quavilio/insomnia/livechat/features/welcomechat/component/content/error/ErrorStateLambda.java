/*
 * Adapts a no-argument function call to the static invokeEmptyAction on
 * ComposableSingletons$ErrorStateKt$1 and returns its result unchanged.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.error;

import kotlin.jvm.functions.Function0;

public final class ErrorStateLambda implements Function0<Object> {
    @Override
    public final Object invoke() {
        return ComposableSingletons$ErrorStateKt$1.invokeEmptyAction();
    }
}
