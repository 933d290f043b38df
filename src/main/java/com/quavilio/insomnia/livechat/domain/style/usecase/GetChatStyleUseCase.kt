/*
 * Turns the locally stored widget setting into agent and customer chat bubble colors, computed on
 * the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.style.usecase

import com.quavilio.insomnia.livechat.domain.style.model.AgentChatStyle
import com.quavilio.insomnia.livechat.domain.style.model.ChatStyle
import com.quavilio.insomnia.livechat.domain.style.model.CustomerChatStyle
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class GetChatStyleUseCase(
    private val widgetSettingRepository: WidgetSettingRepository,
    private val appDispatcher: AppDispatchers
) {
    suspend operator fun invoke() = withContext(appDispatcher.default) {
        // Fallback here is all-or-nothing: only a missing setting yields ChatStyle.DEFAULT, while
        // a present setting passes its four bubble colors through as they are, with no per-field
        // defaults.
        widgetSettingRepository.getLocalWidgetSetting()?.let { widgetSeting ->
            ChatStyle(
                agentChatStyle = AgentChatStyle(
                    bubbleColor = widgetSeting.chatStyleEntity.bubbleColorAgent,
                    bubbleTextColor = widgetSeting.chatStyleEntity.bubbleTextColorAgent
                ),
                customerChatStyle = CustomerChatStyle(
                    bubbleColor = widgetSeting.chatStyleEntity.bubbleColorCustomer,
                    bubbleTextColor = widgetSeting.chatStyleEntity.bubbleTextColorCustomer
                )
            )
        } ?: ChatStyle.DEFAULT
    }
}
