/*
 * Adapts a one-argument callback over ChatHistoryDto: invoke casts its argument and forwards it to
 * one of two ComposableSingletons onChatSelected methods chosen by classId.
 */
package com.quavilio.insomnia.livechat.features.chathistory.component;

import com.quavilio.insomnia.livechat.datastore.local.room.room.ChatHistoryDto;

import kotlin.jvm.functions.Function1;

public final class ChatHistorySectionPreviewFunction implements Function1 {
    public final int classId;

    public ChatHistorySectionPreviewFunction(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        int id = this.classId;
        // The cast runs before the switch, so an argument that is not a ChatHistoryDto throws
        // ClassCastException for either id, while null passes the cast unchanged.
        ChatHistoryDto chatHistoryDto = (ChatHistoryDto) item;
        switch (id) {
            case 0:
                return ComposableSingletons$ChatHistorySectionKt$1.onChatSelected(chatHistoryDto);
            default:
                return ComposableSingletons$ChatHistorySectionKt$lambda$263772208$1.onChatSelected(chatHistoryDto);
        }
    }
}
