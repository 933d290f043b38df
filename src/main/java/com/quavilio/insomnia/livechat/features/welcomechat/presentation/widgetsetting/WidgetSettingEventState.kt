/*
 * Models the widget-setting screen as exactly one of three states: loading, a loaded
 * configuration, or an error with styling.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.presentation.widgetsetting

import androidx.compose.ui.graphics.Color
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactFormEntity
import com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle.WelcomeMessageModelView

/**
 * Being sealed, a when over these states is exhaustive without an else branch.
 */
sealed interface WidgetSettingEventState {
    data object Loading : WidgetSettingEventState
    data class Success(
        val title: String,
        val description: String,
        val avatarUrl: String,
        val primaryColor: Color,
        val textColor: Color,
        val iconColor: Color,
        val contactForm: ContactFormEntity,
        val welcomeMessageModelView: WelcomeMessageModelView
    ) : WidgetSettingEventState

    /**
     * Error also carries a color for its header alongside the message.
     */
    data class Error(val errorMessage: String, val errorHeaderColor: Color) : WidgetSettingEventState
}
