/*
 * Defines the calls for sending log lines, errors and custom key-value pairs to an external crash
 * reporter.
 */
package com.quavilio.insomnia.livechat.libs.tracker

internal interface ExternalTracker {

    fun trackMessage(message: String)

    fun trackError(throwable: Throwable)

    fun trackError(key: String, throwable: Throwable)

    fun trackError(key: String, message: String, throwable: Throwable)

    fun setCustomKey(key: String, value: String)
}
