/*
 * Passes each String emitted by a collected flow to onRoomTitleChanged unchanged and in order, so
 * the last emitted title is the one that stays.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import kotlinx.coroutines.flow.FlowCollector

class ChatHeaderRoomTitleCollector( private val onRoomTitleChanged : (String) -> Unit) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        onRoomTitleChanged.invoke(value)
    }
}
