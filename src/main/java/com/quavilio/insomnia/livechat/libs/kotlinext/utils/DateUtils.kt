/*
 * Formats the current zoned time with a caller-given pattern, and returns null instead of throwing
 * when the pattern is invalid.
 */
package com.quavilio.insomnia.livechat.libs.kotlinext.utils

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateUtils {

    /**
     * The locale is read once, so later changes to the default locale are ignored.
     */
    private val defaultLocale: Locale by lazy { Locale.getDefault() }

    fun getFormattedCurrentDate(format: String): String? {
        return runCatching {
            val formatter = DateTimeFormatter.ofPattern(format, defaultLocale)
            ZonedDateTime.now().format(formatter)
        }.getOrNull()
    }
}
