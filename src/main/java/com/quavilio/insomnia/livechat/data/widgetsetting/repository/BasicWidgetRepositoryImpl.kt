/*
 * Keeps the basic widget colours: reads and writes go straight to the local data source, and a
 * fixed fallback pair is built on the default dispatcher.
 */
package com.quavilio.insomnia.livechat.data.widgetsetting.repository

import com.quavilio.insomnia.livechat.data.widgetsetting.datasource.local.BasicWidgetLocalDataSource
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.BasicWidget
import com.quavilio.insomnia.livechat.domain.widgetsetting.repository.BasicWidgetRepository
import com.quavilio.insomnia.livechat.libs.androidext.model.AppDispatchers
import kotlinx.coroutines.withContext

class BasicWidgetRepositoryImpl(
    private val localDataSource: BasicWidgetLocalDataSource,
    private val appDispatchers: AppDispatchers,
) : BasicWidgetRepository {

    override suspend fun getBasicWidget(): BasicWidget? = this.localDataSource.getBasicWidget()

    /**
     * Returns the hard-coded theme colour #009BEB and button colour #F9F9F9 without touching local
     * storage, so it gives the same pair whether or not anything was saved.
     */
    override suspend fun getDefaultBasicWidget(): BasicWidget =
        withContext(this@BasicWidgetRepositoryImpl.appDispatchers.default) {
            BasicWidget(
                primaryColor = "#009BEB",
                textColor = "#F9F9F9",
            )
        }

    override suspend fun setBasicWidget(basicWidget: BasicWidget) {
        this.localDataSource.setBasicWidget(basicWidget)
    }
}
