/*
 * Loads widget settings from local storage or from the server, and a server fetch also persists
 * them. The remote path runs through dataSourceHandling, which comes from the delegated
 * RemoteRepositoryDelegate and is handed three pieces: a call keyed by the session's client email,
 * the mapper, and a save step. The save step writes the mapped setting locally and refreshes the
 * basic widget colours through BasicWidgetRepository. After that, a later getLocalWidgetSetting or
 * getBasicWidget reflects the last saved response.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.repository

import com.quavilio.insomnia.livechat.data.networkmodel.DomainResource
import com.quavilio.insomnia.livechat.data.networkmodel.InsOmniaApiResponse
import com.quavilio.insomnia.livechat.data.repository.DomainMapper
import com.quavilio.insomnia.livechat.data.repository.RemoteRepositoryDelegate
import com.quavilio.insomnia.livechat.data.widgetsetting.datasource.local.WidgetSettingLocalDataSource
import com.quavilio.insomnia.livechat.data.widgetsetting.datasource.remote.WidgetSettingRemoteDataSource
import com.quavilio.insomnia.livechat.data.widgetsetting.mapper.WidgetSettingMapper
import com.quavilio.insomnia.livechat.domain.LiveChatSessionConfig
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.BasicWidget
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.WidgetSettingEntity
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.BasicWidgetRepository
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.WidgetSettingRepository

class WidgetSettingRepositoryImpl(
    private val sessionConfig: LiveChatSessionConfig,
    private val widgetSettingMapper: WidgetSettingMapper,
    private val basicWidgetRepository: BasicWidgetRepository,
    remoteRepositoryDelegate: RemoteRepositoryDelegate,
    private val widgetSettingLocalDataSource: WidgetSettingLocalDataSource,
    private val widgetSettingRemoteDataSource: WidgetSettingRemoteDataSource,
) : WidgetSettingRepository,
    RemoteRepositoryDelegate by remoteRepositoryDelegate {

    override suspend fun getLocalWidgetSetting(): WidgetSettingEntity? =
        this.widgetSettingLocalDataSource.getWidgetSetting()

    /**
     * The email is read from sessionConfig inside callApi each time the lambda runs, so a session
     * change between fetches is picked up.
     */
    override suspend fun getRemoteWidgetSetting(): DomainResource<WidgetSettingEntity> =
        this.dataSourceHandling(
            callApi = {
                val emailClient = this@WidgetSettingRepositoryImpl.sessionConfig.emailClient
                this@WidgetSettingRepositoryImpl.widgetSettingRemoteDataSource
                    .getWidgetSetting(emailClient = emailClient)
            },
            mapper = this.widgetSettingMapper,
            saveToDatabase = { response ->
                val widgetSetting = this@WidgetSettingRepositoryImpl.widgetSettingMapper
                    .mapToDomainModel(dataModel = response)

                this@WidgetSettingRepositoryImpl.setLocalWidgetSetting(
                    widgetSetting = widgetSetting,
                )

                this@WidgetSettingRepositoryImpl.basicWidgetRepository
                    .setBasicWidget(
                        basicWidget = BasicWidget(
                            primaryColor = response.widgetStyleThemeColor,
                            textColor = response.widgetStyleTextColor,
                        ),
                    )
            }
        )

    /**
     * The save step above also calls this, so every local write of the setting goes through one
     * path.
     */
    override suspend fun setLocalWidgetSetting(widgetSetting: WidgetSettingEntity) {
        this.widgetSettingLocalDataSource.setWidgetSetting(widgetSetting = widgetSetting)
    }
}
