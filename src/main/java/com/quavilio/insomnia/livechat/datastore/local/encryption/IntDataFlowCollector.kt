/*
 * Decodes and decrypts each upstream value with the store's helpers and forwards the plaintext
 * parsed as an Int. A null decryption or a failed parse sends defaultValue.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.FlowCollector

class IntDataFlowCollector<T>(
    private val downstream: FlowCollector<Int?>,
    private val store: EncryptedDataStore,
    private val defaultValue: Int?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val decrypted = store.cryptoData.decrypt(
            bytes = store.encodeDecodeHelper.decode("$value")
        )
        // Plaintext "42" emits 42, while "4.2" or "" fall back to defaultValue.
        val intValue = decrypted
            ?.decodeToString()
            ?.toIntOrNull() ?: defaultValue

        downstream.emit(value = intValue)
    }
}
