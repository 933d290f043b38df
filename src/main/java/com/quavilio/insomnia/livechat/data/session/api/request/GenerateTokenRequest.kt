/*
 * Token request body; Gson serializes widgetId under the widget_id key.
 */
package com.quavilio.insomnia.livechat.data.session.api.request

import com.google.gson.annotations.SerializedName

data class GenerateTokenRequest(@SerializedName("widget_id") val widgetId: String)
