/*
 * Models a widget-setting load as exactly one of three states: success with UI state, loading, or
 * error text.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.resource

sealed interface WidgetSettingResource {
    data class Success(
        val uiState: WidgetSettingUiState,
    ): WidgetSettingResource

    data object Loading : WidgetSettingResource

    data class Error(
        val errorMessage: String,
    ) : WidgetSettingResource
}
