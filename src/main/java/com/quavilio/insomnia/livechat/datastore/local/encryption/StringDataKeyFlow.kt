/*
 * Turns an upstream flow of Preferences snapshots into a Flow<String?> for one key. Each collect
 * runs a new upstream collection and hands every element to a fresh StringDataKeyFlowCollector.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringDataKeyFlow(
    private val upstream: Flow<Any?>,
    private val key: String,
    private val defaultValue: String?,
    private val store: EncryptedDataStore,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            collector = StringDataKeyFlowCollector<Any?>(
                downstream = collector,
                key = key,
                defaultValue = defaultValue,
                store = store
            )
        )
    }
}
