/*
 * Source-retained annotation whose companion holds the room status strings; the annotation itself
 * leaves no trace at runtime, only these constants do.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.room

@Retention(AnnotationRetention.SOURCE)
annotation class RoomStatusType {
    companion object {
        const val ROOM_STATUS_RESOLVED = "resolved"
        const val ROOM_STATUS_EXPIRED = "expired"
        const val ROOM_STATUS_IGNORED = "ignored"
        const val ROOM_STATUS_UNASSIGNED = "unassigned"
        const val ROOM_STATUS_ASSIGNED = "assigned"
    }
}
