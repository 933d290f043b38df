/*
 * Wraps an upstream flow of answer-selection states so that each collector receives them through
 * SelectAnswerFilterCollector, which drops Idle and Loading. The flow is cold, so every collect
 * call collects upstream anew.
 */
package com.quavilio.insomnia.livechat.features.welcomechat.component.content.success

import com.quavilio.insomnia.livechat.features.chatdetail.presentation.chatlist.divisiontree.SelectAnswerEventState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAnswerFilterFlow(
    private val upstream: Flow<SelectAnswerEventState>
) : Flow<SelectAnswerEventState> {
    override suspend fun collect(collector: FlowCollector<SelectAnswerEventState>) {
        upstream.collect(
            collector =
                SelectAnswerFilterCollector(
                    downstream = collector
                )
        )
    }
}
