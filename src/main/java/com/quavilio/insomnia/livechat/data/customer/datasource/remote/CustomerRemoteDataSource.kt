/*
 * Builds the parameter map for the create-customer call, either from a generated name or from a
 * filled-in form. It sends the map through CustomerService inside mapResponse from
 * BaseRemoteDataSource, which turns the NetworkResponse into the returned result. Both overloads
 * read emailClient from LiveChatSessionConfig on every call and treat an empty string as unset.
 */
package com.quavilio.insomnia.livechat.data.customer.datasource.remote

import com.quavilio.insomnia.livechat.data.customer.api.CustomerService
import com.quavilio.insomnia.livechat.data.customer.model.PostNewCustomerResponse
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.chatform.model.CustomerInfo

/**
 * Remote data source for creating new customers.
 * The configured client email, when set, takes the place of the customer's own email.
 */
internal class CustomerRemoteDataSource(
    private val customerService: CustomerService,
    private val baseRemoteDataSource: BaseRemoteDataSource,
    private val sessionConfig: LiveChatSessionConfig
) : BaseRemoteDataSource by baseRemoteDataSource {
    suspend fun submitNewCustomer(generatedCustomerName: String) = mapResponse<PostNewCustomerResponse> {
        println("submit new customer 2")
        val emailClient = sessionConfig.emailClient
        // When emailClient is set, customer_name carries that email instead of the generated name,
        // and customer_email repeats it. When emailClient is empty, only customer_name is sent,
        // holding generatedCustomerName.
        val customerEmail = if (emailClient.isNotEmpty()) emailClient else generatedCustomerName
        val params = hashMapOf(
            "customer_name" to customerEmail
        ).apply {
            if (emailClient.isNotEmpty()) put("customer_email", emailClient)
        }
        customerService.postNewCustomer(params)
    }

    suspend fun submitNewCustomer(customerInfo: CustomerInfo) = mapResponse<PostNewCustomerResponse> {
        println("submit new customer 1")
        val emailClient = sessionConfig.emailClient
        // Keys come from each field's own field name, not fixed strings. Custom fields are put
        // last, so one whose name matches the name, email or phone field overwrites that value.
        val params = hashMapOf<String, String>(
            customerInfo.name.field to customerInfo.name.value
        ).apply {
            customerInfo.email?.run {
                put(
                    field, if (emailClient.isNotEmpty()) emailClient else value
                )
            }
            customerInfo.phone?.run {
                put(field, value)
            }
            customerInfo.customs.forEach { customField ->
                put(customField.field, customField.value)
            }
        }
        customerService.postNewCustomer(params)
    }
}
