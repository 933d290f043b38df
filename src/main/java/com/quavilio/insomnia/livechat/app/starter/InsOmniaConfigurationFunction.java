/*
 * Function1 that holds a configuration builder and an action code, so one class serves as two
 * callbacks. Code 0 casts the argument to a Koin module and passes it to configureModule. Any
 * other code casts it to a KoinApplication and passes it to configureKoin. An argument of the
 * wrong type fails with ClassCastException.
 */
package com.quavilio.insomnia.livechat.app.starter;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;

public final class InsOmniaConfigurationFunction implements Function1 {
    public final int action;
    public final InsOmniaConfiguration.Builder builder;

    public InsOmniaConfigurationFunction(InsOmniaConfiguration.Builder builder, int i) {
        this.action = i;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        switch (this.action) {
            case 0:
                return InsOmniaConfiguration.Builder.configureModule(this.builder, (org.koin.core.module.Module) argument);
            default:
                return InsOmniaConfiguration.Builder.configureKoin(this.builder, (KoinApplication) argument);
        }
    }
}
