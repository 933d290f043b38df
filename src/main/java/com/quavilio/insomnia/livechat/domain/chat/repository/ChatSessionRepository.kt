/*
 * Declares session handling: create, read and clear a module session, and request an auth token,
 * with network results wrapped in DomainResource.
 */
package com.quavilio.insomnia.livechat.domain.chat.repository

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.model.session.ChatSessionEntity

interface ChatSessionRepository {
    suspend fun clearModuleSession(): Unit
    suspend fun createSession(): DomainResource<ChatSessionEntity>
    suspend fun getModuleSession(): ChatSessionEntity?
    suspend fun generateAuthToken(): DomainResource<String>
}
