/*
 * Gson model of an API error body. It implements Serializable so it can go through Java
 * serialization, and toString prints all three fields.
 */
package com.quavilio.insomnia.livechat.datastore.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ErrorResponse(
    @SerializedName("message")
    var message: String?,
    @SerializedName("error_type")
    var status: String? = null,
    @SerializedName("code")
    var code: Int? = null,
) : Serializable {
    override fun toString(): String {
        return "ErrorResponse(message=$message, status=$status, code=$code)"
    }
}
