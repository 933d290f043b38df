/*
 * Builds a cold flow that stores the customer's email in user preferences, emits Loading, submits
 * the customer info through the repository, and then emits one final result mapped from the
 * repository's response. Nothing runs until the flow is collected, and collecting it again repeats
 * the whole sequence. The work runs on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.domain.chatform.usecase

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.datastore.local.preferences.user.UserPreferences
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerInfo
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.chatform.resource.SubmitNewCustomerResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.context.GlobalContext

/**
 * user enter his info to open the chat room
 */
class SubmitNewCustomerUseCase(
    private val customerRepository: CustomerRepository,
    private val appDispatchers: AppDispatchers
) {
    operator fun invoke(customerInfo: CustomerInfo): Flow<SubmitNewCustomerResource> =
        flow {
            println("submit contact form data $customerInfo")
            val email = customerInfo.email
            // UserPreferences is looked up in the global Koin container each time the flow is
            // collected, so Koin must already be started by then.
            val userPreferences = GlobalContext.get().get<UserPreferences>()
            // The email is saved before the network call, so it stays stored even when the
            // submission fails.
            userPreferences.saveLastEmail(email.value)
            println("last email used and saved ${userPreferences.getLastEmail()}")

            // Loading is emitted before the repository call, so collectors see it while waiting
            // for the response.
            emit(SubmitNewCustomerResource.Loading)
            val resource = customerRepository.submitNewCustomer(customerInfo)
            val result: SubmitNewCustomerResource = when (resource) {
                is DomainResource.Error -> {
                    SubmitNewCustomerResource.Error
                }
                // A Loading from the repository passes through as Loading, so in that case the
                // flow ends without Success or Error.
                DomainResource.Loading -> {
                    SubmitNewCustomerResource.Loading
                }
                is DomainResource.Success -> {
                    SubmitNewCustomerResource.Success
                }
                is DomainResource.SuccessNoData -> {
                    // SuccessNoData is reported as Error, so only Success maps to Success.
                    SubmitNewCustomerResource.Error
                }
            }
            emit(result)
        }.flowOn(appDispatchers.default)


}
