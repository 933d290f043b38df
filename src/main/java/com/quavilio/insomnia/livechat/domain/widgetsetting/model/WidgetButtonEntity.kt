/*
 * Describes a widget button's alignment, offsets and mobile visibility; fields missing from
 * serialized input take defaults, giving bottom-right placement.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WidgetButtonEntity(
    @SerialName("verticalAlignType")
    val verticalAlignType: String = "bottom",
    @SerialName("horizontalAlignType")
    val horizontalAlignType: String = "right",
    @SerialName("verticalOffset")
    val verticalOffset: Int = DEFAULT_OFFSET,
    @SerialName("horizontalOffset")
    val horizontalOffset: Int = DEFAULT_OFFSET,
    @SerialName("widgetButtonMobileShow")
    val widgetButtonMobileShow: Boolean = DEFAULT_SHOW
) {
    companion object {
        /**
         * Shared by both offsets, so a missing offset on either axis decodes as 24.
         */
        const val DEFAULT_OFFSET = 24
        const val DEFAULT_SHOW = true
        val default = WidgetButtonEntity()
    }
}
