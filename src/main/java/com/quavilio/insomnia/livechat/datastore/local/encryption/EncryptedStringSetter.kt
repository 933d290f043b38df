/*
 * Encrypts a String's bytes and stores the encoded result under a string key, where DecryptingFlow
 * can read it back.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences

/**
 * 把 String 加密并编码后写入 DataStore
 */
suspend fun MutablePreferences.setEncryptedString(
    keyName: String,
    store: EncryptedDataStore,
    value: String
) {
    val key = stringPreferencesKey(keyName)
    val helper = store.encodeDecodeHelper
    val cryptoData = store.cryptoData

    // toByteArray uses UTF-8, which matches decodeToString on the read side.
    val encrypted = cryptoData.encrypt(value.toByteArray())
    val encoded = helper.encode(encrypted)

    /* 写入 */
    this[key] = encoded ?: ""
}
