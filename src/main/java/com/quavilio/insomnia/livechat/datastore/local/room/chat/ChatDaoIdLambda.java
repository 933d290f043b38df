/*
 * Runs one of three single-int-id operations on a connection: fetch a chat, delete a chat, or
 * fetch a room from RoomDao_Impl.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChatDaoIdLambda implements Function1 {

    public final int $controller;

    /**
     * Although it is named as a message id, the same value is used as the room id when the default
     * branch runs.
     */
    public final int $messageId;

    public ChatDaoIdLambda(int messageId, int controller) {
        this.$controller = controller;
        this.$messageId = messageId;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.getChatById(this.$messageId, (SQLiteConnection) connection);
            case 1:
                return ChatDao_Impl.deleteChatById(this.$messageId, (SQLiteConnection) connection);
            // Reached by any controller other than 0 or 1, so a misnumbered chat call ends up
            // querying rooms instead.
            default:
                return RoomDao_Impl.getRoomById(this.$messageId, (SQLiteConnection) connection);
        }
    }
}
