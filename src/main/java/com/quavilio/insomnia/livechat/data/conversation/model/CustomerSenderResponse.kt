/*
 * Maps a customer contact's uuid, name, email, phone number and unique id from snake_case JSON
 * keys, read by Gson.
 */
package com.quavilio.insomnia.livechat.data.conversation.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves that field null.
 */
internal data class CustomerSenderResponse(
    @SerializedName("customer_contact_uuid") val customerContactUuid: String? = null,
    @SerializedName("customer_contact_name") val customerContactName: String? = null,
    @SerializedName("customer_contact_email") val customerContactEmail: String? = null,
    @SerializedName("customer_contact_phone_number") val customerContactPhoneNumber: String? = null,
    @SerializedName("customer_contact_unique_id") val customerContactUniqueId: String? = null
)
