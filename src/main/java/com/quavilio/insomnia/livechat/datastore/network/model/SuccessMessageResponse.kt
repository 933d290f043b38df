/*
 * Gson model of a reply with only a status and a message. Both may be null, and toString prints
 * both.
 */
package com.quavilio.insomnia.livechat.datastore.network.model

import com.google.gson.annotations.SerializedName

data class SuccessMessageResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?
) {
    override fun toString(): String {
        return "SuccessMessageResponse(status=$status, message=$message)"
    }
}
