/*
 * Acts as the filtering stage behind SelectAnswerFilterFlow. Each upstream value is either dropped
 * or emitted to the wrapped collector in the same coroutine, so order is kept and nothing is
 * buffered.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.SelectAnswerEventState

import kotlinx.coroutines.flow.FlowCollector

// Passes on every state except Idle and Loading
internal class SelectAnswerFilterCollector(
    private val downstream: FlowCollector<SelectAnswerEventState>
) : FlowCollector<SelectAnswerEventState> {
    override suspend fun emit(value: SelectAnswerEventState) {
        // Idle and Loading are matched by type, so every instance of them is dropped. Error,
        // Success, Selected and any other state reach downstream.
        when (value) {
            is SelectAnswerEventState.Idle -> {}
            is SelectAnswerEventState.Loading -> {}
            else -> downstream.emit(value = value)
        }
    }
}
