/*
 * Selects a division-tree answer by first writing a temporary room and a pending chat to local
 * storage, then sending the answer to the server and moving that chat into the room the server
 * returns. The flow emits Loading, then Preparing with the temporary room id, then Selected once
 * the local chat insert succeeds, and finally Success or a Failed state. The chat repository holds
 * every local write, the customer repository supplies the uuid sent with the answer, and the
 * trusted time repository stamps the local records. All of this work runs on the default
 * dispatcher through flowOn.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.chat.repository.DivisionTreeRepository
import com.quavilio.insomnia.livechat.domain.chat.resource.divisiontree.SelectDivisionTreeAnswerResource
import com.quavilio.insomnia.livechat.domain.chat.utils.Constants
import com.quavilio.insomnia.livechat.domain.chatform.model.ConversationHistoryEntity
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.conversation.repository.ConversationRepository
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.domain.time.usecase.ConvertLongTimeMillisUseCase
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SelectDivisionTreeAnswerUseCase constructor(
    private val convertLongTimeMillisUseCase: ConvertLongTimeMillisUseCase,
    private val divisionTreeRepository: DivisionTreeRepository,
    private val trustedTimeRepository: TrustedTimeRepository,
    private val customerRepository: CustomerRepository,
    private val chatRepository: ChatRepository,
    private val appDispatchers: AppDispatchers,
    private val conversationRepository: ConversationRepository
) {
    /**
     * The returned flow is cold, so nothing is written or sent until it is collected, and each
     * collection creates its own temporary room and chat.
     */
    operator fun invoke(answerId: String, answerMessage: String): Flow<SelectDivisionTreeAnswerResource> =
        flow {
            emit(SelectDivisionTreeAnswerResource.Loading)
            val tempRoomId = Constants.generateTempRoomId()
            // The lazy UUID is generated once, on first access, and then reused for the temporary
            // room, the temporary chat and the Selected state, so all three share the same uuid.
            val tempRamdomStringUuid by lazy { UUID.randomUUID().toString() }


            emit(SelectDivisionTreeAnswerResource.Preparing(tempRoomId))

            /// FYI: One Scenario for selecting answer division, it should be insert the new room first.
            val nowAsLong = trustedTimeRepository.getCurrentTimeMillis()
            // When the conversion returns null, an empty string is stored as both the room's
            // created and updated time.
            val nowDateTimeUi: String = convertLongTimeMillisUseCase.invoke(nowAsLong) ?: ""


            chatRepository.addNewRoom(
                id = tempRoomId,
                uuid = tempRamdomStringUuid,
                status = "unassigned",
                createdAt = nowDateTimeUi,
                updatedAt = nowDateTimeUi,
                countUnread = 0,
                messageType = "text"
            ).also {
                System.out.println("add new room in a")
            }

            // The current time is read again here, so the chat's createdAt can differ slightly
            // from the room's. The returned Long is the local chat id, which is later used to
            // update this same row.
            val isAddedChatAsNew = chatRepository.addNewChatAsTemp(
                roomId = tempRoomId,
                roomUuid = tempRamdomStringUuid,
                message = answerMessage,
                replyMessageUuid = null,
                status = 0,
                sender = -1,
                type = 1,
                timeMillis = convertLongTimeMillisUseCase.invoke(trustedTimeRepository.getCurrentTimeMillis()) ?: ""
            )

            // A result of -99 means invalid data. Returning here ends the flow before any network
            // call, and the temporary room stays in local storage.
            if (isAddedChatAsNew == -99L) {
                emit(SelectDivisionTreeAnswerResource.Failed.InvalidDataInserted(tempRoomId))
                return@flow
            }

            // All are successfully inserted in database.
            if (isAddedChatAsNew >= 0L) {
                emit(
                    SelectDivisionTreeAnswerResource.Selected(
                        roomId = tempRoomId,
                        roomUuid = tempRamdomStringUuid,
                        chatId = isAddedChatAsNew
                    )
                )
            } else {
                emit(SelectDivisionTreeAnswerResource.Failed.General)
                return@flow
            }


            // When there is no customer data, an empty uuid is sent with the answer.
            val dt =
                customerRepository.getCustomerData()

            val response =
                divisionTreeRepository.selectDivisionTreeAnswer(
                    answerId,
                    dt?.uuid ?: "",
                    answerMessage
                )

            System.out.println("response in select division tree answer: $response")

            // Error and SuccessNoData both set the local chat's status to -1 and emit
            // Failed.General. Loading only emits Loading again, and the flow then ends without a
            // Success.
            when (response) {
                is DomainResource.Error -> {
                    chatRepository.updateChatStatus(isAddedChatAsNew, -1)
                    emit(SelectDivisionTreeAnswerResource.Failed.General)
                    return@flow
                }

                DomainResource.Loading -> emit(SelectDivisionTreeAnswerResource.Loading)


                is DomainResource.Success -> {


                    // These lazy values read the same server room id and uuid as currentRoomId and
                    // currentRoomUuid.
                    val newRoomId: Long by lazy { response.data.chatRoom.id }
                    val newRoomUuid: String by lazy { response.data.chatRoom.uuid }

                    val currentRoomId = response.data.chatRoom.id
                    val currentRoomUuid = response.data.chatRoom.uuid

                    println("room By lazy $newRoomId || $newRoomUuid and $currentRoomId || $currentRoomUuid")


                    // The server room is inserted before the temporary chat is moved into it and
                    // before the temporary room is deleted.
                    chatRepository.addNewRoom(
                        id = newRoomId,
                        uuid = newRoomUuid,
                        status = response.data.chatRoom.status,
                        createdAt = response.data.chatRoom.createdAt,
                        updatedAt = response.data.chatRoom.updatedAt,
                        countUnread = 0,
                        messageType = response.data.message.type
                    ).also {
                        println("add new room in b")
                    }

                    // Move the temporary chat into the room returned by the server, then drop the temporary room.
                    chatRepository.updateRoomId(tempRoomId, newRoomId)
                        .also {
                            // The chat takes the server message uuid, the new room id and uuid and
                            // the server's creation time, and it is marked as read. Only after
                            // that is the temporary room removed.
                            chatRepository.updateChatStatus(
                                id = isAddedChatAsNew,
                                messageUuid = response.data.message.uuid,
                                roomId = newRoomId,
                                roomUuid = newRoomUuid,
                                status = 1,
                                timeMillis = response.data.message.createdAt
                            ).also {
                                chatRepository.deleteRoom(tempRoomId)
                            }
                        }

                    // Success carries the full server response data, including the chat room and
                    // the message.
                    emit(SelectDivisionTreeAnswerResource.Success(response.data))
                }

                is DomainResource.SuccessNoData -> {
                    chatRepository.updateChatStatus(isAddedChatAsNew, -1)
                    emit(SelectDivisionTreeAnswerResource.Failed.General)
                }
            }
        }.flowOn(appDispatchers.default)

    /**
     * Returns countUnread from the first conversation history entry when the fetch succeeds. It
     * returns 0 for an empty list or for any non-success result.
     */
    private suspend fun resolveCountUnread(roomId: String): Int {

        val response: DomainResource<List<ConversationHistoryEntity>> =
            conversationRepository.getConversationHistory(roomId)
        System.out.println("conversation history called in SelectDivisionTreeAnswerUseCase")
        return when (response) {
            is DomainResource.Success -> {
                response.data.firstOrNull()?.countUnread ?: 0
            }

            else -> {
                0
            }
        }
    }

    companion object {
        private const val TAG = "SelectDivisionTreeAnswerUseCase"
    }
}
