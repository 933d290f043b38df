/*
 * Registers the widget-setting data layer in a Koin module: the Retrofit service, the local and
 * remote data sources, the mapper and the repository implementations. Every binding is a factory,
 * so each injection builds a new instance, with constructor arguments resolved by type or by named
 * qualifier.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.di

import com.quavilio.insomnia.livechat.data.widgetsetting.api.WidgetSettingService
import com.quavilio.insomnia.livechat.data.widgetsetting.datasource.local.BasicWidgetLocalDataSource
import com.quavilio.insomnia.livechat.data.widgetsetting.datasource.local.WidgetSettingLocalDataSource
import com.quavilio.insomnia.livechat.data.widgetsetting.datasource.remote.WidgetSettingRemoteDataSource
import com.quavilio.insomnia.livechat.data.widgetsetting.mapper.WidgetSettingMapper
import com.quavilio.insomnia.livechat.data.widgetsetting.repository.BasicWidgetRepositoryImpl
import com.quavilio.insomnia.livechat.data.widgetsetting.repository.WidgetSettingRepositoryImpl
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.BasicWidgetRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Data Widget Setting DI
 */
val dataWidgetSettingModule: Module =
    module {
        // The first argument is resolved by type; the second is whatever is registered under the
        // KEY_DATASTORE_DELEGATE qualifier.
        factory { BasicWidgetLocalDataSource(get(), get(named("KEY_DATASTORE_DELEGATE"))) }
        factoryOf(::WidgetSettingRemoteDataSource)
        // Uses the KEY_ENCRYPTED_DATASTORE_DELEGATE qualifier, so this source gets a different
        // delegate from the basic one.
        factory { WidgetSettingLocalDataSource(get(), get(named("KEY_ENCRYPTED_DATASTORE_DELEGATE"))) }
        factory<WidgetSettingService> {
            // Needs a Retrofit registered as RETROFIT_BASE, or resolution fails on injection.
            get<Retrofit>(named("RETROFIT_BASE")).create(WidgetSettingService::class.java)
        }
        factoryOf(::WidgetSettingMapper)
        // bind also exposes the implementation under the domain interface.
        factoryOf(::BasicWidgetRepositoryImpl) bind BasicWidgetRepository::class
        factoryOf(::WidgetSettingRepositoryImpl) bind WidgetSettingRepository::class
    }
