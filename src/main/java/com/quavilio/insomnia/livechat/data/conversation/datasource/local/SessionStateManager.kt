/*
 * Holds two process-wide strings in nullable backing fields. The getters return "" when a value is
 * unset or cleared, so callers never see null, and clear resets both.
 */
package com.quavilio.insomnia.livechat.data.conversation.datasource.local

/**
 * A simple, in-memory singleton to hold transient session state.
 * This is not persisted to DataStore and will be cleared on app restart.
 */
object SessionStateManager {
    private var widgetIdValue: String? = null
    private var appPackageValue: String? = null

    var widgetId: String
        get() = widgetIdValue ?: ""
        set(id) {
            widgetIdValue = id
        }

    var appPackage: String
        get() = appPackageValue ?: ""
        set(id) {
            appPackageValue = id
        }

    /**
     * Clears all session-related properties.
     */
    fun clear() {
        widgetIdValue = null
        appPackageValue = null
    }
}
