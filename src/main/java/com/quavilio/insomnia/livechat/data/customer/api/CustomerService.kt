/*
 * Declares the Retrofit endpoint that creates a customer by POSTing a flat string map as the
 * request body. The reply comes back wrapped in NetworkResponse, which holds either a success
 * payload or an ErrorResponse.
 */
package com.quavilio.insomnia.livechat.data.customer.api

import com.quavilio.insomnia.livechat.data.customer.model.PostNewCustomerResponse
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API endpoint for creating a new customer.
 */
interface CustomerService {
    /**
     * The leading slash makes Retrofit resolve this path from the host of the base URL, dropping
     * any path segments the base URL carries.
     */
    @POST("/api/module/mobile/room/create_new_customer")
    suspend fun postNewCustomer(
        @Body queryMap: Map<String, String>
    ): NetworkResponse<SuccessResponse<PostNewCustomerResponse>, ErrorResponse>
}
