/*
 * Keeps a generated token in a preferences store under the "generated_token" key, storing it as
 * JSON text and decoding it again on read. The class implements the same delegate interface it
 * wraps and forwards every typed set, get, flow and clear call unchanged to the injected delegate,
 * so it can also serve as a plain store. getToken, setToken and clear all use the same key
 * literal, so changing it in one place breaks the other two.
 */
package com.quavilio.insomnia.livechat.data.credential.datasource.local

import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class TokenLocalDataSource(
    private val serialization: InsOmniaSerialization,
    private val preferencesDataStoreDelegate: PreferencesDataStoreDelegate
) : PreferencesDataStoreDelegate {

    override suspend fun setData(key: String, value: Int) {
        preferencesDataStoreDelegate.setData(key = key, value = value)
    }

    override suspend fun setData(key: String, value: String) {
        preferencesDataStoreDelegate.setData(key = key, value = value)
    }

    override suspend fun setData(key: String, value: Boolean) {
        preferencesDataStoreDelegate.setData(key = key, value = value)
    }

    override suspend fun clearDataBoolean(key: String) {
        preferencesDataStoreDelegate.clearDataBoolean(key = key)
    }

    override suspend fun clearDataInt(key: String) {
        preferencesDataStoreDelegate.clearDataInt(key = key)
    }

    override suspend fun clearDataString(key: String) {
        preferencesDataStoreDelegate.clearDataString(key = key)
    }

    override suspend fun getBooleanData(key: String, defaultValue: Boolean?): Boolean? {
        return preferencesDataStoreDelegate.getBooleanData(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun getBooleanDataAsFlow(key: String, defaultValue: Boolean?): Flow<Boolean?> {
        return preferencesDataStoreDelegate.getBooleanDataAsFlow(
            key = key,
            defaultValue = defaultValue
        )
    }

    override suspend fun getIntData(key: String, defaultValue: Int?): Int? {
        return preferencesDataStoreDelegate.getIntData(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun getIntDataAsFlow(key: String, defaultValue: Int?): Flow<Int?> {
        return preferencesDataStoreDelegate.getIntDataAsFlow(
            key = key,
            defaultValue = defaultValue
        )
    }

    override suspend fun getStringData(key: String, defaultValue: String?): String? {
        return preferencesDataStoreDelegate.getStringData(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun getStringDataAsFlow(key: String, defaultValue: String?): Flow<String?> {
        return preferencesDataStoreDelegate.getStringDataAsFlow(
            key = key,
            defaultValue = defaultValue
        )
    }

    suspend fun getToken(): String? {
        // A null default makes a missing key come back as null, and the decode step is then
        // skipped.
        val token = getStringData("generated_token", null)
        return if (token == null) {
            null
        } else {
            // A stored value that fails to decode is treated as absent
            runCatching {
                // The nullable serializer turns a stored JSON null literal into null instead of
                // failing, and a stored value like "abc" with its quotes decodes to abc.
                Json.decodeFromString(String.serializer().nullable, token)
            }.getOrNull()
        }
    }

    /**
     * Returns Unit once the value is written and null when encoding failed, so callers can tell
     * the two apart.
     */
    suspend fun setToken(token: String): Unit? {
        // Nothing is stored when encoding fails
        return runCatching {
            // Encoding wraps the token in JSON quotes and escapes it, so abc is stored as "abc",
            // which getToken later reverses.
            Json.encodeToString(String.serializer(), token)
        }.getOrNull()?.let {
            setData("generated_token", it)
        }
    }

    suspend fun clear() {
        // Removes only the token entry; other keys in the same store keep their values.
        clearDataString("generated_token")
    }
}
