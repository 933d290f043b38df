/*
 * Retrofit endpoint that fetches the widget settings for one client email, returning a
 * NetworkResponse that holds either the wrapped WidgetSettingResponse or an ErrorResponse.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.api

import com.quavilio.insomnia.livechat.data.widgetsetting.model.WidgetSettingResponse
import com.quavilio.insomnia.livechat.datastore.network.model.ErrorResponse
import com.quavilio.insomnia.livechat.datastore.network.model.NetworkResponse
import com.quavilio.insomnia.livechat.datastore.network.model.SuccessResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface WidgetSettingService {

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host, and emailClient
     * fills the path segment.
     */
    @GET("/api/module/mobile/widget/setting/{email_client}")
    suspend fun getWidgetSetting(
        @Path("email_client") emailClient: String
    ): NetworkResponse<SuccessResponse<WidgetSettingResponse>, ErrorResponse>

}
