/*
 * Holds the Room Migration objects that move the on-disk SQLite schema from version 1 up to
 * version 12, one step per object. Room chains them by their start and end versions, so a database
 * at any listed version runs every later step in order. Most steps add columns to ChatDto or
 * RoomDto. The first step instead rebuilds the chat table.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    /**
     * No constant exists for version 2, because no step starts or ends there and the chain jumps
     * straight from 1 to 3.
     */
    private const val VERSION_1: Int = 1
    private const val VERSION_3: Int = 3
    private const val VERSION_4: Int = 4
    private const val VERSION_5: Int = 5
    private const val VERSION_6: Int = 6
    private const val VERSION_7: Int = 7
    private const val VERSION_8: Int = 8
    private const val VERSION_9: Int = 9
    private const val VERSION_10: Int = 10
    private const val VERSION_11: Int = 11
    private const val VERSION_12: Int = 12

    /**
     * Migration class from database version 1 to 3
     */
    val MIGRATION_1_3: Migration = object : Migration(VERSION_1, VERSION_3) {

        override fun migrate(db: SupportSQLiteDatabase) {
            // RoomDto has to exist before ChatDto is recreated, because the new ChatDto declares a
            // foreign key to RoomDto(id).
            db.execSQL("CREATE TABLE RoomDto (\nid INTEGER PRIMARY KEY NOT NULL,\nstatus TEXT,\ncreated_at TEXT,\nupdated_at TEXT\n)")
            // Dropping the table discards every chat row stored at version 1, so no messages
            // survive this step.
            db.execSQL("DROP TABLE ChatDto                        ")
            // ON DELETE CASCADE makes deleting a room also delete the chats whose room_id matches
            // it.
            db.execSQL("CREATE TABLE ChatDto (\nid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\nroom_id INTEGER NOT NULL,\nmessage TEXT,\nstatus INTEGER NOT NULL,\nsender INTEGER NOT NULL,\ntimestamp TEXT NOT NULL,\nFOREIGN KEY(room_id) REFERENCES RoomDto(id) ON DELETE CASCADE\n)             ")
            // Indexes room_id, the column used both for per-room lookups and for the cascade.
            db.execSQL("CREATE INDEX index_ChatDto_room_id ON ChatDto(room_id)")
        }
    }

    val MIGRATION_3_4: Migration = object : Migration(VERSION_3, VERSION_4) {

        override fun migrate(db: SupportSQLiteDatabase) {
            // SQLite only accepts a NOT NULL column in ADD COLUMN if it has a default value, so
            // existing chats get type 0.
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_4_5: Migration = object : Migration(VERSION_4, VERSION_5) {

        override fun migrate(db: SupportSQLiteDatabase) {
            // Rooms that already exist get an empty uuid rather than NULL.
            db.execSQL("ALTER TABLE RoomDto ADD COLUMN uuid TEXT NOT NULL DEFAULT ''")
        }
    }

    val MIGRATION_5_6: Migration = object : Migration(VERSION_5, VERSION_6) {

        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN room_uuid TEXT")
        }
    }

    val MIGRATION_6_7: Migration = object : Migration(VERSION_6, VERSION_7) {

        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN file_uri TEXT")
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN message_type TEXT NOT NULL DEFAULT \"text\"")
            // Existing chats get upload_status -2 and message_type text.
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN upload_status INTEGER NOT NULL DEFAULT \"-2\"")
        }
    }

    val MIGRATION_7_8: Migration = object : Migration(VERSION_7, VERSION_8) {

        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN message_uuid TEXT")
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN reply_message_uuid TEXT")
        }
    }

    /**
     * Version 9 needs no SQL statements
     */
    val MIGRATION_8_9: Migration = object : Migration(VERSION_8, VERSION_9) { override fun migrate(db: SupportSQLiteDatabase) {} }

    val MIGRATION_9_10: Migration = object : Migration(VERSION_9, VERSION_10) {

        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE ChatDto ADD COLUMN file_original_name TEXT")
        }
    }

    val MIGRATION_10_11: Migration = object : Migration(VERSION_10, VERSION_11) {

        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing rooms start with an unread count of 0.
            db.execSQL("ALTER TABLE RoomDto ADD COLUMN count_unread INTEGER NOT NULL DEFAULT 0")
        }
    }

    val MIGRATION_11_12: Migration = object : Migration(VERSION_11, VERSION_12) {

        override fun migrate(db: SupportSQLiteDatabase) {
            // Existing rooms get message_type 'text', which keeps the NOT NULL rule on this
            // column.
            db.execSQL("ALTER TABLE RoomDto ADD COLUMN message_type TEXT NOT NULL DEFAULT 'text'")
        }
    }

    /**
     * Equals the end version of the newest migration. Adding a step means adding a constant and
     * moving this value along with it.
     */
    const val CURRENT_VERSION: Int = VERSION_12
}
