/*
 * Supplies the current time, preferring the server time held by the remote data source and falling
 * back to device calendar time, while fetchData refreshes that server time in the background.
 */
package com.quavilio.insomnia.livechat.data.time.repository

import com.quavilio.insomnia.livechat.data.time.datasource.remote.TrustedTimeRemoteDataSource
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrustedTimeRepositoryImpl(
    private val trustedTimeRemoteDataSource: TrustedTimeRemoteDataSource,
    private val appDispatchers: AppDispatchers
) : TrustedTimeRepository {

    override suspend fun fetchData() {
        // Launches on a new scope with the io dispatcher, so fetchData returns before the fetch
        // finishes and callers cannot await it.
        CoroutineScope(appDispatchers.io).launch {
            trustedTimeRemoteDataSource.doFetchServerTime()
        }
    }

    override suspend fun getCurrentTimeMillis(): Long {
        val serverTimeMillis = trustedTimeRemoteDataSource.getGoogleServerTimeInMillis()
        // A null server time falls back to local calendar time, so the result is never null.
        return serverTimeMillis ?: trustedTimeRemoteDataSource.getLocalCalendarTimeInMillis()
    }
}
