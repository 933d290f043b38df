/*
 * Koin module that supplies one shared InsOmniaSerialization, built on first request rather than
 * when the container starts.
 */
package com.quavilio.insomnia.livechat.libs.kotlinext.di

import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val libsKotlinExtModule: Module = module(createdAtStart = false) {
    singleOf(::InsOmniaSerialization)
}
