/*
 * Packs a selector and two objects into one Callable, so a single class can stand for several
 * deferred calls. call() switches on the selector and passes the stored objects, cast to the types
 * each branch expects, to a static method of FirebaseRemoteConfig or ConfigCacheClient.
 */
package com.google.common.cache;

import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class a_2 implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(Object receiver, Object argument, int i) {
        this.a = i;
        this.b = receiver;
        this.c = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Selectors other than 0, 1 and 2 all reach the default branch. If b and c do not match
        // the types that branch casts to, the cast throws ClassCastException.
        switch (this.a) {
            case 0:
                throw null;
            case 1:
                return FirebaseRemoteConfig.c((FirebaseRemoteConfig) this.b, (CustomSignals) this.c);
            case 2:
                return FirebaseRemoteConfig.a((FirebaseRemoteConfig) this.b, (FirebaseRemoteConfigSettings) this.c);
            default:
                return ConfigCacheClient.b((ConfigCacheClient) this.b, (ConfigContainer) this.c);
        }
    }
}
