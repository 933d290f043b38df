/*
 * Holds string tags for bot system and survey messages; the annotation itself only namespaces
 * them.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class BotMessageType {
    companion object{
        const val BOT_SYSTEM = "bot_system"
        const val SYSTEM_SURVEY = "system_survey"
    }
}
