/*
 * Turns a widget-settings response into the domain WidgetSettingEntity that describes the chat
 * widget's profile, bubble colours, launcher button, welcome text, contact form and on-screen
 * position. The single mapping method runs on the injected default dispatcher and builds the whole
 * entity in one expression, so nothing is stored between calls. Missing values become empty
 * strings, false or fixed fallbacks, so later code reading the entity seldom has to handle null,
 * apart from the optional contact fields and the button label.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.mapper

import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.widgetsetting.model.WidgetSettingResponse
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ButtonStyleEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ChatStyleEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.CompanyEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactCustomType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactEmailType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactFormEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactNameType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactPhoneType
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ProfileStyleEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WelcomeMessageEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetSettingEntity
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

/**
 * Its only state is the AppDispatchers reference, used to choose where the mapping runs, so one
 * instance can be shared by concurrent callers.
 */
class WidgetSettingMapper(
    private val appDispatchers: AppDispatchers
) : DomainMapper<WidgetSettingResponse, WidgetSettingEntity> {

    /**
     * Suspends and moves the work onto appDispatchers.default, so a caller on the main thread can
     * await the result without blocking on the list filtering below; the entity is returned to the
     * caller once the block finishes.
     */
    override suspend fun mapToDomainModel(dataModel: WidgetSettingResponse): WidgetSettingEntity =
        withContext(appDispatchers.default) {
            // Writes the raw widget name to standard output on every mapping; when the name is
            // absent it prints "name null", while the entity itself stores an empty string.
            println("name ${dataModel.widgetName}")
            // Most defaults are empty strings, but the theme colour, text colour and position
            // fields fall back to concrete values, so an empty response still yields a
            // bottom-right button at 24 offsets that is shown. In the contact form, find keeps
            // only the first entry of type "text", "email" or "number", and any missing type
            // leaves that field null. Every "custom" entry is kept in list order. For example,
            // entries [text A, text B, custom C, custom D] give name from A, drop B and give
            // customs [C, D]. An empty list gives three nulls and an empty customs.
            WidgetSettingEntity(
                widgetId = dataModel.widgetId
                    ?: "",

                appId = dataModel.appId
                    ?: "",

                profileStyleEntity = ProfileStyleEntity(
                    title = dataModel.widgetTitle ?: "",
                    name = dataModel.widgetName ?: "",
                    description = dataModel.widgetDescription ?: "",
                    stylePhoto = dataModel.widgetStylePhoto ?: "",
                    themeColor = dataModel.widgetStyleThemeColor ?: "#009BEB",
                    textColor = dataModel.widgetStyleTextColor ?: "#F9F9F9"
                ),

                chatStyleEntity = ChatStyleEntity(
                    bubbleColorAgent = dataModel.widgetStyleBubbleColorAgent ?: "",
                    bubbleTextColorAgent = dataModel.widgetStyleBubbleTextColorAgent ?: "",
                    bubbleColorCustomer = dataModel.widgetStyleBubbleColorCustomer ?: "",
                    bubbleTextColorCustomer = dataModel.widgetStyleBubbleTextColorCustomer ?: ""
                ),

                buttonStyleEntity = ButtonStyleEntity(
                    type = dataModel.widgetStyleButtonType ?: "",
                    icon = dataModel.widgetStyleButtonIcon ?: "",
                    // The label is only used when the button shows both icon and label
                    label = if (dataModel.widgetStyleButtonType == "icon_label") {
                        // Only the exact, case-sensitive type "icon_label" keeps the label. A
                        // response with type "icon" and label "Chat" maps to null. The label can
                        // also be null when the type is "icon_label", because the response value
                        // is passed through with no default.
                        dataModel.widgetStyleButtonLabel
                    } else null
                ),

                company = CompanyEntity(
                    name = dataModel.company?.companyName ?: ""
                ),

                welcomeMessageEntity = WelcomeMessageEntity(
                    title = dataModel.widgetWelcomeMessage ?: "",
                    label = dataModel.widgetButtonNewChatLabel
                        ?: "",
                    description = dataModel.widgetButtonNewChatDescription
                        ?: ""
                ),

                contactFormEntity = ContactFormEntity(
                    useContactForm = dataModel.widgetUseContactForm
                        ?: false,
                    description = dataModel.widgetContactFormDescription
                        ?: "",
                    name = dataModel.widgetContactForms.find { it.widgetFormType == "text" }
                        ?.let { nameFormResp ->
                            ContactNameType(
                                uuid = nameFormResp.widgetContactFormUuid ?: "",
                                name = nameFormResp.widgetFormName ?: "",
                                field = nameFormResp.widgetFormField ?: ""
                            )
                        },

                    email = dataModel.widgetContactForms.find { it.widgetFormType == "email" }
                        ?.let { emailFormResp ->
                            ContactEmailType(
                                uuid = emailFormResp.widgetContactFormUuid ?: "",
                                name = emailFormResp.widgetFormName ?: "",
                                field = emailFormResp.widgetFormField ?: ""
                            )
                        },

                    phone = dataModel.widgetContactForms.find { it.widgetFormType == "number" }
                        ?.let { phoneFormResp ->
                            ContactPhoneType(
                                uuid = phoneFormResp.widgetContactFormUuid ?: "",
                                name = phoneFormResp.widgetFormName ?: "",
                                field = phoneFormResp.widgetFormField ?: ""
                            )
                        },

                    customs = dataModel.widgetContactForms
                        .filter { it.widgetFormType == "custom" }
                        .map { customFormField ->
                            ContactCustomType(
                                uuid = customFormField.widgetContactFormUuid ?: "",
                                name = customFormField.widgetFormName ?: "",
                                field = customFormField.widgetFormField ?: ""
                            )
                        }
                ),

                widgetButton = WidgetButtonEntity(
                    verticalAlignType = dataModel.widgetButtonMobileVerticalAlign
                        ?: "bottom",
                    horizontalAlignType = dataModel.widgetButtonMobileHorizontalAlign
                        ?: "right",
                    verticalOffset = dataModel.widgetButtonMobileVerticalOffset
                        ?: 24,
                    horizontalOffset = dataModel.widgetButtonMobileHorizontalOffset
                        ?: 24,
                    widgetButtonMobileShow = dataModel.widgetButtonMobileShow
                        ?: true
                )
            )
        }

}
