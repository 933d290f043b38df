/*
 * Shared key names for locally stored values such as token, customer, session and widget settings,
 * so writers and readers match on the same distinct string.
 */
package com.quavilio.insomnia.livechat.datastore.local.utils

object KeyConstants {
    const val KEY_TOKEN = "token"
    const val KEY_CUSTOMER = "customer"
    const val KEY_CHAT_MODULE_SESSION = "chat_session"
    const val KEY_CURRENT_ROOM_ID = "current_room_id"
    const val KEY_USER = "user"
    const val KEY_GENERATED_TOKEN = "generated_token"
    const val KEY_WIDGET_SETTING = "widget_setting"
    const val KEY_BASIC_WIDGET = "basic_widget"
}
