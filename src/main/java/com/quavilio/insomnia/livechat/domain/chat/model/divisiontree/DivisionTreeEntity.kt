/*
 * Groups header and footer text around an ordered list of answer items.
 */
package com.quavilio.insomnia.livechat.domain.chat.model.divisiontree

import kotlinx.serialization.Serializable

@Serializable
data class DivisionTreeEntity(
    val header: String,
    val footer: String,
    val answers: List<AnswerItemEntity>,
)
