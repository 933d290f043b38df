/*
 * Registers Koin singletons for the widget-setting domain: GetWidgetSettingUseCase, built by
 * constructor injection, and a BearerTokenRepository that asks TokenRepository for a fresh token
 * on every call.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.di

import com.quavilio.insomnia.livechat.datastore.network.domain.repository.BearerTokenRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.TokenRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.usecase.GetWidgetSettingUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val domainWidgetSettingModule = module {
  singleOf(::GetWidgetSettingUseCase)
  single<BearerTokenRepository> {
    // The lazy inject resolves TokenRepository on first invoke, not when this singleton is
    // created.
    val tokenRepository: TokenRepository by inject()
    // A missing token is handed out as an empty string
    object : BearerTokenRepository {
      override suspend fun invoke(): String = tokenRepository.getToken().orEmpty()
    }
  }
}
