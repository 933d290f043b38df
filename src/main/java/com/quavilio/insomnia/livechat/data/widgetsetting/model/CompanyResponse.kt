/*
 * Gson model holding a company name, read from the "company_name" JSON key.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @Expose
    @SerializedName("company_name")
    val companyName: String? = null,
)
