/*
 * Binds one captured long to seven operations chosen by controller. Cases 0 and 1 read or delete
 * chats around that value, and cases 2 to 5 read, delete, count or reset unread counts on the room
 * with that server id. The default hands the long and a Result to
 * AndroidWebkitLibraryPigeonProxyApiRegistrar$1.a. The single invoke argument changes type with
 * the branch.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl;

import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiRegistrar$1;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class ChatDaoLongLambda implements Function1 {

    public final int $controller;

    /**
     * The same long serves as a time threshold for chats in cases 0 and 1 and as a room server id
     * in cases 2 to 5.
     */
    public final long $sendTimeTampFile;

    public ChatDaoLongLambda(long sendTimeTampFile, int controller) {
        this.$controller = controller;
        this.$sendTimeTampFile = sendTimeTampFile;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.queryChatsSince(this.$sendTimeTampFile, (SQLiteConnection) argument);
            case 1:
                return ChatDao_Impl.deleteChatsBefore(this.$sendTimeTampFile, (SQLiteConnection) argument);
            case 2:
                return RoomDao_Impl.getRoomByServerId(this.$sendTimeTampFile, (SQLiteConnection) argument);
            case 3:
                // Cases 2 to 5 all key on the room server id; only the operation differs between
                // them.
                return RoomDao_Impl.deleteRoomByServerId(this.$sendTimeTampFile, (SQLiteConnection) argument);
            case 4:
                return RoomDao_Impl.countRoomsByServerId(this.$sendTimeTampFile, (SQLiteConnection) argument);
            case 5:
                return RoomDao_Impl.clearRoomUnreadCount(this.$sendTimeTampFile, (SQLiteConnection) argument);
            default:
                // Reached by any controller outside 0 to 5, including negatives, so an
                // out-of-range chat or room index lands here with a connection instead of a Result
                // and fails on the cast.
                return AndroidWebkitLibraryPigeonProxyApiRegistrar$1.a(this.$sendTimeTampFile, (Result) argument);
        }
    }
}
