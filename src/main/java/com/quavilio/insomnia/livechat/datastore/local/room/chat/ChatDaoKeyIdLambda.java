/*
 * Sets a server-side long on one local record. The record is a chat or a room keyed by a local
 * String id, or, in the last case, a RoomDao_Impl instance takes the place of the key.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl;

import kotlin.jvm.functions.Function1;

public final class ChatDaoKeyIdLambda implements Function1 {

    public final int $controller;

    /**
     * A String for controllers 0 and 1, and a RoomDao_Impl instance otherwise. The casts in invoke
     * throw if the stored object has a different type.
     */
    public final Object $localId;

    /**
     * The same long is used as a server id in cases 0 and 1 and as a timestamp in the default.
     */
    public final long $serverId;

    public ChatDaoKeyIdLambda(Object localId, long serverId, int controller) {
        this.$controller = controller;
        this.$localId = localId;
        this.$serverId = serverId;
    }

    @Override
    public final Object invoke(Object connectionArg) {
        SQLiteConnection connection = (SQLiteConnection) connectionArg;
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.updateChatServerId((String) this.$localId, this.$serverId, connection);
            case 1:
                return RoomDao_Impl.updateRoomServerId((String) this.$localId, this.$serverId, connection);
            default:
                // Any controller other than 0 or 1 reaches here, so such instances must be built
                // with a RoomDao_Impl as the first argument.
                return RoomDao_Impl.updateRoomTimestamp((RoomDao_Impl) this.$localId, this.$serverId, connection);
        }
    }
}
