/*
 * For each snapshot of a preferences flow, emits the value read under the given name with a string
 * key, or defaultValue after an error.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanDataFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val store: EncryptedDataStore,
    private val defaultValue: Boolean?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            // An absent key emits null rather than defaultValue, and only a thrown exception,
            // which is reported to the tracker, falls back.
            val retreived = try {
                it[stringKey(key)]
            } catch (e: Exception) {
                store.tracker.trackError("[EncryptedDataStore]", "getBooleanDataAsFlow", e)
                defaultValue
            }
            collector.emit(retreived)
        }
    }
}
