/*
 * Decides whether the live chat should open a new conversation or continue an active room, and
 * reports the result as a flow of ConversationStatusResource. invoke reads cached history first
 * and calls the remote history endpoint only when the cache is empty, or when entering chat mode
 * after a session has been created. Remote history is synced to local storage. Its newest entry
 * then refreshes the session customer id and the saved customer, and its room is upserted.
 * resolveConversationStatus turns the history, the active room and the sender name into the final
 * state.
 */
package com.quavilio.insomnia.livechat.domain.conversation.usecase

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.datastore.local.preferences.session.SessionPreferences
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationHistoryEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerSenderEntity
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.chatform.resource.SubmitDefaultCustomerResource
import com.quavilio.insomnia.livechat.domain.chatform.usecase.SubmitDefaultCustomerUseCase
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.domain.conversation.resource.ConversationStatusResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.context.GlobalContext

class GetConversationStatusUseCase(
    private val chatRepository: ChatRepository,
    private val appDispatchers: AppDispatchers,
    private val sessionConfig: LiveChatSessionConfig,            // menyimpan config session
    private val conversationRepository: ConversationRepository,    // mengambil history percakapan dari remote
    private val submitDefaultCustomerUseCase: SubmitDefaultCustomerUseCase,  // submit customer default ketika belum ada
    private val customerRepository: CustomerRepository,
) {
    /**
     * Runs inside the caller's flow collector but emits nothing. It returns the active room uuid
     * and local id, or null and 0 when the entry's status is neither assigned nor unassigned.
     */
    private suspend fun FlowCollector<ConversationStatusResource>.processHistorySource(
        history: ConversationHistoryEntity
    ): Pair<String?, Long> {
        var finalUuid: String? = null
        var finalId: Long = 0L

        val customerSender = history.customerSender
        val currentSavedCustomer = customerRepository.getCustomerData()

        // A non-empty sender uuid makes the sender object the source of the customer identity.
        // Otherwise the entry's customerSenderUuid is used, with an empty uniqueId.
        if (customerSender.uuid.isNotEmpty()) {
            sessionConfig.customerId = customerSender.uuid
            val newCustomer = CustomerEntity(
                customerSender.uniqueId,
                customerSender.uuid
            )

            // The saved customer is overwritten only when none exists or its uuid differs, so a
            // matching uuid keeps the stored uniqueId.
            if (currentSavedCustomer == null) {
                customerRepository.setCustomerData(newCustomer)
            } else if (currentSavedCustomer.uuid != customerSender.uuid) {
                customerRepository.setCustomerData(newCustomer)
            }
        } else {
            sessionConfig.customerId = history.customerSenderUuid
            val newCustomer = CustomerEntity(
                "",
                sessionConfig.customerId
            )

            if (currentSavedCustomer == null) {
                customerRepository.setCustomerData(newCustomer)
            } else if (currentSavedCustomer.uuid != history.customerSenderUuid) {
                customerRepository.setCustomerData(newCustomer)
            }
            println("customer sender empty, use: ${sessionConfig.customerId}")
        }

        // Only these two statuses count as an open room. The room is inserted or updated locally,
        // and the repository's returned id becomes the ContinueChat room id.
        if (history.status == "assigned" || history.status == "unassigned") {
            finalUuid = history.roomUuid
            finalId = chatRepository.insertOrUpdateRoomFromHistory(
                uuid = history.roomUuid,
                status = history.status,
                createdAt = history.createdAt,
                countUnread = history.countUnread,
                messageType = history.messageType
            )
        }
        return finalUuid to finalId
    }

    /**
     * Emits the flow's terminal state: NewChat when there is no active room, otherwise
     * ContinueChat built from the newest history entry.
     */
    private suspend fun FlowCollector<ConversationStatusResource>.resolveConversationStatus(
        targetUuid: String?,
        targetId: Long,
        historyList: List<ConversationHistoryEntity>,
        useContactForm: Boolean,
        isEnterChatMode: Boolean,
        senderName: String
    ) {
        val firstHistory = historyList.firstOrNull()

        // Jika tidak ada chat aktif atau history kosong untuk mode tertentu
        if (targetUuid == null || firstHistory == null) {
            // Example: empty history with useContactForm false and isEnterChatMode true is a fresh
            // session, so a default customer is submitted first. With useContactForm true,
            // NewChat(hasHistory = false) is emitted directly.
            val isFreshSession = !useContactForm && isEnterChatMode && historyList.isEmpty()
            if (isFreshSession) {
                submitDefaultCustomerUseCase().collect { submitResource ->
                    when (submitResource) {
                        SubmitDefaultCustomerResource.Loading -> emit(ConversationStatusResource.Loading)
                        SubmitDefaultCustomerResource.Error -> emit(ConversationStatusResource.Failed("Failed to generate default customer"))
                        SubmitDefaultCustomerResource.Success -> emit(
                            ConversationStatusResource.Success.NewChat(hasHistory = false)
                        )
                    }
                }
            } else {
                // History can be non-empty here when its newest room is closed, so hasHistory
                // tells the screen that older conversations exist.
                emit(
                    ConversationStatusResource.Success.NewChat(hasHistory = historyList.isNotEmpty())
                )
            }
            return
        }

        // Ada chat aktif
        val continueChat = ConversationStatusResource.Success.ContinueChat(
            id = targetId,
            roomId = targetUuid,
            channel = firstHistory.messageType,
            createdAt = firstHistory.createdAt,
            status = firstHistory.status,
            isContinue = true,
        )

        // Outside enter chat mode the sender name is not attached.
        if (!isEnterChatMode) {
            println("no enter chat mode $continueChat")
            emit(continueChat)
            return
        }

        try {
            println("emit success  at get conversation status use case chat $continueChat")
            emit(continueChat.copy(senderName = senderName))
        } catch (e: Exception) {
            println("failed sync detail $e")
            emit(continueChat)
        }
    }

    /**
     * Cold flow: each collection emits Loading, re-reads local history and may call the remote
     * endpoint again. flowOn runs all of it, including the Koin lookup, on the default dispatcher.
     */
    operator fun invoke(
        useContactForm: Boolean, isEnterChatMode: Boolean
    ): Flow<ConversationStatusResource> = flow {
        emit(ConversationStatusResource.Loading)
        var activeChatUuid: String? = null
        var activeChatId: Long = 0L

        var historyList: List<ConversationHistoryEntity> = emptyList()

        val sessionPreferences: SessionPreferences = GlobalContext.get().get<SessionPreferences>()

        val localHistoryList = chatRepository.getChatHistory().first()
        println("data history in local is empty? ${localHistoryList.isEmpty()} || is enter chat mode $isEnterChatMode")

        // && binds tighter than ||, so this means localEmpty || (isEnterChatMode &&
        // doneCreateSession). A non-empty cache outside enter chat mode is never refreshed from
        // remote.
        val shouldCallHistoryRemote =
            localHistoryList.isEmpty() || isEnterChatMode && sessionPreferences.getDoneCreateSession()

        if (shouldCallHistoryRemote) {
            // Remote history is keyed by the configured client email, falling back to the saved
            // customer's uuid. When both are missing no request is made and history stays empty.
            val emailClient = when {
                sessionConfig.emailClient.isNotEmpty() -> sessionConfig.emailClient
                else -> customerRepository.getCustomerData()?.uuid ?: ""
            }
            if (emailClient.isNotEmpty()) {
                val remoteResult = conversationRepository.getConversationHistory(emailClient)
                println("conversation history called in GetConversationStatusUseCase")
                // A failed result while the cache holds rooms reports Failed. Otherwise a failed
                // result or an empty list leaves no history and no active room, which later
                // resolves to NewChat.
                if (remoteResult !is DomainResource.Success && localHistoryList.isNotEmpty()) {
                    emit(ConversationStatusResource.Failed("Failed to get conversation history"))
                    return@flow
                }
                if (remoteResult is DomainResource.Success && remoteResult.data.isNotEmpty()) {
                    historyList = remoteResult.data
                    chatRepository.syncHistoryToLocal(historyList)
                    // Ambil room aktif jika ada
                    val (uuid, id) = processHistorySource(historyList[0])
                    activeChatUuid = uuid
                    activeChatId = id
                }
            }
        } else {
            // Cached rows are rebuilt as history entities, with lastMessageUuid and
            // customerSenderUuid both set to the session customer id. The sender comes from the saved customer with
            // an empty name, or is all-empty when no customer is saved.
            historyList = localHistoryList.map { dto ->
                ConversationHistoryEntity(
                    roomUuid = dto.roomUuid,
                    status = dto.status,
                    createdAt = dto.createdAt,
                    countUnread = dto.countUnread,
                    messageType = dto.messageType ?: "",
                    lastMessageUuid = sessionConfig.customerId,
                    lastMessage = dto.lastMessage ?: "",
                    lastMessageTime = dto.createdAt,
                    customerSenderUuid = sessionConfig.customerId,
                    customerSender = customerRepository.getCustomerData()?.run {
                        CustomerSenderEntity(
                            uuid = uuid,
                            uniqueId = sessionConfig.emailClient,
                            name = "",
                            email = "",
                            phone = id,
                        )
                    } ?: CustomerSenderEntity(
                        uuid = "", uniqueId = "", name = "", email = "", phone = ""
                    )
                )
            }
            // Ambil room aktif jika ada
            val firstHistory = localHistoryList.first()
            // This branch runs only when the local list is non-empty, so first() has an element.
            // The room id comes from the cache, not from a fresh upsert.
            if (firstHistory.status == "assigned" || firstHistory.status == "unassigned") {
                activeChatUuid = firstHistory.roomUuid
                activeChatId = firstHistory.roomId
            }
        }

        // In the cached path this name is always empty, because both rebuilt senders get an empty
        // name.
        val firstHistorySenderName = historyList.firstOrNull()?.customerSender?.name.orEmpty()
        resolveConversationStatus(
            targetUuid = activeChatUuid,
            targetId = activeChatId,
            historyList = historyList,
            useContactForm = useContactForm,
            isEnterChatMode = isEnterChatMode,
            senderName = firstHistorySenderName
        )
    }.flowOn(appDispatchers.default)
}
