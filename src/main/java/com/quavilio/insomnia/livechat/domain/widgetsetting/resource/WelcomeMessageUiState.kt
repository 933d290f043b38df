/*
 * Holds a welcome message's three display strings, none of them nullable.
 */
package com.quavilio.insomnia.livechat.domain.widgetsetting.resource

data class WelcomeMessageUiState(
    val title: String,
    val label: String,
    val description: String,
)
