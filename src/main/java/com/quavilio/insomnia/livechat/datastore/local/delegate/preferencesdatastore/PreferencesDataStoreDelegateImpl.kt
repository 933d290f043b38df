/*
 * Stores, removes and reads typed int, boolean and string values in a Preferences DataStore, under
 * keys built from plain string names. Every operation runs on the injected IO dispatcher and
 * reports failures to the tracker rather than throwing. Each write or removal is one edit
 * transaction. Each read maps the store's data flow to one key, and the one-shot getters take that
 * flow's first emission.
 */
package com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class PreferencesDataStoreDelegateImpl(
    private val dataStorePreferences: DataStore<Preferences>,
    private val tracker: InsOmniaTracker,
    private val appDispatchers: AppDispatchers
) : PreferencesDataStoreDelegate {
    override suspend fun setData(key: String, value: Int) {
        withContext(appDispatchers.io) {
            try {
                // edit applies the change as a single transaction and suspends until it is
                // persisted; any failure is caught below, so callers cannot tell that the write
                // was lost.
                dataStorePreferences.edit { it[intPreferencesKey(key)] = value }
            } catch (e: Exception) {
                // The logged message carries both the key and the value being written.
                tracker.trackError("[DataStore]", "setDataInt $key: $value", e)
            }
        }
    }

    override suspend fun setData(key: String, value: Boolean) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { it[booleanPreferencesKey(key)] = value }
            } catch (e: Exception) {
                tracker.trackError("[DataStore]", "setDataBoolean $key: $value", e)
            }
        }
    }

    override suspend fun setData(key: String, value: String) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { it[stringPreferencesKey(key)] = value }
            } catch (e: Exception) {
                tracker.trackError("[DataStore]", "setDataString $key: $value", e)
            }
        }
    }

    override suspend fun clearDataBoolean(key: String) {
        withContext(appDispatchers.io) {
            try {
                // Removing a key that is absent leaves the store unchanged and raises no error.
                dataStorePreferences.edit { it.remove(booleanPreferencesKey(key)) }
            } catch (e: Exception) {
                // Unlike the setters, the logged message omits the key.
                tracker.trackError("[DataStore]", "clearDataBoolean", e)
            }
        }
    }

    override suspend fun clearDataInt(key: String) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { it.remove(intPreferencesKey(key)) }
            } catch (e: Exception) {
                tracker.trackError("[DataStore]", "clearDataInt", e)
            }
        }
    }

    override suspend fun clearDataString(key: String) {
        withContext(appDispatchers.io) {
            try {
                dataStorePreferences.edit { it.remove(stringPreferencesKey(key)) }
            } catch (e: Exception) {
                tracker.trackError("[DataStore]", "clearDataString", e)
            }
        }
    }

    /**
     * Takes only the current snapshot, then falls back to the default when the key is absent; for
     * example, an absent key with default true returns true, while an absent key with default null
     * returns null.
     */
    override suspend fun getBooleanData(key: String, defaultValue: Boolean?): Boolean? =
        getBooleanDataAsFlow(key, defaultValue).firstOrNull() ?: defaultValue

    /**
     * Emits again on every change to the store, including changes to unrelated keys, so collectors
     * can see repeated values. An absent key emits null, not the default.
     */
    override fun getBooleanDataAsFlow(key: String, defaultValue: Boolean?) =
        dataStorePreferences.data
            .map { preferences ->
                try {
                    preferences[booleanPreferencesKey(key)]
                } catch (e: Exception) {
                    tracker.trackError("[DataStore]", "getBooleanDataAsFlow", e)
                    // The default replaces the value only when the lookup throws, and the flow
                    // keeps running.
                    defaultValue
                }
            }
            .flowOn(appDispatchers.io)

    /**
     * Behaves like getBooleanData: it reads one snapshot and uses the default when the key is
     * absent.
     */
    override suspend fun getIntData(key: String, defaultValue: Int?): Int? =
        getIntDataAsFlow(key, defaultValue).firstOrNull() ?: defaultValue

    /**
     * Emits null for an absent key, and uses the default only when the lookup throws.
     */
    override fun getIntDataAsFlow(key: String, defaultValue: Int?) =
        dataStorePreferences.data
            .map { preferences ->
                try {
                    preferences[intPreferencesKey(key)]
                } catch (e: Exception) {
                    tracker.trackError("[DataStore]", "getIntDataAsFlow", e)
                    defaultValue
                }
            }
            .flowOn(appDispatchers.io)

    /**
     * A stored empty string is not null, so it is returned as is instead of the default.
     */
    override suspend fun getStringData(key: String, defaultValue: String?): String? =
        getStringDataAsFlow(key, defaultValue).firstOrNull() ?: defaultValue

    /**
     * flowOn moves the upstream mapping to the IO dispatcher, while collection stays in the
     * caller's context.
     */
    override fun getStringDataAsFlow(key: String, defaultValue: String?) =
        dataStorePreferences.data
            .map { preferences ->
                try {
                    preferences[stringPreferencesKey(key)]
                } catch (e: Exception) {
                    tracker.trackError("[DataStore]", "getStringDataAsFlow", e)
                    defaultValue
                }
            }
            .flowOn(appDispatchers.io)
}
