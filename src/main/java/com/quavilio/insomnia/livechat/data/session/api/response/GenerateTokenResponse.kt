/*
 * Gson-mapped JSON body of a token generation reply; every field is nullable, so any key missing
 * from the payload reads as null.
 */
package com.quavilio.insomnia.livechat.data.session.api.response

import com.google.gson.annotations.SerializedName

data class GenerateTokenResponse(

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("expired_in")
    val expiredIn: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("error")
    val error: String? = null,

)
