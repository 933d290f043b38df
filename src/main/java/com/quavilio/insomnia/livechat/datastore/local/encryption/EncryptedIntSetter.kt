/*
 * Stores an Int as encrypted, encoded text under a string key, in the same form
 * DecryptingCollector decodes and decrypts.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences

/**
 * 把 Int 加密并编码后，以字符串写入 DataStore
 */
suspend fun MutablePreferences.setEncryptedInt(
    keyName: String,
    store: EncryptedDataStore,
    value: Int
) {
    val key = stringPreferencesKey(keyName)
    val helper = store.encodeDecodeHelper
    val cryptoData = store.cryptoData

    // The decimal text is what gets encrypted, so 42 becomes the bytes of "42".
    val encrypted = cryptoData.encrypt(value.toString().toByteArray())
    val encoded = helper.encode(encrypted)

    /* 写入 */
    this[key] = encoded ?: ""
}
