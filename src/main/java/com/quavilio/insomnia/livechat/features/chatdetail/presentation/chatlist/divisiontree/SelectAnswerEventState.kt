/*
 * Sealed states for answering from the division tree, going from idle or loading to preparing,
 * success, selected, or error.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree

import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity

sealed interface SelectAnswerEventState {
    data object Idle : SelectAnswerEventState
    data object Loading : SelectAnswerEventState
    /**
     * Holds only a room id, without the uuid or chat id that Selected carries.
     */
    data class Preparing(val roomId: Long) : SelectAnswerEventState
    /**
     * Wraps the SendMessageEntity as the result.
     */
    data class Success(val entity: SendMessageEntity) : SelectAnswerEventState
    data class Selected(val roomId: Long, val roomUuid: String, val chatId: Long) : SelectAnswerEventState
    data object Error : SelectAnswerEventState
}
