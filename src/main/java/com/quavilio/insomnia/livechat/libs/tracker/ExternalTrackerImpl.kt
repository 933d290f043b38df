/*
 * Sends tracker calls to Firebase Crashlytics, and does nothing when no Crashlytics instance was
 * supplied. Each log line gets a time prefix. Keyed errors are rebuilt as new Throwables whose
 * text joins the key, the message and the cause's message, so the cause's own stack trace is not
 * recorded.
 */
package com.quavilio.insomnia.livechat.libs.tracker

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quavilio.insomnia.livechat.libs.kotlinext.utils.DateUtils

internal class ExternalTrackerImpl constructor(private val firebaseCrashlytics: FirebaseCrashlytics?) :
    ExternalTracker {

    companion object {
        private const val MAX_LENGTH = 3000
        private const val FIRST_INDEX = 0
    }

    override fun trackMessage(message: String) {
        // If formatting fails, epoch milliseconds become the prefix instead.
        val time = DateUtils.getFormattedCurrentDate("HH:mm:ss:SSS z") ?: currentTimeMillis()
        val logMessage = "$time $message"

        // Records a log message that will be associated with subsequent crash data.
        firebaseCrashlytics?.log(logMessage)
        // The length includes the time prefix. For example, a 2,990-character message with a
        // 20-character prefix gives 3,011 and triggers this. The second line then repeats at most
        // the first 3,000 characters of the message, which here is all of it.
        if (logMessage.length > MAX_LENGTH) {
            firebaseCrashlytics?.let {
                val subLogMessage = message.substring(FIRST_INDEX, minOf(MAX_LENGTH, message.length))
                it.log("$time CONCATENATED: $subLogMessage")
            }
        }
    }

    override fun trackError(throwable: Throwable) {
        firebaseCrashlytics?.recordException(throwable)
    }

    override fun trackError(key: String, throwable: Throwable) {
        firebaseCrashlytics?.recordException(Throwable("$key -> ${throwable.message}"))
    }

    override fun trackError(key: String, message: String, throwable: Throwable) {
        firebaseCrashlytics?.recordException(Throwable("$key $message -> ${throwable.message}"))
    }

    override fun setCustomKey(key: String, value: String) {
        firebaseCrashlytics?.setCustomKey(key, value)
    }

    private fun currentTimeMillis(): String {
        return System.currentTimeMillis().toString()
    }
}
