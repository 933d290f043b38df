/*
 * Keeps two user settings, the last email and a boolean flag, in a Preferences DataStore. Reads
 * take one snapshot and fall back to a default when a key is absent. Writes go through edit and
 * then log.
 */
package com.quavilio.insomnia.livechat.datastore.local.preferences.user

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserPreferencesImpl(
    private val dataStore: DataStore<Preferences>,
) : UserPreferences {
    /**
     * first() takes one emission from the data flow, so this returns the current value once
     * instead of watching for changes; an unset key gives an empty string.
     */
    override suspend fun getLastEmail() = dataStore.data.map { preferences ->
        preferences[KEY_LAST_EMAIL] ?: ""
    }.first()

    /**
     * An unset key reads as false.
     */
    override suspend fun getUseDifferenceEmail() = dataStore.data.map { pref ->
        pref[KEY_USE_DIFFERENCE_EMAIL] ?: false
    }.first()

    override suspend fun saveLastEmail(email: String) {
        // edit suspends until the change is persisted, so the log line runs only after a
        // successful write; a failed write throws and skips it.
        dataStore.edit { preferences ->
            preferences[KEY_LAST_EMAIL] = email
        }
        println("success saved email client user $email")
    }

    override suspend fun setUseDifferenceEmail(isDifferent: Boolean) {
        dataStore.edit { preferences ->
            preferences[KEY_USE_DIFFERENCE_EMAIL] = isDifferent
        }
        println("success saved email client user $isDifferent")
    }

    companion object {
        /**
         * These strings are the stored key names, so renaming one leaves previously saved values
         * unread.
         */
        val KEY_LAST_EMAIL = stringPreferencesKey("last_saved_email")
        val KEY_USE_DIFFERENCE_EMAIL = booleanPreferencesKey("use_difference_email")
    }
}
