/*
 * Writes one long time value to one chat, identified by an int id, as either its timestamp or its
 * send time, chosen by controller.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChatDaoTimeLambda implements Function1 {

    public final int $controller;

    public final int $messageId;

    public final long $time;

    /**
     * The id comes first and the time last, with the controller between them. Two ints sit next to
     * each other, so swapping them would compile without error.
     */
    public ChatDaoTimeLambda(int messageId, int controller, long time) {
        this.$controller = controller;
        this.$messageId = messageId;
        this.$time = time;
    }

    @Override
    public final Object invoke(Object connection) {
        // 0 updates the timestamp; any other value updates the send time.
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.updateChatTimestamp(this.$messageId, this.$time, (SQLiteConnection) connection);
            default:
                return ChatDao_Impl.updateChatSendTime(this.$messageId, this.$time, (SQLiteConnection) connection);
        }
    }
}
