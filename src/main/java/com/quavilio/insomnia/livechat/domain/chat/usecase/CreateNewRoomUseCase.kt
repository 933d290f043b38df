/*
 * Adds a chat room to local storage only if it is not already there, and passes room updates
 * through to the repository. New rooms get their timestamps from the trusted time source.
 */
package com.quavilio.insomnia.livechat.domain.chat.usecase

import com.quavilio.insomnia.livechat.domain.chat.repository.ChatRepository
import com.quavilio.insomnia.livechat.domain.time.repository.TrustedTimeRepository
import com.quavilio.insomnia.livechat.domain.time.usecase.ConvertLongTimeMillisUseCase

class CreateNewRoomUseCase(
    private val convertLongTimeMillisUseCase: ConvertLongTimeMillisUseCase,
    private val trustedTimeRepository: TrustedTimeRepository,
    private val chatRepository: ChatRepository
) {

    suspend operator fun invoke(roomId: Long, roomUuid: String) {
        val localRoom = chatRepository.getRoom(roomId)

        // Returning early keeps an existing room's status and timestamps from being overwritten.
        if(localRoom != null){
            return
        }

        val currentTime: Long = trustedTimeRepository.getCurrentTimeMillis()
        // If the conversion returns null, both timestamps are stored as an empty string.
        val dateTimeText: String = convertLongTimeMillisUseCase.invoke(currentTime)
            .orEmpty()

        // A new room starts unassigned, with no unread messages, type text and the same created and
        // updated time.
        chatRepository.addNewRoom(
            id = roomId,
            uuid = roomUuid,
            status = "unassigned",
            updatedAt = dateTimeText,
            createdAt = dateTimeText,
            countUnread = 0,
            messageType = "text"
        )
        println("add new room in b")
    }

    suspend fun update(
        roomId: Long,
        roomUuid: String,
        status: String,
        createdAt: String,
        updatedAt: String
    ){
        // The arguments are positional, so createdAt and updatedAt must stay in the order
        // updateRoom expects.
        chatRepository.updateRoom(
            roomId,
            roomUuid,
            status,
            createdAt,
            updatedAt
        )
    }
}
