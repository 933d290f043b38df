/*
 * Koin module that provides one shared TokenLocalDataSource and one shared TokenRepositoryImpl,
 * with the repository exposed through the TokenRepository interface.
 */
package com.quavilio.insomnia.livechat.data.credential.di

import com.quavilio.insomnia.livechat.data.credential.datasource.local.TokenLocalDataSource
import com.quavilio.insomnia.livechat.data.credential.repository.TokenRepositoryImpl
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.TokenRepository
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val dataCredentialModule = module {
    single {
        // The delegate is looked up by qualifier, so resolution fails at runtime if no
        // PreferencesDataStoreDelegate is bound under that exact name.
        TokenLocalDataSource(
            serialization = get<InsOmniaSerialization>(),
            preferencesDataStoreDelegate = get<PreferencesDataStoreDelegate>(named("KEY_ENCRYPTED_DATASTORE_DELEGATE"))
        )
    }
    // singleOf fills the constructor parameters from the graph, and bind makes the same instance
    // resolvable as TokenRepository.
    singleOf(::TokenRepositoryImpl) bind TokenRepository::class
}
