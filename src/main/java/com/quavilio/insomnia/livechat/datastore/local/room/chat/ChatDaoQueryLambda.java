/*
 * Wraps four chat DAO operations that each take a single query value as a connection function.
 * Controllers 0 to 2 run room-id queries, reads, deletes or counts. Every other controller runs a
 * raw query.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs one of several DAO queries on a connection, chosen by index.
public final class ChatDaoQueryLambda implements Function1 {

    public final int $controller;

    /**
     * Must be a String for controllers 0 to 2 and a RoomRawQuery for any other value, or the cast
     * in invoke throws.
     */
    public final Object $query;

    public ChatDaoQueryLambda(Object query, int controller) {
        this.$controller = controller;
        this.$query = query;
    }

    @Override
    public final Object invoke(Object connection) {
        // Any controller outside 0 to 2, negatives included, runs executeRawQuery.
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.queryChatsByRoomId((String) this.$query, (SQLiteConnection) connection);
            case 1:
                return ChatDao_Impl.deleteChatsByRoomId((String) this.$query, (SQLiteConnection) connection);
            case 2:
                return ChatDao_Impl.countChatsByRoomId((String) this.$query, (SQLiteConnection) connection);
            default:
                return ChatDao_Impl$5.executeRawQuery((RoomRawQuery) this.$query, (SQLiteConnection) connection);
        }
    }
}
