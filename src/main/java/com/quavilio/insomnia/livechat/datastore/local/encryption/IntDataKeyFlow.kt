/*
 * Adapts an upstream flow of Preferences snapshots into a flow of the raw value stored for key.
 * Every collect starts a new upstream collection through its own IntDataKeyFlowCollector.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntDataKeyFlow(
    private val upstream: Flow<Any?>,
    private val key: String,
    private val store: EncryptedDataStore,
    private val defaultValue: Int?
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            collector = IntDataKeyFlowCollector<Any?>(
                downstream = collector,
                key = key,
                store = store,
                defaultValue = defaultValue
            )
        )
    }
}
