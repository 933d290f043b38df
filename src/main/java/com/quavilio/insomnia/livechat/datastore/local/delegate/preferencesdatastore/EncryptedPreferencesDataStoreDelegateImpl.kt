/*
 * Backs the local data delegate contract with an EncryptedDataStore, passing each write, clear and
 * read call to it unchanged with the same key and default. Nothing is cached or transformed here,
 * so encryption, storage and default handling all belong to the injected store. This class holds
 * no state beyond that reference.
 */
package com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore

import com.quavilio.insomnia.livechat.datastore.local.encryption.EncryptedDataStore

import kotlinx.coroutines.flow.Flow

/**
 * The store comes in through the constructor, so any EncryptedDataStore instance can be wired in,
 * including one built for tests.
 */
class EncryptedPreferencesDataStoreDelegateImpl(
    private val encryptedDataStore: EncryptedDataStore
) : PreferencesDataStoreDelegate {
    override suspend fun setData(
        key: String,
        value: Int
    ) {
        encryptedDataStore.setData(key = key, value = value)
    }

    override suspend fun setData(
        key: String,
        value: Boolean
    ) {
        encryptedDataStore.setData(key = key, value = value)
    }

    override suspend fun setData(
        key: String,
        value: String
    ) {
        encryptedDataStore.setData(key = key, value = value)
    }

    /**
     * Each clear call names the value type, so it goes to the matching typed clear method on the
     * store.
     */
    override suspend fun clearDataBoolean(key: String) {
        encryptedDataStore.clearDataBoolean(key)
    }

    override suspend fun clearDataInt(key: String) {
        encryptedDataStore.clearDataInt(key)
    }

    override suspend fun clearDataString(key: String) {
        encryptedDataStore.clearDataString(key)
    }

    override suspend fun getBooleanData(
        key: String,
        defaultValue: Boolean?
    ): Boolean? {
        return encryptedDataStore.getBooleanData(key = key, defaultValue = defaultValue)
    }

    /**
     * Returns the store's Flow directly, so when and what it emits is decided by the encrypted
     * store, not here.
     */
    override fun getBooleanDataAsFlow(
        key: String,
        defaultValue: Boolean?
    ): Flow<Boolean?> {
        return encryptedDataStore.getBooleanDataAsFlow(key = key, defaultValue = defaultValue)
    }


    override suspend fun getIntData(
        key: String,
        defaultValue: Int?
    ): Int? {
        return encryptedDataStore.getIntData(key = key, defaultValue = defaultValue)
    }

    override fun getIntDataAsFlow(
        key: String,
        defaultValue: Int?
    ): Flow<Int?> {
        return encryptedDataStore.getIntDataAsFlow(key = key, defaultValue = defaultValue)
    }

    override suspend fun getStringData(key: String, defaultValue: String?): String? {
        return encryptedDataStore.getStringData(key = key, defaultValue = defaultValue)
    }

    override fun getStringDataAsFlow(
        key: String,
        defaultValue: String?
    ): Flow<String?> {
        return encryptedDataStore.getStringDataAsFlow(key = key, defaultValue = defaultValue)
    }
}
