/*
 * For each snapshot of a preferences flow, emits the value read under the given name with a string
 * key, or defaultValue after an error.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanDataKeyFlow(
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
                it[stringPreferencesKey(key)]
            } catch (e: Exception) {
                store.tracker.trackError("[EncryptedDataStore]", "getBooleanDataAsFlow", e)
                defaultValue
            }
            collector.emit(retreived)
        }
    }
}

/*
 * Presents an upstream flow of stored values as a Flow<Boolean?>. Each collect starts a new
 * upstream collection and sends every element through a fresh BooleanDataFlowCollector bound to
 * the caller's collector.
 */
class BooleanDataFlow(
    private val upstream: Flow<Any?>,
    private val store: EncryptedDataStore,
    private val defaultValue: Boolean?
) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(
            collector = BooleanDataFlowCollector<Any?>(
                downstream = collector,
                store = store,
                defaultValue = defaultValue
            )
        )
    }

}
