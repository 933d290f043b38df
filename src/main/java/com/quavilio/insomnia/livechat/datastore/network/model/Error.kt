/*
 * Holds an error code and message, read by Gson from snake_case JSON keys.
 */
package com.quavilio.insomnia.livechat.datastore.network.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("error_code")
    val errorCode: Int? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null
)
