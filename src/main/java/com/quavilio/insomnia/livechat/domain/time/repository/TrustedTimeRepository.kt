/*
 * Suspendable time source: a millisecond clock reading plus a separate data-fetch step.
 */
package com.quavilio.insomnia.livechat.domain.time.repository

interface TrustedTimeRepository {

    suspend fun getCurrentTimeMillis(): Long

    suspend fun fetchData()
}
