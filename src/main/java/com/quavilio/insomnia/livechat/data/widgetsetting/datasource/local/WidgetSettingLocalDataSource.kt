/*
 * Stores the WidgetSettingEntity as a JSON string under the "widget_setting" key, using the
 * delegated preferences store. Reads decode the string back, and writes encode the entity before
 * calling setData. A missing entry, an undecodable entry and a failed encode all come back as null
 * rather than an exception, so callers must handle null from both methods.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.datasource.local

import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetSettingEntity
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class WidgetSettingLocalDataSource constructor(
    private val serialization: InsOmniaSerialization,
    private val preferencesDataStoreDelegate: PreferencesDataStoreDelegate
) : PreferencesDataStoreDelegate by preferencesDataStoreDelegate {

    suspend fun getWidgetSetting(): WidgetSettingEntity? {
        // The null default means an empty store returns null straight away without attempting a
        // decode.
        val data = getStringData(
            key = "widget_setting",
            defaultValue = null
        )

        // Stored JSON that fails to decode yields null
        val setting = data?.let {
            runCatching {
                // A malformed string or a stored JSON null both end up as a null setting.
                Json.decodeFromString(WidgetSettingEntity.serializer().nullable, it)
            }.getOrNull()
        }

        return setting
    }

    /**
     * Null signals that the entity could not be encoded and the store was not touched.
     */
    suspend fun setWidgetSetting(widgetSetting: WidgetSettingEntity): Unit? {
        val data = runCatching {
            Json.encodeToString(WidgetSettingEntity.serializer(), widgetSetting)
        }.getOrNull()

        // The write happens only after a successful encode.
        return data?.let {
            setData(
                key = "widget_setting",
                value = it
            )
        }
    }

}
