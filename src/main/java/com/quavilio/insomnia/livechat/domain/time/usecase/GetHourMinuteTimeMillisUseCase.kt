/*
 * Converts a UTC timestamp string with milliseconds into "HH:mm" text in the device's current time
 * zone, running on the default dispatcher. Any parse failure is reported to the tracker, and the
 * call returns null instead of throwing.
 */
package com.quavilio.insomnia.livechat.domain.time.usecase

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker

import kotlinx.coroutines.withContext

class GetHourMinuteTimeMillisUseCase(
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker
) {

    suspend operator fun invoke(timeMillis: String): String? = withContext(appDispatchers.default) {
        try {
            val inputFormat = SimpleDateFormat(FORMAT, Locale.US).apply {
                // The trailing 'Z' is a quoted literal, so the zone must be set here or the input
                // would be read as local time.
                timeZone = TimeZone.getTimeZone("UTC")
            }

            val outputFormat = SimpleDateFormat("HH:mm", Locale.US).apply {
                timeZone = TimeZone.getDefault()
            }

            // For example, an input ending "T14:05:00.000Z" on a device at UTC+2 yields "16:05".
            val date = inputFormat.parse(timeMillis)
            return@withContext date?.let { outputFormat.format(it) }
        } catch (e: Exception) {
            insOmniaTracker.trackError("[CalculateTime]", e)
            return@withContext null
        }
    }

    companion object {

        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
