/*
 * Fetches the division tree and posts the customer's chosen answer, turning each remote response
 * into a domain resource. Both calls go through dataSourceHandling, inherited by delegation from
 * remoteRepositoryDelegate, which is given the API call and a mapper. The answer call also passes
 * a hook that stores the returned conversation locally as the current room.
 */
package com.quavilio.insomnia.livechat.data.conversation.repository

import com.quavilio.insomnia.livechat.data.conversation.datasource.local.ConversationLocalDataSource
import com.quavilio.insomnia.livechat.data.conversation.datasource.remote.DivisionTreeRemoteDataSource
import com.quavilio.insomnia.livechat.data.conversation.mapper.DivisionTreeMapper
import com.quavilio.insomnia.livechat.data.conversation.mapper.SendMessageMapper
import com.quavilio.insomnia.livechat.data.conversation.model.CurrentConversationDto
import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.DivisionTreeEntity
import com.quavilio.insomnia.livechat.domain.chat.model.divisiontree.SendMessageEntity
import com.quavilio.insomnia.livechat.domain.chat.repository.DivisionTreeRepository

/**
 * Implements DivisionTreeRepository and exposes RemoteRepositoryDelegate's members by forwarding
 * them to the injected remoteRepositoryDelegate.
 */
internal class DivisionTreeRepositoryImpl(
    private val conversationLocalDataSource: ConversationLocalDataSource,
    private val divisionTreeRemoteDataSource: DivisionTreeRemoteDataSource,
    private val divisionTreeMapper: DivisionTreeMapper,
    private val remoteRepositoryDelegate: RemoteRepositoryDelegate,
    private val sendMessageMapper: SendMessageMapper
) : DivisionTreeRepository, RemoteRepositoryDelegate by remoteRepositoryDelegate {

    override suspend fun getDivisionTree(): DomainResource<DivisionTreeEntity> {
        // No save step is passed here, so the tree is only fetched and mapped with
        // divisionTreeMapper.
        return dataSourceHandling(callApi = { divisionTreeRemoteDataSource.getDivisionTree() },
            mapper = divisionTreeMapper
        )
    }

    override suspend fun selectDivisionTreeAnswer(
        answerId: String,
        customerId: String,
        message: String
    ): DomainResource<SendMessageEntity> {
        return dataSourceHandling(callApi = {
            divisionTreeRemoteDataSource.postDivisionTreeAnswer(
                answerId,
                customerId,
                message
            )
        }, mapper = sendMessageMapper, saveToDatabase = {
            // Remember the conversation the answer opened as the current room
            val roomId = it.dataConversation?.id
            val roomUuid = it.dataConversation?.uuid
            if (roomId != null && roomUuid != null) {
                // Both the id and the uuid must be present; if either is null, setCurrentRoomId is
                // never called and the stored current room stays unchanged.
                conversationLocalDataSource.setCurrentRoomId(
                    CurrentConversationDto(
                        roomId.toLong(),
                        roomUuid
                    )
                )
            }
        })
    }
}
