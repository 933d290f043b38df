/*
 * Persists a single chat session as a JSON string under one preferences key, using the delegated
 * data store to read, write and remove it. Both reading and writing turn serialization failures
 * into a null result rather than throwing.
 */
package com.quavilio.insomnia.livechat.data.session.datasource.local

import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.domain.chat.model.session.ChatSessionEntity
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class ModuleSessionLocalDataSource(
    private val serialization: InsOmniaSerialization,
    private val preferencesDataStoreDelegate: PreferencesDataStoreDelegate,
) : PreferencesDataStoreDelegate by preferencesDataStoreDelegate {

    companion object {
        /**
         * All three methods share this key, so saving a new session overwrites the previous one.
         */
        private const val KEY_MODULE_SESSION = "chat_session"
    }

    public suspend fun getModuleSession(): ChatSessionEntity? {
        val data = getStringData(
            key = KEY_MODULE_SESSION,
            defaultValue = "{}",
        ) ?: return null

        // Undecodable stored data yields null instead of an exception
        return runCatching {
            // The nullable serializer lets a stored JSON null decode to null instead of failing.
            Json.decodeFromString(ChatSessionEntity.serializer().nullable, data)
        }.getOrNull()
    }

    public suspend fun setModuleSession(
        moduleId: String,
        customerId: String,
        appId: String,
    ): Unit? {
        // The result is null when encoding fails, otherwise whatever setData returns.
        val entity = ChatSessionEntity(
            moduleId = moduleId,
            customerId = customerId,
            appId = appId,
        )
        // Nothing is stored when encoding fails
        return runCatching {
            Json.encodeToString(ChatSessionEntity.serializer(), entity)
        }.getOrNull()?.let { json ->
            setData(KEY_MODULE_SESSION, json)
        }
    }

    public suspend fun clearData() {
        clearDataString(KEY_MODULE_SESSION)
    }
}
