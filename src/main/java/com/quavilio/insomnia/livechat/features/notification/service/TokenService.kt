/*
 * Declares the Retrofit endpoint that removes a device's widget token on the backend, returning a
 * NetworkResponse typed with the success and error bodies.
 */
package com.quavilio.insomnia.livechat.features.notification.service

import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessMessageResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.RemoveTokenRequest

internal interface TokenService {

    /**
     * The path starts with a slash, so Retrofit resolves it from the base URL's host root.
     */
    @POST("/open_api/v1/device/remove_widget_token")
    suspend fun postRemoveToken(@Body request: RemoveTokenRequest): NetworkResponse<SuccessResponse<SuccessMessageResponse>, ErrorResponse>
}
