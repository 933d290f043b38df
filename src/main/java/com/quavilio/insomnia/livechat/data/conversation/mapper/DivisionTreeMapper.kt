/*
 * Builds a division-tree entity from its network response on the default dispatcher. The entity
 * holds a question header and footer plus a list of answer items. A null header or footer becomes
 * an empty string.
 */
package com.quavilio.insomnia.livechat.data.conversation.mapper

import com.quavilio.insomnia.livechat.data.conversation.model.GetDivisionTreeResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.AnswerItemEntity
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

internal class DivisionTreeMapper(
    private val appDispatchers: AppDispatchers
) : DomainMapper<GetDivisionTreeResponse, DivisionTreeEntity> {
    override suspend fun mapToDomainModel(dataModel: GetDivisionTreeResponse): DivisionTreeEntity {
        return withContext(appDispatchers.default) {
            // The answers list is mapped without a null check, one item per answer in the same
            // order. A missing sequence becomes 0 and missing text fields become empty strings.
            // For example, two answers that both lack a sequence both end up with sequence 0, so
            // their list position is the only thing that tells them apart.
            DivisionTreeEntity(
                header = dataModel.questionHeader.orEmpty(),
                footer = dataModel.questionFooter.orEmpty(),
                answers = dataModel.answers.map { answerDataModel ->
                    AnswerItemEntity(
                        sequence = answerDataModel.sequence ?: 0,
                        answerId = answerDataModel.answerId.orEmpty(),
                        divisionName = answerDataModel.divisionName.orEmpty(),
                        divisionDisplay = answerDataModel.divisionDisplay.orEmpty()
                    )
                }
            )
        }
    }
}
