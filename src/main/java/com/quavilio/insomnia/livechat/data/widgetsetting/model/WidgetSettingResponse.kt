/*
 * Holds the widget settings payload as Gson decodes it, filling each property from the JSON key
 * named in its SerializedName annotation. Renaming a Kotlin property leaves the mapping intact,
 * but changing a key string breaks it. Every property carries Expose, which matters when the Gson
 * instance is built to skip fields without that annotation. Titles, labels, colours, button
 * placement and contact-form flags stay as raw strings, integers and booleans. The nested company
 * data and the contact-form entries decode into their own response types.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson starts
 * from these defaults and overwrites only the keys present in the JSON. A payload lacking
 * widget_button_mobile_show therefore yields true, and one lacking widget_contact_form yields an
 * empty list.
 */
data class WidgetSettingResponse(
    @Expose
    @SerializedName("widget_id") val widgetId: String? = null,
    @Expose
    @SerializedName("widget_name")val widgetName: String? = null,
    @Expose
    @SerializedName("widget_title")val widgetTitle: String? = null,
    @Expose
    @SerializedName("widget_description") val widgetDescription: String? = null,
    @Expose
    @SerializedName("widget_welcome_message") val widgetWelcomeMessage: String? = null,
    @Expose
    @SerializedName("widget_button_newchat_label") val widgetButtonNewChatLabel: String? = null,
    @Expose
    @SerializedName("widget_button_newchat_description") val widgetButtonNewChatDescription: String? = null,
    @Expose
    @SerializedName("widget_use_contact_form") val widgetUseContactForm: Boolean? = null,
    @Expose
    @SerializedName("widget_contact_form_description") val widgetContactFormDescription: String? = null,
    @Expose
    @SerializedName("widget_style_photo") val widgetStylePhoto: String? = null,
    @Expose
    @SerializedName("widget_style_theme_color") val widgetStyleThemeColor: String? = null,
    @Expose
    @SerializedName("widget_style_bubble_color_agent") val widgetStyleBubbleColorAgent: String? = null,
    @Expose
    @SerializedName("widget_style_bubble_text_color_agent") val widgetStyleBubbleTextColorAgent: String? = null,
    @Expose
    @SerializedName("widget_style_bubble_color_customer") val widgetStyleBubbleColorCustomer: String? = null,
    @Expose
    @SerializedName("widget_style_bubble_text_color_customer") val widgetStyleBubbleTextColorCustomer: String? = null,
    @Expose
    @SerializedName("widget_style_button_type") val widgetStyleButtonType: String? = null,
    @Expose
    @SerializedName("widget_style_button_label") val widgetStyleButtonLabel: String? = null,
    @Expose
    @SerializedName("widget_style_button_icon") val widgetStyleButtonIcon: String? = null,
    @Expose
    @SerializedName("widget_style_text_color") val widgetStyleTextColor: String? = null,
    @Expose
    @SerializedName("widget_button_mobile_vertical_align") val widgetButtonMobileVerticalAlign: String? = null,
    @Expose
    @SerializedName("widget_button_mobile_horizontal_align") val widgetButtonMobileHorizontalAlign: String? = null,
    @Expose
    @SerializedName("widget_button_mobile_vertical_offset") val widgetButtonMobileVerticalOffset: Int? = null,
    @Expose
    @SerializedName("widget_button_mobile_horizontal_offset") val widgetButtonMobileHorizontalOffset: Int? = null,
    @Expose
    @SerializedName("widget_button_mobile_show") val widgetButtonMobileShow: Boolean? = true,
    @Expose
    @SerializedName("appid") val appId: String? = null,
    @Expose
    @SerializedName("company") val company: CompanyResponse? = null,
    @Expose
    @SerializedName("widget_contact_form") val widgetContactForms: List<WidgetContactFormResponse> = listOf()
)
