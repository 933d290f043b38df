/*
 * Fetches the division tree and posts the customer's chosen answer through ConversationService,
 * each inside mapResponse from the delegated BaseRemoteDataSource, so callers get an
 * InsOmniaApiResponse. As in ChatRemoteDataSource, an empty customerId is replaced by the session
 * config's customer id.
 */
package com.quavilio.insomnia.livechat.data.conversation.datasource.remote

import com.quavilio.insomnia.livechat.data.conversation.api.ConversationService
import com.quavilio.insomnia.livechat.data.conversation.model.GetDivisionTreeResponse
import com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer.PostDivisionTreeAnswerRequest
import com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer.SendMessageResponse
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig

internal class DivisionTreeRemoteDataSource(
    private val conversationService: ConversationService,
    private val baseRemoteDataSource: BaseRemoteDataSource,
    private val liveChatSessionConfig: LiveChatSessionConfig
) : BaseRemoteDataSource by baseRemoteDataSource {

    suspend fun getDivisionTree(): InsOmniaApiResponse<GetDivisionTreeResponse> = mapResponse {
        conversationService.getDivisionTree()
    }

    suspend fun postDivisionTreeAnswer(
        answerId: String,
        customerId: String,
        message: String
    ): InsOmniaApiResponse<SendMessageResponse> = mapResponse {
        conversationService.postDivisionTreeAnswer(
            PostDivisionTreeAnswerRequest(
                answerId = answerId,
                customerId = customerId.ifEmpty { liveChatSessionConfig.customerId },
                message = message
            )
        )
    }
}
