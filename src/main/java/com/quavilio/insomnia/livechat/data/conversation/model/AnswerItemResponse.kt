/*
 * Gson model of one answer entry: JSON snake_case keys map to camelCase properties, and each one
 * stays null when its key is missing.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

data class AnswerItemResponse(
    @SerializedName("sequence")           val sequence:        Int?    = null,
    @SerializedName("answer_id")          val answerId:        String? = null,
    @SerializedName("division_name")      val divisionName:    String? = null,
    @SerializedName("division_display")   val divisionDisplay: String? = null
)
