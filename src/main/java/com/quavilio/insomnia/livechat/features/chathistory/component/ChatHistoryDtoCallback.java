/*
 * Binds one ChatHistoryDto to a click action so the pair can be handed around as a no-argument
 * callback; invoke passes both to a ChatHistorySectionKt dispatch method chosen by classId.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component;

import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatHistoryDtoCallback implements Function0 {
    public final int classId;
    public final Function1 action;
    public final ChatHistoryDto dto;

    public ChatHistoryDtoCallback(Function1 action, ChatHistoryDto chatHistoryDto, int classId) {
        this.classId = classId;
        this.action = action;
        this.dto = chatHistoryDto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects dispatchPrimaryItemClick; every other id, negatives included, falls to
        // dispatchItemClick.
        switch (this.classId) {
            case 0:
                return ChatHistorySectionKt.dispatchPrimaryItemClick(this.action, this.dto);
            default:
                return ChatHistorySectionKt.dispatchItemClick(this.action, this.dto);
        }
    }
}
