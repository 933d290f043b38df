/*
 * Binds a RoomDao_Impl and a RoomDto into a callable that, once handed a SQLiteConnection, writes
 * the room through one of two static insert paths chosen by type.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.room;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class RoomDaoDtoFunction implements Function1 {
    public final int type;
    public final RoomDao_Impl impl;
    public final RoomDto dto;

    public RoomDaoDtoFunction(RoomDao_Impl impl, RoomDto roomDto, int i) {
        this.type = i;
        this.impl = impl;
        this.dto = roomDto;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Type 0 takes insertOrReplaceRoom and any other type takes insertRoom, so an unexpected
        // value quietly becomes a plain insert instead of an error.
        switch (this.type) {
            case 0:
                RoomDao_Impl impl = this.impl;
                return RoomDao_Impl.insertOrReplaceRoom(impl, this.dto, (SQLiteConnection) obj);
            default:
                RoomDao_Impl impl2 = this.impl;
                return RoomDao_Impl.insertRoom(impl2, this.dto, (SQLiteConnection) obj);
        }
    }
}
