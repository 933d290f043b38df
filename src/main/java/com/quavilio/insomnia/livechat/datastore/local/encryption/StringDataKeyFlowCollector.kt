/*
 * Extracts the string stored under key from each upstream Preferences snapshot and emits it. It
 * falls back to defaultValue both when the key is absent and when the lookup fails.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StringDataKeyFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val key: String,
    private val defaultValue: String?,
    private val store: EncryptedDataStore
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val stringValue: String? = try {
            (value as Preferences)[stringPreferencesKey(key)] ?: defaultValue
        } catch (e: Exception) {
            store.tracker.trackError(
                key = "[EncryptedDataStore]",
                message = "getStringDataAsFlow",
                throwable = e
            )

            defaultValue
        }

        downstream.emit(stringValue)
    }

}
