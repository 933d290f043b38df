/*
 * Captures a page limit, two long bounds and a room id, and runs ChatDao_Impl.queryChatsInRange on
 * the SQLiteConnection handed to invoke.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChatDaoKeyedLambda implements Function1 {

    public final int $cursorLimit;

    public final long $lowerInclusiveBound;

    public final String $localRoomId;

    public final long $upperExclusiveBound;

    /**
     * The constructor takes the bounds before the room id, but the query call puts the room id
     * between the two bounds. Keep that order when editing, because two swapped longs would
     * compile without error.
     */
    public ChatDaoKeyedLambda(int cursorLimit, long lowerInclusiveBound, long upperExclusiveBound, String localRoomId) {
        this.$cursorLimit = cursorLimit;
        this.$lowerInclusiveBound = lowerInclusiveBound;
        this.$localRoomId = localRoomId;
        this.$upperExclusiveBound = upperExclusiveBound;
    }

    @Override
    public final Object invoke(Object connection) {
        // A connection argument that is not an SQLiteConnection throws ClassCastException.
        return ChatDao_Impl.queryChatsInRange(this.$cursorLimit, this.$lowerInclusiveBound, this.$localRoomId, this.$upperExclusiveBound, (SQLiteConnection) connection);
    }
}
