/*
 * Models the stages of answering a division tree as a closed set of cases, so an exhaustive when
 * must cover preparing, loading, selection, success and both failures.
 */
package com.quavilio.insomnia.livechat.domain.chat.resource.divisiontree

import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity

sealed interface SelectDivisionTreeAnswerResource {

    data class Preparing(val roomId: Long) : SelectDivisionTreeAnswerResource
    data object Loading : SelectDivisionTreeAnswerResource

    data class Selected(
        val roomId: Long,
        val roomUuid: String,
        val chatId: Long
    ) : SelectDivisionTreeAnswerResource

    data class Success(
        val entity: SendMessageEntity
    ) : SelectDivisionTreeAnswerResource

    /**
     * Failures nest under one sealed type, so callers can match Failed as a whole; only
     * InvalidDataInserted keeps the room id.
     */
    sealed interface Failed : SelectDivisionTreeAnswerResource {
        data object General : Failed
        data class InvalidDataInserted(val roomId: Long) : Failed
    }

}
