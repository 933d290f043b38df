/*
 * Wraps a single string argument into a callable that runs one of two RoomDao_Impl static
 * operations on a SQLiteConnection. The int type decides which operation runs.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.room;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RoomDaoStringFunction implements Function1 {
    public final int type;
    public final String value;

    public RoomDaoStringFunction(String str, int i) {
        this.type = i;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 runs queryRoomByUuid, and every other value, not only 1, runs
        // runResetCountUnread. The argument must be a SQLiteConnection, or the cast throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                String str = this.value;
                return RoomDao_Impl.queryRoomByUuid(str, (SQLiteConnection) obj);
            default:
                String str2 = this.value;
                return RoomDao_Impl.runResetCountUnread(str2, (SQLiteConnection) obj);
        }
    }
}
