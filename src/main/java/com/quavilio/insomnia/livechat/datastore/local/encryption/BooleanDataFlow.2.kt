/*
 * Presents an upstream flow of stored values as a Flow<Boolean?>. Each collect starts a new
 * upstream collection and sends every element through a fresh BooleanDataFlowCollector bound to
 * the caller's collector.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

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
