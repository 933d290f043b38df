/*
 * Extracts the string stored under key from each upstream Preferences snapshot and emits it. It
 * falls back to defaultValue both when the key is absent and when the lookup fails.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

class StringDataKeyFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val key: String,
    private val defaultValue: String?,
    private val store: EncryptedDataStore
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val stringValue: String? = try {
            (value as Preferences)[PreferencesKeys.stringKey(key)] ?: defaultValue
        } catch (e: Exception) {
            store.tracker.trackError(
                tag = "[EncryptedDataStore]",
                message = "getStringDataAsFlow",
                err = e
            )

            defaultValue
        }

        downstream.emit(stringValue)
    }

}
