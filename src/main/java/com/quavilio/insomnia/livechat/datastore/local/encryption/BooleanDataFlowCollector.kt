/*
 * Turns each upstream value into a Boolean: the store's helper decodes its string form, the result
 * is decrypted, and the plaintext is read back as text.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.FlowCollector

class BooleanDataFlowCollector<T>(
    private val downstream: FlowCollector<Boolean?>,
    private val store: EncryptedDataStore,
    private val defaultValue: Boolean?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val decrypted = store.cryptoData.decrypt(
            bytes = store.encodeDecodeHelper.decode("$value")
        )
        // toBooleanStrictOrNull accepts only exact "true" or "false", so a null decryption or
        // plaintext like "TRUE" or "1" emits defaultValue.
        downstream.emit(
            value = decrypted
                ?.decodeToString()
                ?.toBooleanStrictOrNull() ?: defaultValue
        )
    }
}
