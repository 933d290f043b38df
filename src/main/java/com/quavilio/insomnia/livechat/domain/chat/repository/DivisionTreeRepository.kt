/*
 * Declares two network calls, one fetching the division tree and one submitting a chosen answer
 * with customer id and message, each wrapped in DomainResource.
 */
package com.quavilio.insomnia.livechat.domain.chat.repository

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeEntity
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity

interface DivisionTreeRepository {
    suspend fun getDivisionTree(): DomainResource<DivisionTreeEntity>
    suspend fun selectDivisionTreeAnswer(answerId: String, customerId: String, message: String): DomainResource<SendMessageEntity>
}
