/*
 * When applied to a preferences edit, removes the int entry stored under the given name.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class RemoveIntEdit(
    private val key: String
) {
    fun apply(preferences: MutablePreferences) {
        preferences.remove(intPreferencesKey(key))
    }
}
