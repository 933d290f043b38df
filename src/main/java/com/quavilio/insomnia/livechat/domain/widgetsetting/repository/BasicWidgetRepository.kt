/*
 * Suspending read and write access to one BasicWidget, plus a separate default widget.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.repository

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.BasicWidget

interface BasicWidgetRepository {
    suspend fun getBasicWidget(): BasicWidget?

    suspend fun getDefaultBasicWidget(): BasicWidget

    suspend fun setBasicWidget(basicWidget: BasicWidget)
}
