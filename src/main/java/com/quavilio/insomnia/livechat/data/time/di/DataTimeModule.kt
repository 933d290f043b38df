/*
 * Registers the time data layer in Koin as singletons: the repository, the remote data source and
 * the trusted-time accessor. The accessor finds a TrustedTime class by name on each createClient
 * call and invokes its createClient with the application context. This leaves the code with no
 * compile-time reference to that class. Any lookup or invocation failure becomes an already-failed
 * Task, which the data source's listener reports like any other fetch failure.
 */
package com.quavilio.insomnia.livechat.data.time.di

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.quavilio.insomnia.livechat.data.time.datasource.remote.TrustedTimeClientAccessor
import com.quavilio.insomnia.livechat.data.time.datasource.remote.TrustedTimeRemoteDataSource
import com.quavilio.insomnia.livechat.data.time.repository.TrustedTimeRepositoryImpl
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val dataTimeModule = module {
    // bind lets callers resolve this single instance through the TrustedTimeRepository interface.
    singleOf(::TrustedTimeRepositoryImpl) bind TrustedTimeRepository::class
    singleOf(::TrustedTimeRemoteDataSource)
    single<TrustedTimeClientAccessor> {
        TrustedTimeClientAccessor {
            // TrustedTime is looked up reflectively; any failure yields a failed task.
            runCatching {
                // Throws ClassNotFoundException when the class is absent, and runCatching captures
                // it.
                val trustedTimeClass = Class.forName("com.google.android.gms.time.TrustedTime")
                val createMethod =
                    trustedTimeClass.getMethod("createClient", Context::class.java)
                // The null receiver treats createClient as a static method; a non-Task result
                // throws in the cast and also falls into getOrElse.
                @Suppress("UNCHECKED_CAST")
                createMethod.invoke(null, androidContext()) as Task<*>
            }.getOrElse { throwable ->
                Tasks.forException<Any>(
                    IllegalStateException(
                        "TrustedTime is not available on this device",
                        throwable
                    )
                )
            }
        }
    }
}
