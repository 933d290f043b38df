/*
 * Maps a session-creation response to a ChatSessionEntity, turning any null moduleId, customerId
 * or appId into an empty string.
 */
package com.quavilio.insomnia.livechat.data.session.mapper

import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.session.api.request.CreateSessionResponse
import com.quavilio.insomnia.livechat.domain.chat.model.session.ChatSessionEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class ChatSessionMapper(private val appDispatchers: AppDispatchers) :
    DomainMapper<CreateSessionResponse, ChatSessionEntity> {
    override suspend fun mapToDomainModel(dataModel: CreateSessionResponse): ChatSessionEntity {
        // withContext moves the mapping onto appDispatchers.default and returns the built entity
        // to the caller, who resumes on its own dispatcher.
        return withContext(appDispatchers.default) {
            ChatSessionEntity(
                moduleId = dataModel.moduleId.orEmpty(),
                customerId = dataModel.customerId.orEmpty(),
                appId = dataModel.appId.orEmpty()
            )
        }
    }
}
