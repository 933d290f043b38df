/*
 * Turns a request to open a chat room into a flow of OpenChatRoomResource states, run on the
 * default dispatcher. When a room uuid is given, it loads the stored room and creates a session if
 * one is needed. It then emits an existing-room result and relays the conversation sync, emitting
 * again when the sync ends. If no sync result arrived, it creates a session and loads the division
 * tree. That result picks between auto-selecting a single division and offering the whole tree for
 * a new room, while session ids and preference flags are written to shared Koin singletons along
 * the way.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import android.annotation.SuppressLint
import android.util.Log
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.datastore.local.preferences.session.SessionPreferences
import com.quavilio.insomnia.livechat.datastore.local.preferences.user.UserPreferences
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.DivisionTreeRepository
import com.quavilio.insomnia.livechat.domain.chat.resource.openroom.OpenChatRoomResource
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerEntity
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.resource.SyncConversationDetailResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.context.GlobalContext

/**
 * Repositories and the sync use case come in through the constructor, but session preferences,
 * user preferences and the session config are pulled from Koin's global context on every
 * invocation.
 */
class OpenChatRoomUseCase(
    private val appDispatchers: AppDispatchers,
    private val chatRepository: ChatRepository,
    private val customerRepository: CustomerRepository,
    private val chatSessionRepository: ChatSessionRepository,
    private val divisionTreeRepository: DivisionTreeRepository,
    private val syncConversationDetailUseCase: SyncConversationDetailUseCase
) {
    var TAG = "OpenChatRoomUseCase"

    @SuppressLint("LogNotTimber")
    operator fun invoke(currentRoomId: Long, currentRoomUuid: String?, isContinue: Boolean): Flow<OpenChatRoomResource> = flow {
        emit(OpenChatRoomResource.Loading)
        // Set only when the sync reports Success or Failed; it alone decides whether the new-room
        // path below is skipped.
        var haveLocalData = false
        var existingRoomEmitted = false
        val sessionPreferences = GlobalContext.get().get<SessionPreferences>()
        val sessionConfig = GlobalContext.get().get<LiveChatSessionConfig>()

        Log.d(TAG, "current room id $currentRoomId, current room uuid $currentRoomUuid")

        // A null uuid skips the existing-room path and goes straight to session creation.
        if (currentRoomUuid != null) {
            try {
                val roomDto = chatRepository.getRoom(currentRoomId)

                Log.d(TAG, "room dto response $roomDto")
                // A null room leaves haveLocalData false, so control falls through to the new-room
                // path.
                if (roomDto != null) {
                    val userPreferences = GlobalContext.get().get<UserPreferences>()

                    //create a new session if none was created yet or a different email is used
                    val needsNewSession = if (!sessionPreferences.getDoneCreateSession() || userPreferences.getUseDifferenceEmail()) {
                        true
                    } else {
                        false
                    }

                    //if room status assigned or unassigned
                    val status = roomDto.status == "assigned" || roomDto.status == "unassigned"
                    println("get done create session ${!sessionPreferences.getDoneCreateSession()} || use difference email ${userPreferences.getUseDifferenceEmail()} \n needs new session $needsNewSession")
                    if (needsNewSession) {

                        println("create session in open chat room use case")
                        // Only a Success result is acted on; any other result changes no flags,
                        // and the existing room still opens.
                        val sessionResponse = chatSessionRepository.createSession()

                        if (sessionResponse is DomainResource.Success) {
                            sessionConfig.let {
                                sessionConfig.moduleId = sessionResponse.data.moduleId
                                sessionConfig.customerId = sessionResponse.data.customerId
                            }

                            val customerData = customerRepository.getCustomerData()

                            // A customer record with an empty id is written only when none is
                            // stored, so an existing record keeps its id.
                            if (customerData == null) {
                                customerRepository.setCustomerData(
                                    CustomerEntity(
                                        id = "",
                                        uuid = sessionResponse.data.customerId
                                    )
                                )
                            }
                            // Marking the session as done and clearing the different-email flag
                            // makes the next open of an existing room reuse this session.
                            sessionPreferences.setDoneCreateSession(true)
                            userPreferences.setUseDifferenceEmail(false)
                            println("success create session $sessionResponse")
                        }
                    }

                    // The first emission is not yet validated by the sync, so the room can open before the
                    // local conversation data is ready.
                    existingRoomEmitted = true
                    emit(
                        OpenChatRoomResource.Success.OpenExistingRoom(
                            roomId = currentRoomId,
                            roomUuid = currentRoomUuid,
                            isValidatedFromApi = false,
                            isContinueChat = status
                        )
                    )

                    println("sync conversation get 2")

                    // The sync flow is collected inside this flow. A Failed result counts as
                    // finished just like Success, so even a failed sync emits a finished room and
                    // stops the new-room path.
                    syncConversationDetailUseCase.invoke(
                        currentRoomId, currentRoomUuid, status
                    ).collect {
                        if (it is SyncConversationDetailResource.Success || it is SyncConversationDetailResource.Failed) {
                            haveLocalData = true

                            emit(
                                OpenChatRoomResource.Success.OpenExistingRoom(
                                    roomId = currentRoomId,
                                    roomUuid = currentRoomUuid,
                                    isValidatedFromApi = true,
                                    isContinueChat = status
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation, also the collector's own after the room it wanted, is rethrown. Any
                // other exception once the existing room has been emitted ends the flow there. An
                // earlier one from the room fetch or session creation is printed and swallowed,
                // haveLocalData is still false and the new-room path runs.
                if (e is CancellationException) throw e
                println("open chat room use case status and failed sync status ${e.message}")
                if (existingRoomEmitted) return@flow
            }
        }

        // An existing room whose sync finished ends the flow here.
        if (haveLocalData) return@flow

        println("don't have local data or used difference email client")

        // Reached when the uuid is null, the room is missing, or no terminal sync result came. A
        // session is requested here without checking needsNewSession or the done flag.
        val sessionResponse = chatSessionRepository.createSession()

        when (sessionResponse) {
            is DomainResource.Error -> {
                val errorException = sessionResponse.error
                val errorMessage = errorException.message

                println("create session error $errorMessage")

                emit(
                    OpenChatRoomResource.Failed.FailedCreateSession(
                        errorMessage = errorMessage.toString()
                    )
                )
            }
            // Loading is passed on, and the flow then completes with Loading as its last state.
            DomainResource.Loading -> {
                emit(OpenChatRoomResource.Loading)
            }
            is DomainResource.SuccessNoData -> {
                // A success without a body is reported as a session failure with a fixed message.
                println("create session success no data $sessionResponse")
                emit(
                    OpenChatRoomResource.Failed.FailedCreateSession(
                        errorMessage = EMPTY_SESSION_DATA
                    )
                )
            }
            is DomainResource.Success -> {
                println("create session response from openchat room use case $sessionResponse")
                // The module and customer ids from the new session overwrite the shared config
                // used by later calls.
                sessionConfig.let {
                    sessionConfig.moduleId = sessionResponse.data.moduleId
                    sessionConfig.customerId = sessionResponse.data.customerId
                }

                var customerData = customerRepository.getCustomerData()

                if (customerData == null) {
                    customerRepository.setCustomerData(
                        CustomerEntity(
                            id = "",
                            uuid = sessionResponse.data.customerId
                        )
                    )
                }

                // Only the done flag is set here; the different-email flag is left as it was,
                // unlike on the existing-room path.
                sessionPreferences.setDoneCreateSession(true)

                // The division tree is requested only after a successful session.
                val divisionTreeResponse = divisionTreeRepository.getDivisionTree()

                emit(
                    when (divisionTreeResponse) {
                        is DomainResource.Error -> OpenChatRoomResource.Failed.FailedDivisionTree(
                            errorMessage = divisionTreeResponse.error.message ?: ""
                        )

                        // A Loading division-tree result is emitted as Loading and nothing follows
                        // it.
                        DomainResource.Loading -> OpenChatRoomResource.Loading

                        is DomainResource.SuccessNoData -> OpenChatRoomResource.Failed.FailedDivisionTree(
                            errorMessage = EMPTY_DIVISION_TREE_DATA,
                        )

                        is DomainResource.Success -> {
                            // With exactly one answer the division is chosen automatically using
                            // that answer's id and name. With zero, two or more answers the full
                            // tree is sent for the user to choose.
                            if (divisionTreeResponse.data.answers.size == 1) {
                                val answerEntity = divisionTreeResponse.data.answers.first()
                                println("division single answer$answerEntity ||  send div name ${answerEntity.divisionName}")
                                OpenChatRoomResource.Success.AutoSelectDivision(
                                    answerId = answerEntity.answerId,
                                    message = answerEntity.divisionName
                                )
                            } else {
                                OpenChatRoomResource.Success.NewRoom(divisionTreeEntity = divisionTreeResponse.data)
                            }
                        }
                    }
                )
            }
        }
    }.flowOn(appDispatchers.default)

    /**
     * Fixed messages for SuccessNoData results, which the flow reports as failures.
     */
    private companion object {
        private const val EMPTY_DIVISION_TREE_DATA = "Empty division tree data"
        private const val EMPTY_SESSION_DATA = "Empty session data"
    }
}
