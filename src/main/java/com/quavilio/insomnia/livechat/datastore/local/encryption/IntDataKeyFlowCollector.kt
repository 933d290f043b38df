/*
 * Pulls the raw string stored under key out of each upstream Preferences snapshot and forwards it
 * unchanged. Failures are reported through store.tracker, and defaultValue is emitted in their
 * place.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IntDataKeyFlowCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val store: EncryptedDataStore,
    private val defaultValue: Int?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A non-Preferences element throws ClassCastException and takes the catch path. An absent
        // key yields null, which is emitted as is.
        val intStr: Any? = try {
            (value as Preferences)[stringPreferencesKey(key)]
        } catch (e: Exception) {
            store.tracker.trackError(
                key = "[EncryptedDataStore]",
                message = "getIntDataAsFlow",
                throwable = e
            )

            defaultValue

        }

        downstream.emit(intStr)
    }
}
