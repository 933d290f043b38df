/*
 * Reads three clocks: a trusted clock from a client obtained asynchronously, the device wall
 * clock, and the monotonic clock counting since boot. doFetchServerTime must be called and its
 * task completed before getGoogleServerTimeInMillis can return a value. Its listener stores the
 * client in shared state, which the getter later reads. Failures are reported to the tracker under
 * one tag rather than thrown.
 */
package com.quavilio.insomnia.livechat.data.time.datasource.remote

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker

import android.os.SystemClock

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.withContext

class TrustedTimeRemoteDataSource @Inject constructor(
    private val trustedTimeAccessor: TrustedTimeClientAccessor,
    private val insOmniaTracker: InsOmniaTracker,
    private val appDispatchers: AppDispatchers,
) {
    /**
     * Typed as Any because the accessor's Task is untyped; stays null until a fetch succeeds.
     */
    private var trustedTimeClient: Any? = null

    fun doFetchServerTime() {
        trustedTimeAccessor.createClient().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                trustedTimeClient = task.result
                return@addOnCompleteListener
            }
            // On failure the task's exception is wrapped and reported, and any client stored
            // earlier is kept.
            insOmniaTracker.trackError(
                "[AppTrustedTime]",
                Throwable("Failed to fetch trusted time", task.exception)
            )
        }
    }

    suspend fun getGoogleServerTimeInMillis(): Long? {
        return withContext(appDispatchers.default) {
            // Returns null without reflection when no client has been stored yet.
            val client = trustedTimeClient ?: return@withContext null
            // The client type is only known at runtime, so its clock is read reflectively.
            runCatching {
                val method = client.javaClass.getMethod("computeCurrentUnixEpochMillis")
                val nowMillis = method.invoke(client)
                // A non-Long result becomes null through the safe cast, while a missing method or
                // invocation error goes to getOrElse.
                nowMillis as? Long
            }.getOrElse { throwable ->
                insOmniaTracker.trackError("[AppTrustedTime]", throwable)
                null
            }
        }
    }

    suspend fun getLocalCalendarTimeInMillis(): Long {
        return withContext(appDispatchers.io) {
            // The epoch millis are the same whatever time zone the Calendar was built with.
            val deviceTimeInMillis = Calendar.getInstance(TimeZone.getDefault()).time.time
            deviceTimeInMillis
        }
    }

    suspend fun getMonotonicUptimeMillis(): Long {
        return withContext(appDispatchers.io) {
            // Counts from boot including deep sleep, so it does not jump when the wall clock is
            // changed.
            SystemClock.elapsedRealtime()
        }
    }
}
