/*
 * Public entry point for live chat tracking, which passes each call unchanged to an
 * ExternalTracker. Only code inside the module can construct it. Two helpers store the company
 * name and the live chat app id under the fixed custom keys "company_name" and "app_id".
 */
package com.quavilio.insomnia.livechat.libs.tracker

/**
 * Forwards live chat tracking events to the external tracker.
 */
class InsOmniaTracker internal constructor(private val externalTracker: ExternalTracker) {

    fun trackMessage(message: String) {
        externalTracker.trackMessage(message)
    }

    fun trackError(throwable: Throwable) {
        externalTracker.trackError(throwable)
    }

    fun trackError(key: String, throwable: Throwable) {
        externalTracker.trackError(key, throwable)
    }

    fun trackError(key: String, message: String, throwable: Throwable) {
        externalTracker.trackError(key, message, throwable)
    }

    fun setCustomKey(key: String, value: String) {
        externalTracker.setCustomKey(key, value)
    }

    fun setCompanyName(companyName: String) {
        externalTracker.setCustomKey("company_name", companyName)
    }

    fun setLiveChatAppId(liveChatAppId: String) {
        externalTracker.setCustomKey("app_id", liveChatAppId)
    }
}
