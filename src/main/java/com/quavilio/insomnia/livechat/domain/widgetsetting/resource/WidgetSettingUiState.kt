/*
 * Flat, immutable bundle of widget display values: texts, avatar and icon URLs, colors kept as
 * unparsed strings, contact form, welcome message and button.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.resource

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactFormEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity

data class WidgetSettingUiState(
    val nickName: String,
    val title: String,
    val description: String,
    val avatarUrl: String,
    val primaryColor: String,
    val textColor: String,
    val iconColor: String,
    val iconUrl: String,
    val iconLabel: String?,
    val contactForm: ContactFormEntity,
    val welcomeMessageUiState: WelcomeMessageUiState,
    val widgetButton: WidgetButtonEntity,
)
