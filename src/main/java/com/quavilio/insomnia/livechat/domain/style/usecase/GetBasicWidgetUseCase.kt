/*
 * Builds the basic widget's theme and text colors from the locally stored widget setting,
 * computing them on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.style.usecase

import com.quavilio.insomnia.livechat.domain.style.model.BasicWidget
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class GetBasicWidgetUseCase(
    private val widgetSettingRepository: WidgetSettingRepository,
    private val appDispatcher: AppDispatchers
) {
    suspend operator fun invoke() = withContext(appDispatcher.default) {
        val widgetSetting = widgetSettingRepository.getLocalWidgetSetting()
        // Each color falls back to its own default independently, so a null setting, null profile
        // style or null field replaces only that color.
        val themeColor = widgetSetting?.profileStyleEntity?.themeColor ?: "#009BEB"
        val textColor = widgetSetting?.profileStyleEntity?.textColor ?: "#F9F9F9"
        BasicWidget(
            primaryColor = themeColor,
            textColor = textColor
        )
    }
}
