/*
 * Converts epoch milliseconds into a UTC timestamp string with milliseconds, the form that
 * GetHourMinuteTimeMillisUseCase reads back, running on the default dispatcher. Any formatting
 * failure is reported to the tracker, and the call returns null instead of throwing.
 */
package com.quavilio.insomnia.livechat.domain.time.usecase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker

import kotlinx.coroutines.withContext

class ConvertLongTimeMillisUseCase(
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker
) {

    suspend operator fun invoke(timeMillis: Long): String? = withContext(appDispatchers.default) {
        try {
            val outputFormat = SimpleDateFormat(FORMAT, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

            // For example, 0 yields "1970-01-01T00:00:00.000Z".
            return@withContext outputFormat.format(Date(timeMillis))
        } catch (e: Exception) {
            insOmniaTracker.trackError("[CalculateTime]", e)
            return@withContext null
        }
    }

    companion object {

        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
