/*
 * Generic Gson envelope that wraps a payload of type T under the key data, next to status and
 * message. All three fields are nullable.
 */
package com.quavilio.insomnia.livechat.datastore.network.model

import com.google.gson.annotations.SerializedName

data class SuccessResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?
) {
    override fun toString(): String {
        return "SuccessResponse(data=$data, status=$status, message=$message)"
    }
}
