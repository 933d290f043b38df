/*
 * Holds a customer contact record decoded from JSON by Gson, with each property bound to a
 * snake_case key through @SerializedName so the Kotlin names can differ from the JSON names.
 */
package com.quavilio.insomnia.livechat.data.customer.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null. Callers must check each field, including isDeleted, before use, and the
 * timestamps stay unparsed strings.
 */
data class PostNewCustomerResponse(
    @SerializedName("customer_contact_id")
    val id: Int? = null,
    @SerializedName("customer_contact_uuid")
    val uuid: String? = null,
    @SerializedName("customer_contact_name")
    val name: String? = null,
    @SerializedName("customer_contact_company")
    val company: String? = null,
    @SerializedName("customer_contact_address")
    val address: String? = null,
    @SerializedName("customer_contact_unique_id")
    val uniqueId: String? = null,
    @SerializedName("customer_contact_phone_number")
    val phoneNumber: String? = null,
    @SerializedName("customer_contact_email")
    val email: String? = null,
    @SerializedName("customer_contact_status")
    val status: String? = null,
    @SerializedName("customer_contact_type")
    val type: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("is_deleted")
    val isDeleted: Boolean? = null,
    @SerializedName("customer_data_json")
    val customerDataJson: String? = null,
    @SerializedName("appid")
    val appId: String? = null,
)
