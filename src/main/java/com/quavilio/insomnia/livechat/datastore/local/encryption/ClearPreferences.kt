/*
 * Deletes stored preferences through the store held by EncryptedDataStore, keeping only those
 * whose key names appear in exclusions.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class ClearPreferences(
    private val exclusions: List<String>,
    private val store: EncryptedDataStore
) {
    suspend fun clear() {
        // An empty exclusion list clears everything in one edit without first reading the keys.
        if (exclusions.isEmpty()) {
            // Simply clear everything
            store.dataStorePreferences.edit { it.clear() }
        } else {
            // Clear everything except the given keys
            val keys: Set<Preferences.Key<*>> = store.dataStorePreferences.data
                .map { it.asMap().keys }
                .first()

            // Matching is by name only, and keys written after the snapshot above are not removed.
            val filteredList: List<Preferences.Key<*>> = keys.filter { !exclusions.contains(it.name) }

            store.dataStorePreferences.edit { preferences ->
                filteredList.forEach { preferences.remove(it) }
            }
        }
    }
}
