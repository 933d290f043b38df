/*
 * Decides whether the chat form should be shown by checking three sources in order: the locally
 * stored widget setting, the module's chat session, then the stored customer data. Each check can
 * end the decision early, so later repositories are queried only when earlier checks still allow
 * the form. All work runs on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.chatform.usecase

import com.quavilio.insomnia.livechat.domain.chat.repository.ChatSessionRepository
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class GetFormVisibilityUseCase internal constructor(
    private val widgetSettingRepository: WidgetSettingRepository,
    private val chatSessionRepository: ChatSessionRepository,
    private val customerRepository: CustomerRepository,
    private val appDispatchers: AppDispatchers
) {

    // This function gets the form visibility
    // Returns TRUE if the widget wants to require the user to fill in a form
    // Returns FALSE if the widget is not using the form
    // Returns FALSE if the widget is using the form but the session or the customer exists
    suspend operator fun invoke(): Boolean = withContext(appDispatchers.default) {
        // Check if widget setting does not use the form
        val widgetSetting = widgetSettingRepository.getLocalWidgetSetting()

        // A missing widget setting, a missing contact form entity or a null flag all give false,
        // because only an explicit true passes.
        if (widgetSetting?.contactFormEntity?.useContactForm != true) {
            return@withContext false
        }

        // Check if the session is already created or not
        // Only if the session is not created that we will enable the form. otherwise no need
        val sessionEntity = chatSessionRepository.getModuleSession()

        // A session whose customerId is null counts the same as no session and falls through to
        // the customer check.
        if (sessionEntity?.customerId != null) {
            return@withContext false
        }

        // Check if the customer is not created
        val customer = customerRepository.getCustomerData()
        // Gives true when there is no stored customer or the customer has no uuid, so a customer
        // with a uuid hides the form.
        return@withContext customer?.uuid == null
    }
}
