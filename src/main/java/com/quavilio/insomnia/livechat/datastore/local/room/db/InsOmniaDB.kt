/*
 * Room database that exposes the chat and room DAOs and is built once per process. getInstance
 * uses double-checked locking on a private lock, so threads that race on first use still share one
 * instance. Every migration is registered before the build, so an older on-disk schema is upgraded
 * step by step to version 12.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDao
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDto

@Database(entities = [ChatDto::class, RoomDto::class], version = 12)
abstract class InsOmniaDB : RoomDatabase() {

    /**
     * Return the data access object for [ChatDto]
     */
    abstract fun chatDao(): ChatDao

    /**
     * Return the data access object for [RoomDto]
     */
    abstract fun roomDao(): RoomDao

    companion object {

        /**
         * Volatile makes the assignment inside the lock visible to threads that take the unlocked
         * fast-path check.
         */
        @Volatile
        private var sInstance: InsOmniaDB? = null
        private val LOCK: Any = Any()
        const val NAME: String = "InsOmnia_DB"

        @JvmStatic
        fun getInstance(context: Context): InsOmniaDB {
            if (sInstance == null) {
                synchronized(LOCK) {
                    // Another thread may have built the instance while this one waited
                    if (sInstance == null) {
                        val databaseBuilder: RoomDatabase.Builder<InsOmniaDB> =
                                Room.databaseBuilder(context, InsOmniaDB::class.java, NAME)
                        // Room links these steps by version, so a version-1 database runs 1→3,
                        // 3→4, and so on through 11→12.
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_1_3)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_3_4)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_4_5)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_5_6)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_6_7)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_7_8)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_8_9)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_9_10)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_10_11)
                        databaseBuilder.addMigrations(DatabaseMigrations.MIGRATION_11_12)
                        sInstance = databaseBuilder.build()
                    }
                }
            }
            // sInstance is only ever assigned a built database and never cleared, so it is
            // non-null once the block above has run.
            return sInstance!!
        }
    }
}
