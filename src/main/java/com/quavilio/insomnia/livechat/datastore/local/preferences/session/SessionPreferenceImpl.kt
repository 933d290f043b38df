/*
 * Keeps one session-creation-done flag in a Preferences DataStore, reading a single snapshot and
 * writing through an atomic edit.
 */
package com.quavilio.insomnia.livechat.datastore.local.preferences.session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SessionPreferenceImpl constructor(private val dataStore: DataStore<Preferences>) :
    SessionPreferences {

    override suspend fun getDoneCreateSession(): Boolean {
        // Takes only the first emitted snapshot, so it suspends just until the current value is
        // available. A missing key reads as true, so a fresh install counts as done.
        return dataStore.data.map { it[KEY_DONE_CREATE_SESSION] ?: true }.first()
    }

    override suspend fun setDoneCreateSession(value: Boolean) {
        dataStore.edit { it[KEY_DONE_CREATE_SESSION] = value }
    }

    companion object {
        val KEY_DONE_CREATE_SESSION = booleanPreferencesKey("done_crate_session")
    }
}
