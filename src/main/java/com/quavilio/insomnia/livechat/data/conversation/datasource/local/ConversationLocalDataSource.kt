/*
 * Keeps the current conversation as one JSON string under a single preferences key, using the
 * read, write and clear methods delegated to PreferencesDataStoreDelegate. It also asks the Room
 * DAO whether a room exists, on the IO dispatcher. setCurrentRoomId writes the value that
 * getCurrentRoomId later decodes, and clearData removes it.
 */
package com.quavilio.insomnia.livechat.data.conversation.datasource.local

import com.quavilio.insomnia.livechat.data.conversation.model.CurrentConversationDto
import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal class ConversationLocalDataSource(
    private val serialization: InsOmniaSerialization,
    private val preferencesDataStoreDelegate: PreferencesDataStoreDelegate,
    private val roomDao: RoomDao,
    private val appDispatchers: AppDispatchers
) : PreferencesDataStoreDelegate by preferencesDataStoreDelegate {
    /**
     * Returns the current conversation stored in the datastore, or null if it is missing or cannot be decoded.
     */
    suspend fun getCurrentRoomId(): CurrentConversationDto? {
        // A null from the store returns null straight away; otherwise the stored text, or "{}"
        // when the key is absent, is passed on to decoding.
        val jsonString: String = getStringData(key = CURRENT_ROOM_ID, defaultValue = "{}") ?: return null

        return runCatching {
            // The nullable serializer turns a stored JSON null into null, and runCatching turns
            // any decoding exception into null rather than letting it reach the caller.
            Json.decodeFromString(CurrentConversationDto.serializer().nullable, jsonString)
        }.getOrNull()
    }

    suspend fun isRoomAvailable(roomId: Long): Boolean = withContext(appDispatchers.io) {
        // The DAO lookup runs on the IO dispatcher, so callers on any dispatcher can call this.
        roomDao.isExist(roomId)
    }

    /**
     * Stores the current room id and related data into the datastore.
     */
    suspend fun setCurrentRoomId(currentConversation: CurrentConversationDto) {
        // If encoding throws, the function returns without writing, so the previously stored
        // conversation is kept.
        val jsonString: String = runCatching {
            Json.encodeToString(CurrentConversationDto.serializer(), currentConversation)
        }.getOrNull() ?: return

        setData(key = CURRENT_ROOM_ID, value = jsonString)
    }

    /**
     * Clears conversation data stored in the datastore.
     */
    suspend fun clearData() {
        // Only this key is cleared; other preferences are left as they are.
        clearDataString(key = CURRENT_ROOM_ID)
    }

    companion object {
        private const val CURRENT_ROOM_ID = "current_room_id"
    }
}
