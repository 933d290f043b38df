/*
 * Holds one company name as a serializable value type with generated equality and copy.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.model

import kotlinx.serialization.Serializable

@Serializable
data class CompanyEntity(
    val name: String
)
