/*
 * Suspending contract for reading and writing the session-creation-done flag.
 */
package com.quavilio.insomnia.livechat.datastore.local.preferences.session

interface SessionPreferences {

    suspend fun getDoneCreateSession(): Boolean
    suspend fun setDoneCreateSession(value: Boolean)
}
