/*
 * Starts or stops the chat WebSocket subscription for the current module. The module ID comes from
 * the stored module session, or from the configured one when no session ID exists. A non-empty ID
 * goes to the repository's subscribe flow. An empty one clears the session-created flag and yields
 * a failure.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import com.quavilio.insomnia.livechat.data.session.datasource.local.ModuleSessionLocalDataSource
import com.quavilio.insomnia.livechat.datastore.local.preferences.session.SessionPreferences
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.resource.websocket.WebSocketSubscriptionResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.koin.core.context.GlobalContext

class ConnectWebSocketUseCase(
    private val chatRepository: ChatRepository,
    private val sessionConfig: LiveChatSessionConfig,
    private val moduleSessionLocalDataSource: ModuleSessionLocalDataSource
) {

    suspend fun connect(): Flow<WebSocketSubscriptionResource> {
        val moduleId = moduleSessionLocalDataSource.getModuleSession()?.moduleId
            ?: sessionConfig.moduleId

        // This is resolved from Koin's global context on every call, so Koin must be started
        // before connect runs.
        val sessionPreferences = GlobalContext.get().get<SessionPreferences>()

        println("module id for registered to websocket $moduleId")
        return if(moduleId.isNotEmpty()){
            chatRepository.subscribe(moduleId)
        } else {
            sessionPreferences.setDoneCreateSession(false)
            // The flow emits exactly one FailedConnect and then completes, so collectors get no
            // subscription events.
            flowOf(WebSocketSubscriptionResource.FailedConnect(Throwable(MESSAGE_EMPTY_SESSION)))
        }
    }

    suspend fun unconnect(){
        chatRepository.unSubscribe()
    }

    private companion object {
        private const val MESSAGE_EMPTY_SESSION = "Empty customer session module ID"
    }
}
