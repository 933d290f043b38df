/*
 * When applied to a preferences edit, removes the boolean entry stored under the given name.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class RemoveBooleanEdit(
    private val key: String
) {
    fun apply(preferences: MutablePreferences) {
        preferences.remove(booleanPreferencesKey(key))
    }
}
