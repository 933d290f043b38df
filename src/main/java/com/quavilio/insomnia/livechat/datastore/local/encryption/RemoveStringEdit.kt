/*
 * Applied inside a preferences edit, this removes the string entry stored under the given name.
 */
package com.quavilio.insomnia.livechat.datastore.local.encryption

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class RemoveStringEdit(
    private val key: String
) {
    fun apply(preferences: MutablePreferences) {
        preferences.remove(stringPreferencesKey(key))
    }
}
