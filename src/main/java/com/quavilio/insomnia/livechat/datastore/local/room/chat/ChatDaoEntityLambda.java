/*
 * Turns an insert or an update of one ChatDto into a function of an SQLiteConnection. The DAO
 * instance is captured and passed on, because both targets take it as their first argument, unlike
 * the static id-based queries.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChatDaoEntityLambda implements Function1 {

    public final int $controller;

    public final ChatDao_Impl $this;

    public final ChatDto $chat;

    public ChatDaoEntityLambda(ChatDao_Impl dao, ChatDto chat, int controller) {
        this.$controller = controller;
        this.$this = dao;
        this.$chat = chat;
    }

    @Override
    public final Object invoke(Object connection) {
        // 0 inserts; every other value, including negatives, updates the same chat.
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.insertChat(this.$this, this.$chat, (SQLiteConnection) connection);
            default:
                return ChatDao_Impl.updateChat(this.$this, this.$chat, (SQLiteConnection) connection);
        }
    }
}
