/*
 * Keeps a remote fetch, wrapped in DomainResource, apart from local storage of the plain
 * WidgetSettingEntity.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.repository

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetSettingEntity

interface WidgetSettingRepository {
    suspend fun getRemoteWidgetSetting(): DomainResource<WidgetSettingEntity>

    suspend fun setLocalWidgetSetting(widgetSetting: WidgetSettingEntity)

    /**
     * The result is nullable, so callers must handle a missing local setting.
     */
    suspend fun getLocalWidgetSetting(): WidgetSettingEntity?
}
