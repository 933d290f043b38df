/*
 * Gson model for one contact form entry that binds snake_case JSON keys to its uuid, name, type
 * and field; each property is nullable and stays null when its key is absent.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WidgetContactFormResponse(
    @Expose
    @SerializedName("widget_contact_form_uuid")
    val widgetContactFormUuid: String? = null,
    @Expose
    @SerializedName("contact_form_name")
    val widgetFormName: String? = null,
    @Expose
    @SerializedName("contact_form_type")
    val widgetFormType: String? = null,
    @Expose
    @SerializedName("contact_form_field")
    val widgetFormField: String? = null,
)
