/*
 * One Function2 class serves as seventeen different two-argument callables, and the index fixed at
 * construction picks the target. Indices 0 to 9 are Koin definitions: each receives the Scope and
 * ParametersHolder that Koin supplies when resolving a dependency, and returns the built object.
 * These come from this network module and from the upload-file and widget-setting domain modules.
 * Indices 10 to 16 forward to coroutine-context and concurrent-map helpers with unrelated argument
 * types.
 */
package com.quavilio.insomnia.livechat.datastore.network.di;

import com.quavilio.insomnia.livechat.domain.uploadfile.di.DomainUploadFileModuleKt;
import com.quavilio.insomnia.livechat.domain.widgetsetting.di.DomainWidgetSettingModuleKt;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap;
import kotlinx.coroutines.flow.internal.SafeCollector;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DataStoreNetworkModuleDispatcher implements Function2 {
    /**
     * Fixed for the instance's lifetime, and every value above 15 reaches the default branch.
     */
    public final int index;

    public DataStoreNetworkModuleDispatcher(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The index alone decides how both arguments are cast, so invoking an instance with
        // another target's argument types throws ClassCastException here.
        switch (this.index) {
            case 0:
                return DataStoreNetworkModuleKt.createGson$lambda$5$lambda$0((Scope) obj, (ParametersHolder) obj2);
            case 1:
                return DataStoreNetworkModuleKt.createBaseRetrofit$lambda$6((Scope) obj, (ParametersHolder) obj2);
            case 2:
                return DataStoreNetworkModuleKt.createBaseRemoteDataSource$lambda$7((Scope) obj, (ParametersHolder) obj2);
            case 3:
                return DataStoreNetworkModuleKt.createGenerateTokenRetrofit$lambda$8((Scope) obj, (ParametersHolder) obj2);
            case 4:
                return DataStoreNetworkModuleKt.createDownloadFileRetrofit$lambda$11((Scope) obj, (ParametersHolder) obj2);
            case 5:
                return DataStoreNetworkModuleKt.createNativeKeyMapper$lambda$12((Scope) obj, (ParametersHolder) obj2);
            case 6:
                return DataStoreNetworkModuleKt.createNetworkLibKeys$lambda$13((Scope) obj, (ParametersHolder) obj2);
            case 7:
                return DataStoreNetworkModuleKt.createChuckerInterceptor$lambda$14((Scope) obj, (ParametersHolder) obj2);
            case 8:
                return DomainUploadFileModuleKt.createGenerateFileUrlUseCase$lambda$16$lambda$15((Scope) obj, (ParametersHolder) obj2);
            case 9:
                return DomainWidgetSettingModuleKt.createBearerTokenRepository$lambda$18$lambda$17((Scope) obj, (ParametersHolder) obj2);
            case 10:
                // From here on the casts follow each helper's own parameters; for example, index
                // 10 expects a String and a CoroutineContext.Element.
                return CombinedContext.a((String) obj, (CoroutineContext.Element) obj2);
            case 11:
                return CoroutineContext.DefaultImpls.a((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 12:
                return CoroutineContextKt.c((Boolean) obj, (CoroutineContext.Element) obj2);
            case 13:
                return CoroutineContextKt.b((CoroutineContext) obj, (CoroutineContext.Element) obj2);
            case 14:
                // Indices 14 and 15 pass both arguments through as plain Objects, without casting.
                return ConcurrentWeakMap.a(obj, obj2);
            case 15:
                return ConcurrentWeakMap.b(obj, obj2);
            // Index 16 and any larger value land here and need an Integer plus a
            // CoroutineContext.Element.
            default:
                return SafeCollector.a((Integer) obj, (CoroutineContext.Element) obj2);
        }
    }
}
