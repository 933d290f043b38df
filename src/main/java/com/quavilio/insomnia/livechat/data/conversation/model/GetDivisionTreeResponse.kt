/*
 * Models a question header and footer around a list of answer items, parsed by Gson.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

/**
 * When the answers key is absent, answers stays an empty list.
 */
internal data class GetDivisionTreeResponse(
    @SerializedName("question_header") val questionHeader: String? = null,
    @SerializedName("question_footer") val questionFooter: String? = null,
    @SerializedName("answers") val answers: List<AnswerItemResponse> = emptyList()
)
