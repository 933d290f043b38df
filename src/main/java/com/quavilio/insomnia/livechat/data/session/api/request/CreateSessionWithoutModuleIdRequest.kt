/*
 * Same body as CreateSessionRequest without customer_session_module_id, so that key is never sent.
 */
package com.quavilio.insomnia.livechat.data.session.api.request

import com.google.gson.annotations.SerializedName

/**
 * sessionModuleName defaults to widget_mobile.
 */
data class CreateSessionWithoutModuleIdRequest(
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("session_module_name")
    val sessionModuleName: String = "widget_mobile",
    @SerializedName("token_device")
    val tokenDevice: String,
    @SerializedName("platform")
    val platform: String,
)
