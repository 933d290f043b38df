/*
 * Registers a customer under a generated name and reports progress as a flow of
 * SubmitDefaultCustomerResource states. A collector gets Loading first. The flow then asks
 * GenerateDefaultCustomerUseCase for a name, submits it through CustomerRepository and maps the
 * repository result to one more state. The whole upstream runs on the default dispatcher through
 * flowOn.
 */
package com.quavilio.insomnia.livechat.domain.chatform.usecase

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chatform.repository.CustomerRepository
import com.quavilio.insomnia.livechat.domain.chatform.resource.SubmitDefaultCustomerResource
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SubmitDefaultCustomerUseCase(
    private val generateDefaultCustomerUseCase: GenerateDefaultCustomerUseCase,
    private val customerRepository: CustomerRepository,
    private val appDispatchers: AppDispatchers
) {


    /**
     * The flow is cold, so no name is generated and nothing is submitted until a collector starts.
     * Each collection submits a new customer with a fresh name.
     */
    operator fun invoke(): Flow<SubmitDefaultCustomerResource> = flow {
        emit(SubmitDefaultCustomerResource.Loading)

        val defaultCustomerName = generateDefaultCustomerUseCase()

        // SuccessNoData maps to Error, so only a Success result counts as a submitted customer.
        when (customerRepository.submitNewCustomer(customerName = defaultCustomerName)) {
            is DomainResource.Error, is DomainResource.SuccessNoData -> {
                emit(SubmitDefaultCustomerResource.Error)
            }
            // A Loading result from the repository emits a second Loading, and the flow then
            // completes without a Success or Error state.
            DomainResource.Loading -> {
                emit(SubmitDefaultCustomerResource.Loading)
            }
            is DomainResource.Success -> {
                emit(SubmitDefaultCustomerResource.Success)
            }
        }

    }.flowOn(appDispatchers.default)
}
