/*
 * Exposes an upstream flow of encrypted values as a Flow<Int?>. Each collect subscribes to
 * upstream anew and passes every element to a fresh IntDataFlowCollector, which decrypts and
 * parses it.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntDataFlow(
    private val upstream: Flow<Any?>,
    private val store: EncryptedDataStore,
    private val defaultValue: Int?
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(
            collector = IntDataFlowCollector<Any?>(
                downstream = collector,
                store = store,
                defaultValue = defaultValue
            )
        )
    }
}
