/*
 * Immutable holder of a welcome message's title, label and description text.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.presentation.chatstyle

data class WelcomeMessageModelView(
    val title: String,
    val label: String,
    val description: String
)
