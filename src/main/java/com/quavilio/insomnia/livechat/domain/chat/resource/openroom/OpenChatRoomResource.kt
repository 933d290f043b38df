/*
 * Models the results of opening a chat room as loading, three kinds of success and two failures,
 * each failure carrying an error message.
 */
package com.quavilio.insomnia.livechat.domain.chat.resource.openroom

import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeEntity

sealed interface OpenChatRoomResource {
    data object Loading : OpenChatRoomResource

    sealed interface Success : OpenChatRoomResource
    {
        data class NewRoom(
            val divisionTreeEntity: DivisionTreeEntity
        ) : Success

        data class AutoSelectDivision(
            val answerId: String,
            val message : String
        ) : Success

        // isValidatedFromApi defaults to false, so it is true only where a producer passes true
        // explicitly.
        data class OpenExistingRoom(
            val roomId: Long,
            val roomUuid: String,
            val isContinueChat: Boolean,
            val isValidatedFromApi : Boolean = false
        ) : Success
    }

    sealed interface Failed : OpenChatRoomResource {
        data class FailedCreateSession(val errorMessage: String) : Failed
        data class FailedDivisionTree(val errorMessage: String) : Failed
    }
}
