/*
 * Turns epoch milliseconds into the UTC timestamp text the chat rows store, the format that
 * GetHourMinuteTimeMillisUseCase reads back; null when formatting fails.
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
            SimpleDateFormat(FORMAT, Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date(timeMillis))
        } catch (e: Exception) {
            insOmniaTracker.trackError("[CalculateTime]", e)
            null
        }
    }

    companion object {

        private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
