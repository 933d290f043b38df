/*
 * Registers both style use cases in Koin as factories, so every injection builds a new instance
 * whose two constructor arguments are resolved by type from the container.
 */
package com.quavilio.insomnia.livechat.domain.style.di

import com.quavilio.insomnia.livechat.domain.style.usecase.GetBasicWidgetUseCase
import com.quavilio.insomnia.livechat.domain.style.usecase.GetChatStyleUseCase
import org.koin.dsl.module

val domainStyleModule = module {
    factory { GetBasicWidgetUseCase(get(), get()) }
    factory { GetChatStyleUseCase(get(), get()) }
}
