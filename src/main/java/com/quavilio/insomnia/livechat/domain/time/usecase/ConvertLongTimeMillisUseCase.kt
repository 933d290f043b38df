/*
 * Converts an epoch time in milliseconds into the UTC timestamp text the chat rows and
 * GetHourMinuteTimeMillisUseCase read ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), running on the default
 * dispatcher. Any failure is reported to the tracker, and the call returns null instead of
 * throwing.
 */
package com.quavilio.insomnia.livechat.domain.time.usecase

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.withContext

class ConvertLongTimeMillisUseCase(
    private val appDispatcher: AppDispatchers,
    private val tracker: InsOmniaTracker
) {

    suspend operator fun invoke(timeMillis: Long): String? = withContext(appDispatcher.default) {
        try {
            val outputFormat = SimpleDateFormat(FORMAT, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            return@withContext outputFormat.format(Date(timeMillis))
        } catch (e: Exception) {
            tracker.trackError("[CalculateTime]", e)
            return@withContext null
        }
    }

    companion object {

        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
