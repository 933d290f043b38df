/*
 * Serializable holder for a basic widget's two optional color strings.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicWidget(
  val primaryColor: String?,
  val textColor: String?,
)
