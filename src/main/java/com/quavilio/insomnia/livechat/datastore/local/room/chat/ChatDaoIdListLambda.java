/*
 * Applies one room id and a list of ids either to chats, through ChatDao_Impl, or to rooms,
 * through RoomDao_Impl, as a function of a connection.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatDaoIdListLambda implements Function1 {

    public final int $controller;

    public final String $roomId;

    /**
     * The list is stored by reference and passed as-is to both targets, so changes made to it
     * before invoke runs are seen by the query.
     */
    public final List $changedFileIds;

    public ChatDaoIdListLambda(String roomId, List changedFileIds, int controller) {
        this.$controller = controller;
        this.$roomId = roomId;
        this.$changedFileIds = changedFileIds;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.updateChatsByIds(this.$roomId, this.$changedFileIds, (SQLiteConnection) connection);
            default:
                // Every controller except 0 updates rooms, not chats.
                return RoomDao_Impl.updateRoomsByIds(this.$roomId, this.$changedFileIds, (SQLiteConnection) connection);
        }
    }
}
