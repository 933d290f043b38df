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
            // entries [text A, text B, custom C, custom D] give nameType from A, drop B and give
            // customField [C, D]. An empty list gives three nulls and an empty customField.
            WidgetSettingEntity(
                widgetId = dataModel.widgetId
                    ?: "",

                appId = dataModel.appId
                    ?: "",

                profileStyle = ProfileStyleEntity(
                    title = dataModel.widgetTitle ?: "",
                    profileUsername = dataModel.widgetName ?: "",
                    description = dataModel.widgetDescription ?: "",
                    registrationPhoto = dataModel.widgetStylePhoto ?: "",
                    themeColor = dataModel.widgetStyleThemeColor ?: "#009BEB",
                    textColor = dataModel.widgetStyleTextColor ?: "#F9F9F9"
                ),

                chatStyle = ChatStyleEntity(
                    agentBubbleColor = dataModel.widgetStyleBubbleColorAgent ?: "",
                    agentBubbleTextColor = dataModel.widgetStyleBubbleTextColorAgent ?: "",
                    userBubbleColor = dataModel.widgetStyleBubbleColorCustomer ?: "",
                    userBubbleTextColor = dataModel.widgetStyleBubbleTextColorCustomer ?: ""
                ),

                chatButtonStyle = ButtonStyleEntity(
                    buttonType = dataModel.widgetStyleButtonType ?: "",
                    buttonIcon = dataModel.widgetStyleButtonIcon ?: "",
                    // The label is only used when the button shows both icon and label
                    buttonLabel = if (dataModel.widgetStyleButtonType == "icon_label") {
                        // Only the exact, case-sensitive type "icon_label" keeps the label. A
                        // response with type "icon" and label "Chat" maps to null. The label can
                        // also be null when the type is "icon_label", because the response value
                        // is passed through with no default.
                        dataModel.widgetStyleButtonLabel
                    } else null
                ),

                companyInfo = CompanyEntity(
                    companyName = dataModel.company?.companyName ?: ""
                ),

                welcomeMessage = WelcomeMessageEntity(
                    message = dataModel.widgetWelcomeMessage ?: "",
                    chatButtonTitle = dataModel.widgetButtonNewChatLabel
                        ?: "",
                    chatButtonSubtitle = dataModel.widgetButtonNewChatDescription
                        ?: ""
                ),

                contactForm = ContactFormEntity(
                    isShow = dataModel.widgetUseContactForm
                        ?: false,
                    formTitle = dataModel.widgetContactFormDescription
                        ?: "",
                    nameType = dataModel.widgetContactForms.find { it.widgetFormType == "text" }
                        ?.let { nameFormResp ->
                            ContactNameType(
                                id = nameFormResp.widgetContactFormUuid ?: "",
                                fieldTitle = nameFormResp.widgetFormName ?: "",
                                fieldType = nameFormResp.widgetFormField ?: ""
                            )
                        },

                    emailType = dataModel.widgetContactForms.find { it.widgetFormType == "email" }
                        ?.let { emailFormResp ->
                            ContactEmailType(
                                id = emailFormResp.widgetContactFormUuid ?: "",
                                fieldTitle = emailFormResp.widgetFormName ?: "",
                                fieldType = emailFormResp.widgetFormField ?: ""
                            )
                        },

                    phoneType = dataModel.widgetContactForms.find { it.widgetFormType == "number" }
                        ?.let { phoneFormResp ->
                            ContactPhoneType(
                                id = phoneFormResp.widgetContactFormUuid ?: "",
                                fieldTitle = phoneFormResp.widgetFormName ?: "",
                                fieldType = phoneFormResp.widgetFormField ?: ""
                            )
                        },

                    customField = dataModel.widgetContactForms
                        .filter { it.widgetFormType == "custom" }
                        .map { customFormField ->
                            ContactCustomType(
                                id = customFormField.widgetContactFormUuid ?: "",
                                fieldTitle = customFormField.widgetFormName ?: "",
                                fieldType = customFormField.widgetFormField ?: ""
                            )
                        }
                ),

                widgetPosition = WidgetButtonEntity(
                    align = dataModel.widgetButtonMobileVerticalAlign
                        ?: "bottom",
                    side = dataModel.widgetButtonMobileHorizontalAlign
                        ?: "right",
                    verticalOffset = dataModel.widgetButtonMobileVerticalOffset
                        ?: 24,
                    horizontalOffset = dataModel.widgetButtonMobileHorizontalOffset
                        ?: 24,
                    showButton = dataModel.widgetButtonMobileShow
                        ?: true
                )
            )
        }

}
