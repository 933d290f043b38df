/*
 * Keeps one User as a JSON string under the "user" key in encrypted preferences, while every other
 * preference call goes straight to the wrapped delegate.
 */
package com.quavilio.insomnia.livechat.data.websocket.datasource.local

import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.domain.chat.model.User
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import kotlinx.serialization.json.Json

class UserLocalDataSourceEncrypted(
    private val serialization: InsOmniaSerialization,
    private val encryptedPreferencesDataStoreDelegate: PreferencesDataStoreDelegate,
) : PreferencesDataStoreDelegate by encryptedPreferencesDataStoreDelegate {
    suspend fun getUser(): User? {
        val userStr = getStringData(key = "user", defaultValue = "{}")

        return userStr?.let {
            // A malformed or incompatible stored string yields null rather than an exception.
            kotlin.runCatching { Json.decodeFromString<User?>(it) }.getOrNull()
        }
    }

    suspend fun setUser(userDto: User) {
        val userString =
            kotlin.runCatching { Json.encodeToString(userDto) }.getOrNull()

        // If encoding fails nothing is written, so any user stored earlier stays in place.
        userString?.apply { setData("user", this) }
    }
}
