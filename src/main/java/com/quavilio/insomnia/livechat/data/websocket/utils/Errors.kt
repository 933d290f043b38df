/*
 * Constants used as result codes and message text for failed chat inserts and SQLite foreign-key
 * errors.
 */
package com.quavilio.insomnia.livechat.data.websocket.utils

object Errors {
    const val FAILED_INSERT_CHAT = -1L;
    const val MESSAGE_SQLITE_CONSTRAINT_FOREIGNKEY = "SQLITE_CONSTRAINT_FOREIGNKEY";
    const val CODE_SQLITE_CONSTRAINT_FOREIGNKEY = -99L
}
