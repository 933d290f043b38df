/*
 * Bundles a widget's identifiers with its nested style, company, welcome-message, contact-form and
 * button settings into one serializable value.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs every nested entity type to be serializable too.
 */
@Serializable
data class WidgetSettingEntity(
    val widgetId: String,
    val appId: String,
    val profileStyleEntity: ProfileStyleEntity,
    val chatStyleEntity: ChatStyleEntity,
    val buttonStyleEntity: ButtonStyleEntity,
    val company: CompanyEntity,
    val welcomeMessageEntity: WelcomeMessageEntity,
    val contactFormEntity: ContactFormEntity,
    val widgetButton: WidgetButtonEntity
)
