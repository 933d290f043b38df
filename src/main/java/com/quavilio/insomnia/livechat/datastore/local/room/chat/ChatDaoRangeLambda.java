/*
 * Runs a paged chat query in one of two directions, using a limit, an order direction string and a
 * long offset, on the given connection.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ChatDaoRangeLambda implements Function1 {

    public final int $controller;

    public final int $limit;

    public final String $orderDirection;

    public final long $offset;

    /**
     * The controller sits between limit and offset here, while invoke passes limit, direction,
     * offset. Swapping the int arguments at a call site would exchange page size and direction
     * selection.
     */
    public ChatDaoRangeLambda(int limit, int controller, long offset, String orderDirection) {
        this.$controller = controller;
        this.$limit = limit;
        this.$orderDirection = orderDirection;
        this.$offset = offset;
    }

    @Override
    public final Object invoke(Object connection) {
        // 0 pages after the offset; any other value pages before it.
        switch (this.$controller) {
            case 0:
                return ChatDao_Impl.queryChatsPageAfter(this.$limit, this.$orderDirection, this.$offset, (SQLiteConnection) connection);
            default:
                return ChatDao_Impl.queryChatsPageBefore(this.$limit, this.$orderDirection, this.$offset, (SQLiteConnection) connection);
        }
    }
}
