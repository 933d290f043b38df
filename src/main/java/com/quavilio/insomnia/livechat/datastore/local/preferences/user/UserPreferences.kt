/*
 * Suspending contract for the last saved email and a flag for using a different email.
 */
package com.quavilio.insomnia.livechat.datastore.local.preferences.user

interface UserPreferences {
    suspend fun getUseDifferenceEmail(): Boolean
    suspend fun getLastEmail(): String
    suspend fun saveLastEmail(email: String)
    suspend fun setUseDifferenceEmail(isDifferent: Boolean)
}
