/*
 * Gson maps customer sender JSON into this class; userFirstName holds customer_contact_name and
 * userLastName holds customer_contact_unique_id, as the annotations bind them.
 */
package com.quavilio.insomnia.livechat.data.websocket.model.response

import com.google.gson.annotations.SerializedName

data class CustomerSenderDataResponse(
    @SerializedName("customer_contact_uuid")
    val userUuid: String? = null,
    @SerializedName("customer_contact_name")
    val userFirstName: String? = null,
    @SerializedName("customer_contact_unique_id")
    val userLastName: String? = null,
)
