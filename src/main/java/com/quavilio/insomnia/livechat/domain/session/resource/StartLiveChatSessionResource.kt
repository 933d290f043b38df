/*
 * Models starting a live chat session as a sealed set of three states, so an exhaustive `when`
 * must handle success, loading and error.
 */
package com.quavilio.insomnia.livechat.domain.session.resource

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetButtonEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.resource.WidgetSettingUiState

sealed interface StartLiveChatSessionResource {
    /**
     * Pairs the session token with the widget's UI state.
     */
    data class Success(
        val token: String,
        val uiState: WidgetSettingUiState
    ) : StartLiveChatSessionResource

    data object Loading : StartLiveChatSessionResource

    /**
     * Besides the message, carries a button flag and button entity.
     */
    data class Error(
        val errorMessage: String,
        val widgetButtonShow: Boolean,
        val widgetButton: WidgetButtonEntity

    ) : StartLiveChatSessionResource
}
