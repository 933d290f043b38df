/*
 * Stores booleans, ints and strings in a Preferences DataStore as encrypted text. Each value is
 * turned into its string form, encrypted by CryptoData, encoded by EncodeDecodeHelper and saved
 * under a string key with the given name. Reads run the same steps in reverse inside a flow, parse
 * the text into the requested type, and fall back to the caller's default when the key is missing
 * or the text does not parse. Writes and removals run on the IO dispatcher and report failures to
 * the tracker instead of throwing, while clear has no such handler, so its errors reach the
 * caller.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * All three value types share one key space, because every value is saved under
 * stringPreferencesKey. Writing an Int and then a Boolean under the same name leaves only the
 * Boolean's ciphertext.
 */
class EncryptedDataStore(
    internal val dataStorePreferences: DataStore<Preferences>,
    internal val cryptoData: CryptoData,
    internal val encodeDecodeHelper: EncodeDecodeHelper,
    internal val tracker: InsOmniaTracker,
    private val appDispatchers: AppDispatchers
) : PreferencesDataStoreDelegate {

    /**
     * For example, true becomes the text "true", its bytes are encrypted, and the encoded
     * ciphertext is what lands in the store, so reading it back needs the same CryptoData.
     */
    override suspend fun setData(key: String, value: Boolean) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { preferences ->
                    // Values are stored encrypted and encoded as strings
                    preferences[stringPreferencesKey(key)] =
                        encodeDecodeHelper.encode(cryptoData.encrypt(value.toString().toByteArray())) ?: ""
                }
            } catch (e: Exception) {
                // The error is tracked and then dropped, so a failed edit commits nothing, the
                // earlier value stays in place and the caller gets no signal.
                tracker.trackError(
                    TAG,
                    "$LOG_SET_DATA_BOOLEAN $key: $value",
                    e
                )
            }
        }
    }

    /**
     * For example, 42 is saved as the encrypted form of the text "42", which reads back through
     * toIntOrNull.
     */
    override suspend fun setData(key: String, value: Int) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { preferences ->
                    preferences[stringPreferencesKey(key)] =
                        encodeDecodeHelper.encode(cryptoData.encrypt(value.toString().toByteArray())) ?: ""
                }
            } catch (e: Exception) {
                tracker.trackError(
                    TAG,
                    "$LOG_SET_DATA_INT $key: $value",
                    e
                )
            }
        }
    }

    /**
     * With no argument, toByteArray encodes as UTF-8, which matches String(...) on the read side.
     * Only the key goes into the error message, so the string value is never sent to the tracker.
     */
    override suspend fun setData(key: String, value: String) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { preferences ->
                    preferences[stringPreferencesKey(key)] =
                        encodeDecodeHelper.encode(cryptoData.encrypt(value.toByteArray())) ?: ""
                }
            } catch (e: Exception) {
                tracker.trackError(
                    TAG,
                    "$LOG_SET_DATA_STRING $key",
                    e
                )
            }
        }
    }

    /**
     * Exclusions are matched against key names, so passing listOf("a") keeps only the entry named
     * "a", and the default empty list removes everything. filterNot first copies the matching keys
     * into a new list, so removing entries does not change the collection being iterated.
     */
    suspend fun clear(exclusions: List<String> = emptyList()) {
        withContext(appDispatchers.io) {
            dataStorePreferences.edit { preferences ->
                // Remove every stored entry except the excluded keys
                preferences.asMap().keys
                    .filterNot { it.name in exclusions }
                    .forEach { preferences.remove(it) }
            }
        }
    }

    override suspend fun clearDataBoolean(key: String) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { preferences ->
                    preferences.remove(booleanPreferencesKey(key))
                }
            } catch (e: Exception) {
                tracker.trackError(
                    TAG,
                    LOG_CLEAR_DATA,
                    e
                )
            }
        }
    }

    override suspend fun clearDataInt(key: String) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { preferences ->
                    preferences.remove(intPreferencesKey(key))
                }
            } catch (e: Exception) {
                tracker.trackError(
                    TAG,
                    LOG_CLEAR_DATA_INT,
                    e
                )
            }
        }
    }

    override suspend fun clearDataString(key: String) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { preferences ->
                    preferences.remove(stringPreferencesKey(key))
                }
            } catch (e: Exception) {
                tracker.trackError(
                    TAG,
                    LOG_CLEAR_DATA_STRING,
                    e
                )
            }
        }
    }

    /**
     * Returns the first emission of the flow, which is the value stored now. The trailing default
     * applies only if the flow emits nothing or emits null.
     */
    override suspend fun getBooleanData(key: String, defaultValue: Boolean?): Boolean? =
        getBooleanDataAsFlow(
            key = key,
            defaultValue = defaultValue
        ).firstOrNull() ?: defaultValue

    override suspend fun getIntData(key: String, defaultValue: Int?): Int? = getIntDataAsFlow(
        key = key,
        defaultValue = defaultValue
    ).firstOrNull() ?: defaultValue

    override suspend fun getStringData(key: String, defaultValue: String?): String? =
        getStringDataAsFlow(
            key = key,
            defaultValue = defaultValue
        ).firstOrNull() ?: defaultValue

    /**
     * The first map yields the decrypted text or, when the key is missing, the default's text. The
     * second map parses strictly, so only exactly "true" or "false" parse, and "True" falls back
     * to the default. A missing key with a null default yields null.
     */
    override fun getBooleanDataAsFlow(key: String, defaultValue: Boolean?): Flow<Boolean?> =
        dataStorePreferences.data
            .map { preferences ->
                preferences[stringPreferencesKey(key)]?.let { encrypted ->
                    cryptoData.decrypt(encodeDecodeHelper.decode(encrypted))?.decodeToString()
                } ?: defaultValue?.toString()
            }
            .map { decrypted ->
                decrypted?.toBooleanStrictOrNull() ?: defaultValue
            }
            .flowOn(appDispatchers.io)

    /**
     * toIntOrNull turns "42" into 42, but non-numeric text or a number too big for Int, such as
     * "3000000000", gives the default.
     */
    override fun getIntDataAsFlow(key: String, defaultValue: Int?): Flow<Int?> =
        dataStorePreferences.data
            .map { preferences ->
                preferences[stringPreferencesKey(key)]?.let { encrypted ->
                    cryptoData.decrypt(encodeDecodeHelper.decode(encrypted))?.decodeToString()
                } ?: defaultValue?.toString()
            }
            .map { decrypted ->
                decrypted?.toIntOrNull() ?: defaultValue
            }
            .flowOn(appDispatchers.io)

    /**
     * No parsing is needed here, so the second map only repeats the default fallback. flowOn moves
     * decoding and decryption onto the IO dispatcher while the collector stays in its own context.
     */
    override fun getStringDataAsFlow(key: String, defaultValue: String?): Flow<String?> =
        dataStorePreferences.data
            .map { preferences ->
                preferences[stringPreferencesKey(key)]?.let { encrypted ->
                    cryptoData.decrypt(encodeDecodeHelper.decode(encrypted))?.decodeToString()
                } ?: defaultValue
            }
            .map { decrypted ->
                decrypted ?: defaultValue
            }
            .flowOn(appDispatchers.io)

    /**
     * These are the tag and operation labels passed to tracker.trackError to show which call
     * failed.
     */
    private companion object {
        const val TAG = "[EncryptedDataStore]"
        const val LOG_SET_DATA_BOOLEAN = "setDataBoolean"
        const val LOG_SET_DATA_INT = "setDataInt"
        const val LOG_SET_DATA_STRING = "setDataString"
        const val LOG_CLEAR_DATA = "clearData"
        const val LOG_CLEAR_DATA_INT = "clearDataInt"
        const val LOG_CLEAR_DATA_STRING = "clearDataString"
    }
}
