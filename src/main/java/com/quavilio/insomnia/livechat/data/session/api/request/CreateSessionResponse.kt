/*
 * Session data parsed from the create-session reply. Every field is nullable and defaults to null,
 * so absent keys leave nulls.
 */
package com.quavilio.insomnia.livechat.data.session.api.request

import com.google.gson.annotations.SerializedName

/**
 * customerId is read from customer_contact_uuid, not customer_id as in the requests.
 */
data class CreateSessionResponse(
    @SerializedName("customer_session_module_id")
    val moduleId: String? = null,
    @SerializedName("customer_contact_uuid")
    val customerId: String? = null,
    @SerializedName("last_activity_at")
    val lastActivityAt: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("appid")
    val appId: String? = null,
)
