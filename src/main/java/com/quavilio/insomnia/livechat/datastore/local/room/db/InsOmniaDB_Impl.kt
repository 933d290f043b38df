/*
 * Provides the concrete database behind InsOmniaDB for two tables, RoomDto and ChatDto, where each
 * ChatDto row belongs to a RoomDto row through room_id. createOpenDelegate supplies the SQL that
 * creates and drops the schema, turns on foreign key enforcement every time a connection opens,
 * drops FTS sync triggers before a migration, and checks the tables on disk against the expected
 * columns, keys and indices. The invalidation tracker watches both tables so observing queries
 * learn of changes, and clearAllTables empties both. Each DAO implementation is built on its first
 * request, receives this database instance, and is reused after that.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL

import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDao
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDao_Impl
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao
import com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDao_Impl

public class InsOmniaDB_Impl : InsOmniaDB() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to chatDao() still share a
   * single ChatDao_Impl.
   */
  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao_Impl(this)
  }

  private val _roomDao: Lazy<RoomDao> = lazy {
    RoomDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 12. The first hash string is the same value that
    // createAllTables writes into room_master_table, so a database created here matches this
    // delegate's identity check.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(12, "a5871fcdeb4b2b6a6b9186cb73ec942c", "e8260e2c8d5a1bb4c8b807224fa07a8c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // ON DELETE CASCADE means deleting a RoomDto row also deletes its chats, but only while
        // foreign keys are enabled, which onOpen does. SQLite accepts the reference to RoomDto
        // before that table is created, because foreign keys are checked only when rows change.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ChatDto` (`room_id` INTEGER NOT NULL, `room_uuid` TEXT, `message_uuid` TEXT, `message` TEXT, `reply_message_uuid` TEXT, `file_uri` TEXT, `file_original_name` TEXT, `message_type` TEXT NOT NULL, `upload_status` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sender` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`room_id`) REFERENCES `RoomDto`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The index on room_id lets cascade deletes and per-room lookups find a room's chats
        // without scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatDto_room_id` ON `ChatDto` (`room_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomDto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `status` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `count_unread` INTEGER NOT NULL, `message_type` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under this fixed id, so running createAllTables
        // again overwrites the stored hash rather than adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5871fcdeb4b2b6a6b9186cb73ec942c')")
      }

      // Only the two entity tables are dropped, and room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ChatDto`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomDto`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Drops leftover FTS content sync triggers before migrating.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Holds trigger names. The names are collected first and dropped afterward, so the SELECT
        // statement is closed before any DROP runs on the same connection.
        val tableNames: MutableList<String> = mutableListOf<String>()
        val _stmtList: SQLiteStatement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
        _stmtList.use {
          while (_stmtList.step()) {
            val name: String
            name = _stmtList.getText(0)
            tableNames.add(name)
          }
        }
        for (_tableName: String in tableNames) {
          // Only triggers with this prefix are dropped, and every other trigger is left alone.
          if (_tableName.startsWith("room_fts_content_sync_")) {
            connection.execSQL("DROP TRIGGER IF EXISTS " + _tableName)
          }
        }
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read and
      // compares the two. ChatDto is checked before RoomDto, and the first mismatch returns a
      // failure whose message shows both the expected and found layouts, so only one table is
      // reported at a time.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsChatDto: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsChatDto.put("room_id", Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("room_uuid", Column("room_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("message_uuid", Column("message_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("message", Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("reply_message_uuid", Column("reply_message_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("file_uri", Column("file_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("file_original_name", Column("file_original_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("message_type", Column("message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("upload_status", Column("upload_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("status", Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("sender", Column("sender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("type", Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatDto.put("timestamp", Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The primary key position is 1 for id and 0 for every other column, which means those
        // columns are not part of the key. The third argument mirrors each column's NOT NULL in
        // the CREATE statement.
        _columnsChatDto.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChatDto: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The arguments are, in order, the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, which matches the CASCADE and NO
        // ACTION in the CREATE statement.
        _foreignKeysChatDto.add(ForeignKey("RoomDto", "CASCADE", "NO ACTION", listOf("room_id"), listOf("id")))
        val _indicesChatDto: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The index is non-unique, with room_id in ascending order, matching index_ChatDto_room_id
        // as created.
        _indicesChatDto.add(Index("index_ChatDto_room_id", false, listOf("room_id"), listOf("ASC")))
        val _infoChatDto: TableInfo = TableInfo("ChatDto", _columnsChatDto, _foreignKeysChatDto, _indicesChatDto)
        val _existingChatDto: TableInfo = TableInfo.read(connection, "ChatDto")
        if (!_infoChatDto.equals(_existingChatDto)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ChatDto(com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto).
              | Expected:
              |""".trimMargin() + _infoChatDto + """
              |
              | Found:
              |""".trimMargin() + _existingChatDto)
        }
        // RoomDto declares no foreign keys and no indices, so both of its sets below stay empty
        // and must also be empty on disk.
        val _columnsRoomDto: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsRoomDto.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomDto.put("uuid", Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomDto.put("status", Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomDto.put("created_at", Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomDto.put("updated_at", Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomDto.put("count_unread", Column("count_unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoomDto.put("message_type", Column("message_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoomDto: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRoomDto: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRoomDto: TableInfo = TableInfo("RoomDto", _columnsRoomDto, _foreignKeysRoomDto, _indicesRoomDto)
        val _existingRoomDto: TableInfo = TableInfo.read(connection, "RoomDto")
        if (!_infoRoomDto.equals(_existingRoomDto)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RoomDto(com.quavilio.insomnia.livechat.datastore.local.room.room.RoomDto).
              | Expected:
              |""".trimMargin() + _infoRoomDto + """
              |
              | Found:
              |""".trimMargin() + _existingRoomDto)
        }
        // The validation passes only when both tables match exactly, and then no message is
        // needed.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // The schema has no FTS shadow tables and no views, so both maps are empty and only the two
    // real tables are tracked.
    val _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatDto", "RoomDto")
  }

  public override fun clearAllTables() {
    // Passes true because ChatDto has a foreign key to RoomDto, so the base class clears the
    // tables with foreign key handling in mind.
    super.performClear(true, "ChatDto", "RoomDto")
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each DAO interface is mapped to the type converter classes that its implementation reports
    // it needs.
    _typeConvertersMap.put(ChatDao::class.java, ChatDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomDao::class.java, RoomDao_Impl.getRequiredConverters().map { it.java })
    return _typeConvertersMap
  }

  /**
   * The schema declares no auto-migration specs, so the set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are declared, so this always returns an empty list.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * The first call builds ChatDao_Impl, and later calls return that same instance.
   */
  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun roomDao(): RoomDao = _roomDao.value
}
