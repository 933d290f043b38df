/*
 * Stores a Boolean as encrypted, encoded text under a string key, on the same path the Int and
 * String setters use.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences

/**
 * 把 Boolean 加密并编码后，以字符串写入 DataStore
 */
suspend fun MutablePreferences.setEncryptedBoolean(
    keyName: String,
    store: EncryptedDataStore,
    value: Boolean
) {
    val key = stringPreferencesKey(keyName)
    val helper = store.encodeDecodeHelper
    val cryptoData = store.cryptoData

    // The value true is encrypted as the bytes of the text "true".
    val encrypted = cryptoData.encrypt(value.toString().toByteArray())
    val encoded = helper.encode(encrypted)

    /* 写入 */
    this[key] = encoded ?: ""
}
