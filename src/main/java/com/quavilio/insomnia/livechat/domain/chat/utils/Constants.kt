/*
 * Holds the default room ID and makes temporary room IDs.
 */
package com.quavilio.insomnia.livechat.domain.chat.utils

object Constants {
    const val DEFAULT_ROOM_ID = 0L

    /**
     * Negating the current epoch milliseconds gives temporary IDs below DEFAULT_ROOM_ID.
     */
    fun generateTempRoomId(): Long = -System.currentTimeMillis()
}
