/*
 * Decrypts an untyped flow lazily: each collect wraps the given collector and passes upstream
 * values through the wrapper.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DecryptingFlow(
    private val source: Flow<Any?>,
    private val defaultValue: String,
    private val store: EncryptedDataStore
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect builds a fresh wrapper, so separate collectors never share a downstream.
        val decryptingCollector = DecryptingCollector(
            downstream = collector,
            defaultValue = defaultValue,
            store = store
        )
        source.collect(decryptingCollector)
    }

}
