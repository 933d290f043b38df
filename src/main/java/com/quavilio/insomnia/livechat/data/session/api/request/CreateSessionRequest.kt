/*
 * JSON body for creating a session with a known module id; Gson writes each field under its
 * SerializedName key.
 */
package com.quavilio.insomnia.livechat.data.session.api.request

import com.google.gson.annotations.SerializedName

/**
 * sessionModuleName is widget_mobile unless the caller passes another value.
 */
data class CreateSessionRequest (
    @SerializedName("customer_session_module_id")
    val moduleId: String,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("session_module_name")
    val sessionModuleName: String = "widget_mobile",
    @SerializedName("token_device")
    val tokenDevice: String,
    @SerializedName("platform")
    val platform: String,
)
