/*
 * Contract for reading, storing and clearing one customer record and for submitting new customers;
 * every method suspends, so it runs inside a coroutine.
 */
package com.quavilio.insomnia.livechat.domain.chatform.repository

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerEntity
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerInfo

interface CustomerRepository {
    /**
     * The nullable result lets an implementation report that no customer is available.
     */
    suspend fun getCustomerData(): CustomerEntity?

    suspend fun setCustomerData(customerEntity: CustomerEntity)

    suspend fun clearCustomerData()

    /**
     * The two overloads submit from a bare name or a full CustomerInfo and wrap the outcome in
     * DomainResource.
     */
    suspend fun submitNewCustomer(customerName: String): DomainResource<CustomerEntity>
    suspend fun submitNewCustomer(customerInfo: CustomerInfo): DomainResource<CustomerEntity>
}
