/*
 * Sends one chat message by validating the room, saving it locally as a temporary row, posting it
 * to the server and then pushing it over the websocket, with each stage reported as a
 * SendMessageResource. A collector first sees Loading, then Pending with the local row id once the
 * row is saved, and finally Sent, NotSent or a Failed variant. That row id links the stages:
 * failure paths after saving set the row's status to -1, and success stores the server's uuid on
 * it. The whole body runs on the default dispatcher, and any exception is tracked and turned into
 * a General failure.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.resource.chat.SendMessageResource
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.domain.time.usecase.ConvertLongTimeMillisUseCase
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import com.quavilio.insomnia.livechat.libs.tracker.InsOmniaTracker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state of its own; each invoke builds a new cold flow, so nothing runs until it
 * is collected, and each collection sends the message again.
 */
class SendMessageUseCase(
    private val convertLongTimeMillisUseCase: ConvertLongTimeMillisUseCase,
    private val customerRepository: CustomerRepository,
    private val trustedTimeRepository: TrustedTimeRepository,
    private val chatRepository: ChatRepository,
    private val appDispatchers: AppDispatchers,
    private val insOmniaTracker: InsOmniaTracker
) {

    operator fun invoke(
        roomId: Long,
        roomUuid: String,
        message: String,
        replyMessageUuid: String?,
    ): Flow<SendMessageResource> = flow {
        emit(SendMessageResource.Loading)

        try {
            // A roomId of 0 is rejected before anything is stored, so no local row is created and
            // no request is made.
            if (roomId == 0L) {
                emit(SendMessageResource.Failed.InvalidDataInserted(roomId))
                return@flow
            }

            // Empty or blank reply uuids become null, for example "  " gives null, so the local
            // row and the request both carry no reply instead of a blank id.
            val finalReplyUuid = if (replyMessageUuid.isNullOrBlank()) null else replyMessageUuid

            val customerData = customerRepository.getCustomerData()
            val customerIdLocal = customerData?.uuid ?: ""

            println(
                "customer id from local $customerIdLocal || room uuid $roomUuid"
            )

            // When the conversion returns null, the fallback stored as createdAt is an empty
            // string.
            val currentTimeString = trustedTimeRepository.getCurrentTimeMillis().let {
                convertLongTimeMillisUseCase(it) ?: ""
            }

            val tempId = chatRepository.addNewChatAsTemp(
                roomId = roomId,
                roomUuid = roomUuid,
                message = message,
                replyMessageUuid = finalReplyUuid,
                sender = -1,
                status = -1,
                type = 2,
                timeMillis = currentTimeString,
                messageType = "text"
            )

            println("DEBUG: ID dari addNewChatAsTemp = $tempId || customerIdDariLokal = $customerIdLocal || roomUuid = $roomUuid")

            // -99 marks a row that could not be inserted because of invalid data
            if (tempId == -99L) {
                emit(SendMessageResource.Failed.InvalidDataInserted(roomId))
                return@flow
            }

            // Any other negative id counts as a local save failure; only a non-negative id is
            // emitted as Pending and used by the later status updates.
            if (tempId < 0) {
                emit(SendMessageResource.Failed.General("Failed to save to local"))
                return@flow
            } else {
                emit(SendMessageResource.Pending(tempId))
            }

            val customerRemote = customerRepository.getCustomerData()
            val customerIdRemote = customerRemote?.uuid ?: ""

            // The server call is addressed by roomUuid, not the numeric roomId; an Error or a
            // SuccessNoData result sets the temporary row's status to -1 and emits NotSent.
            when (val apiResult =
                chatRepository.replyMessage(
                    customerId = customerIdRemote,
                    message = message,
                    roomUuid = roomUuid,
                    replyMessageId = finalReplyUuid
                )
            ) {
                is DomainResource.Error -> {
                    chatRepository.updateChatStatus(
                        id = tempId,
                        status = -1
                    )
                    emit(SendMessageResource.NotSent(tempId))
                }
                is DomainResource.Success -> {
                    // The websocket is tried only after the server accepted the message, and the
                    // row receives the server's uuid only when both steps succeed.
                    val isWebSocketSent = chatRepository.sendToWebSocket(message)

                    if (isWebSocketSent) {
                        val createdMessage = apiResult.data
                        val realUuid = createdMessage.message.uuid
                        chatRepository.updateChatAfterSuccessResponse(
                            id = tempId,
                            messageUuid = realUuid,
                        )

                        emit(SendMessageResource.Sent(tempId))
                    } else {
                        chatRepository.updateChatStatus(
                            id = tempId,
                            status = -1
                        )
                        emit(SendMessageResource.NotSent(tempId))
                    }
                }

                is DomainResource.SuccessNoData -> {
                    chatRepository.updateChatStatus(
                        id = tempId,
                        status = -1
                    )
                    emit(SendMessageResource.NotSent(tempId))
                }
                // A Loading result ends the flow right after Pending, with no final state emitted
                // and the row left unchanged.
                DomainResource.Loading -> return@flow
            }

        } catch (e: Exception) {
            // Exceptions from any step, including after Pending was emitted, end as a General
            // failure carrying the exception message or an empty string; the local row keeps
            // whatever status it had.
            insOmniaTracker.trackError("[SendMessage]", e)
            emit(SendMessageResource.Failed.General(e.message ?: ""))
        }
    }.flowOn(appDispatchers.default)
}
