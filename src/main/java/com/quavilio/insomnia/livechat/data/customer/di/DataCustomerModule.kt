/*
 * Registers the customer data layer in Koin: the service comes from a qualified Retrofit, and the
 * remote and local sources and the mapper are resolved into the repository, which is exposed under
 * the domain interface.
 */
package com.quavilio.insomnia.livechat.data.customer.di

import com.quavilio.insomnia.livechat.data.customer.api.CustomerService
import com.quavilio.insomnia.livechat.data.customer.datasource.local.CustomerLocalDataSource
import com.quavilio.insomnia.livechat.data.customer.datasource.remote.CustomerRemoteDataSource
import com.quavilio.insomnia.livechat.data.customer.mapper.SubmitCustomerMapper
import com.quavilio.insomnia.livechat.data.customer.repository.CustomerRepositoryImpl
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val dataCustomerModule = module {
    // Factory scope means every injection builds a fresh service proxy.
    factory<CustomerService> {
        get<Retrofit>(named("RETROFIT_BASE"))
            .create(CustomerService::class.java)
    }

    factoryOf(::CustomerRemoteDataSource)

    // Written out instead of using factoryOf so the datastore delegate can be fetched by its
    // qualifier.
    factory {
        CustomerLocalDataSource(
            serialization = get(),
            preferencesDataStoreDelegate = get(named("KEY_ENCRYPTED_DATASTORE_DELEGATE"))
        )
    }

    factoryOf(::SubmitCustomerMapper)

    factoryOf(::CustomerRepositoryImpl) bind CustomerRepository::class
}
