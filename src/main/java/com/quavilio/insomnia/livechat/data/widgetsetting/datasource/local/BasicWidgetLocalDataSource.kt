/*
 * Persists one BasicWidget as a JSON string under the "basic_widget" key, using the preferences
 * store it delegates to. The setter encodes the object and writes it, and the getter reads the
 * string back and decodes it. Both directions turn serialization failures into null.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.datasource.local

import com.quavilio.insomnia.livechat.datastore.local.delegate.preferencesdatastore.PreferencesDataStoreDelegate
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.BasicWidget
import com.quavilio.insomnia.livechat.libs.kotlinext.InsOmniaSerialization

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class BasicWidgetLocalDataSource constructor(
    private val serialization: InsOmniaSerialization,
    private val preferencesDataStoreDelegate: PreferencesDataStoreDelegate
) : PreferencesDataStoreDelegate by preferencesDataStoreDelegate {

    suspend fun getBasicWidget(): BasicWidget? {
        // With no saved value, the "{}" default is decoded instead; if that fails to decode, the
        // result is null as well.
        val data = getStringData(
            key = "basic_widget",
            defaultValue = "{}"
        )

        // Stored JSON that fails to decode yields null
        val basics = data?.let {
            runCatching {
                // The nullable serializer also lets a stored JSON null decode to null.
                Json.decodeFromString(BasicWidget.serializer().nullable, it)
            }.getOrNull()
        }

        return basics
    }

    /**
     * A null result means encoding failed and nothing was written; otherwise it carries setData's
     * Unit.
     */
    suspend fun setBasicWidget(basicWidget: BasicWidget): Unit? {
        val data = runCatching {
            Json.encodeToString(BasicWidget.serializer(), basicWidget)
        }.getOrNull()

        // setData runs only when encoding succeeded, so a failed encode leaves the previous value
        // in place.
        return data?.let {
            setData(
                key = "basic_widget",
                value = it
            )
        }
    }

}
