/*
 * Fetches widget settings for a client email from the remote service and returns them wrapped as
 * an InsOmniaApiResponse.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.datasource.remote

import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.widgetsetting.api.WidgetSettingService
import com.quavilio.insomnia.livechat.data.widgetsetting.model.WidgetSettingResponse
import com.quavilio.insomnia.livechat.datastore.network.configuration.BaseRemoteDataSource

/**
 * All BaseRemoteDataSource members, including mapResponse, are delegated to the injected
 * baseRemoteDataSource.
 */
class WidgetSettingRemoteDataSource(
    private val widgetSettingService: WidgetSettingService,
    private val baseRemoteDataSource: BaseRemoteDataSource
) : BaseRemoteDataSource by baseRemoteDataSource {
    suspend fun getWidgetSetting(emailClient: String): InsOmniaApiResponse<WidgetSettingResponse> {
        // The service call is passed as a lambda, so mapResponse both performs it and wraps its
        // outcome.
        return mapResponse { widgetSettingService.getWidgetSetting(emailClient) }
    }
}
