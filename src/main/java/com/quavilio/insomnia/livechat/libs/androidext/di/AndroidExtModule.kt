/*
 * Registers one shared AppDispatchers instance in Koin, so every injection receives the same
 * dispatchers.
 */
package com.quavilio.insomnia.livechat.libs.androidext.di

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import org.koin.dsl.module

val libsAndroidExtModule =
    module {
        single<AppDispatchers> { AppDispatchers() }
    }
