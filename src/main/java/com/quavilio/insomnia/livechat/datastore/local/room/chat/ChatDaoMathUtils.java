/*
 * Static wrapper that passes three ints, in order, to androidx.compose.foundation.b_2.b and
 * returns its int result.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

public abstract class ChatDaoMathUtils {

    public static int combine(int first, int second, int third) {
        return androidx.compose.foundation.b_2.b(first, second, third);
    }
}
