/*
 * Forwards every Unit emission from a collected flow to onBackClick, once per emission, on the
 * collecting coroutine.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import kotlinx.coroutines.flow.FlowCollector

class ChatHeaderBackCollector( private val onBackClick: () -> Unit ) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        onBackClick()
    }
}
