/*
 * Turns each stored, encoded ciphertext from a raw flow back into plain text for a String
 * collector.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import kotlinx.coroutines.flow.FlowCollector

class DecryptingCollector(
    private val downstream: FlowCollector<String>,
    private val defaultValue: String,
    private val store: EncryptedDataStore
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any non-null value that is not a String makes this cast throw, and null skips decryption
        // and yields the default.
        val str = value as String?
        if (str == null) {
            downstream.emit(defaultValue)
            return
        }

        val helper = store.encodeDecodeHelper
        val cryptoData = store.cryptoData
        val full = helper.decode(str)
        val plain = cryptoData.decrypt(full)?.decodeToString()

        // A failed decryption also falls back to the default.
        downstream.emit(plain ?: defaultValue)
    }

}
