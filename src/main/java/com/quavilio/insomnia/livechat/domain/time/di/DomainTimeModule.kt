/*
 * Registers the time conversion use cases in Koin, each getting its dispatcher and tracker through
 * get().
 */
package com.quavilio.insomnia.livechat.domain.time.di

import com.quavilio.insomnia.livechat.domain.time.usecase.ConvertLongTimeMillisUseCase
import com.quavilio.insomnia.livechat.domain.time.usecase.GetHourMinuteTimeMillisUseCase
import org.koin.dsl.module

val domainTimeModule =
    module {
        // single keeps one shared instance per Koin container, created on first request.
        single {
            ConvertLongTimeMillisUseCase(
                appDispatchers = get(),
                insOmniaTracker = get()
            )
        }

        single {
            GetHourMinuteTimeMillisUseCase(
                appDispatchers = get(),
                insOmniaTracker = get()
            )
        }
    }
