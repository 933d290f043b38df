/*
 * Persists chat rooms as RoomDto rows in SQLite and reads them back, alone, with their ChatDto
 * messages, or as per-room chat history summaries. One-shot reads and writes run through
 * performSuspending. Writes run read-write inside a transaction; reads run read-only without one.
 * Observed queries are built with createFlow, which re-runs the query whenever the ChatDto or
 * RoomDto table changes. getRoomWithChats first collects matching room ids and hands them to the
 * private chat-fetch helper, which fills per-room lists in place before the room row is mapped.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.room

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.quavilio.insomnia.livechat.datastore.local.room.chat.ChatDto
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements RoomDao on one RoomDatabase. Every statement is prepared on the connection that
 * performSuspending or createFlow supplies and is closed in a finally block, so a statement never
 * outlives its call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
class RoomDao_Impl(
  __db: RoomDatabase,
) : RoomDao {
  /**
   * The database every query runs against. It is assigned once in init and shared by both insert
   * adapters and all queries.
   */
  private val db: RoomDatabase

  /**
   * Insert adapter that leaves an existing conflicting row untouched, because of OR IGNORE. insert
   * uses it.
   */
  private val insertAdapterOfRoomDto: EntityInsertAdapter<RoomDto>
  init {
    this.db = __db
    this.insertAdapterOfRoomDto = object : EntityInsertAdapter<RoomDto>() {
      // nullif(?, 0) turns an id of 0 into SQL NULL, so a DTO whose id is 0 never writes a literal
      // 0 into `id`. For example, id 0 is bound as NULL and id 42 is bound as 42. If `id` is an
      // integer primary key, SQLite then assigns a fresh row id.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `RoomDto` (`id`,`uuid`,`status`,`created_at`,`updated_at`,`count_unread`,`message_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      // Bind positions 1 to 7 must follow the column order in createQuery. Nullable text fields
      // are bound as NULL rather than skipped, so every placeholder always receives a value.
      protected override fun bind(statement: SQLiteStatement, entity: RoomDto) {
        statement.bindLong(1, entity.id)
        if (entity.uuid == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.uuid)
        }
        if (entity.status == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.status)
        }
        if (entity.createdAt == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.createdAt)
        }
        if (entity.updatedAt == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.updatedAt)
        }
        // countUnread is an Int, widened to Long because SQLite statements only bind 64-bit
        // integers.
        statement.bindLong(6, entity.countUnread.toLong())
        if (entity.messageType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.messageType)
        }
      }
    }
  }

  /**
   * Writes in a read-write transaction and returns the row id that insertAndReturnId reports for
   * this insert.
   */
  public override suspend fun insert(dto: RoomDto): Long = performSuspending(db, false, true) { _connection ->
    val _result: Long = insertAdapterOfRoomDto.insertAndReturnId(_connection, dto)
    _result
  }

  /**
   * Same binding as the ignore adapter, but with OR REPLACE. On a uniqueness conflict, SQLite
   * deletes the old row and inserts this one, so every column is overwritten, including
   * count_unread and message_type.
   */
  private val insertOrReplaceAdapterOfRoomDto: EntityInsertAdapter<RoomDto> =
      object : EntityInsertAdapter<RoomDto>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `RoomDto` (`id`,`uuid`,`status`,`created_at`,`updated_at`,`count_unread`,`message_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RoomDto) {
      statement.bindLong(1, entity.id)
      if (entity.uuid == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, entity.uuid)
      }
      if (entity.status == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, entity.status)
      }
      if (entity.createdAt == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, entity.createdAt)
      }
      if (entity.updatedAt == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, entity.updatedAt)
      }
      statement.bindLong(6, entity.countUnread.toLong())
      if (entity.messageType == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, entity.messageType)
      }
    }
  }

  /**
   * Uses the replace adapter, so an existing room with the same key is overwritten instead of
   * kept.
   */
  public override suspend fun insertOrReplace(dto: RoomDto): Long = performSuspending(db, false, true) {
      _connection ->
    val _result: Long = insertOrReplaceAdapterOfRoomDto.insertAndReturnId(_connection, dto)
    _result
  }

  /**
   * Overwrites uuid, status, created_at and updated_at of the row with this id. Null arguments are
   * written as NULL, not skipped. count_unread and message_type are left alone, and an unknown id
   * changes nothing without raising an error.
   */
  public override suspend fun update(
    id: Long,
    uuid: String,
    status: String,
    createdAt: String,
    updatedAt: String,
  ): Unit = performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE RoomDto SET uuid = ?, status = ?, created_at = ?, updated_at = ? WHERE id = ?")
    // try/finally closes the prepared statement even when binding or step throws.
    try {
      var _argIndex: Int = 1
      if (uuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, uuid)
      }
      _argIndex = 2
      if (status == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, status)
      }
      _argIndex = 3
      if (createdAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, createdAt)
      }
      _argIndex = 4
      if (updatedAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, updatedAt)
      }
      _argIndex = 5
      // The WHERE id is the fifth placeholder, after the four SET values, so it is bound last.
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Changes only the status column of the row with this id. A null status stores NULL.
   */
  public override suspend fun update(id: Long, status: String): Unit = performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE RoomDto SET status = ? WHERE id = ?")
    try {
      var _argIndex: Int = 1
      if (status == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, status)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Matches rows by uuid. A null uuid binds NULL, and since `uuid = NULL` is never true in SQL, no
   * row is updated in that case.
   */
  public override suspend fun updateCountUnread(uuid: String, count: Int): Unit = performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE RoomDto SET count_unread = ? WHERE uuid = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, count.toLong())
      _argIndex = 2
      if (uuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, uuid)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets count_unread to 0 for the room with this uuid. The zero is written into the SQL itself,
   * so only the uuid is bound. A null uuid matches no row.
   */
  public override suspend fun resetCountUnread(uuid: String): Unit = performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE RoomDto SET count_unread = 0 WHERE uuid = ?")
    try {
      var _argIndex: Int = 1
      if (uuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, uuid)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Updates status, updated_at, count_unread and message_type in one statement, keyed by uuid.
   * Placeholders 1 to 4 are the SET values and 5 is the uuid. A null uuid updates nothing.
   */
  public override suspend fun updateRoomStatusByUuid(
    uuid: String,
    status: String,
    updatedAt: String,
    countUnread: Int,
    message_type: String,
  ): Unit = performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE RoomDto SET status = ?, updated_at = ?, count_unread = ?, message_type = ?  WHERE uuid = ?")
    try {
      var _argIndex: Int = 1
      if (status == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, status)
      }
      _argIndex = 2
      if (updatedAt == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, updatedAt)
      }
      _argIndex = 3
      _stmt.bindLong(_argIndex, countUnread.toLong())
      _argIndex = 4
      if (message_type == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, message_type)
      }
      _argIndex = 5
      if (uuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, uuid)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Read-only lookup by uuid. LIMIT 1 means only the first match is mapped if several rows share a
   * uuid. A null uuid or no match returns null.
   */
  public override suspend fun getRoomByUuid(uuid: String): RoomDto? = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM RoomDto WHERE uuid = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      if (uuid == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, uuid)
      }
      // SELECT * leaves column positions to the table layout, so each column is found by name. A
      // missing column throws instead of reading the wrong field.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCountUnread: Int = getColumnIndexOrThrow(_stmt, "count_unread")
      val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "message_type")
      val _result: RoomDto?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUuid: String?
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null
        } else {
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCountUnread: Int
        // count_unread is stored as a 64-bit integer and narrowed to Int. Values beyond Int range
        // would wrap.
        _tmpCountUnread = _stmt.getLong(_columnIndexOfCountUnread).toInt()
        var _tmpMessageType: String?
        if (!_stmt.isNull(_columnIndexOfMessageType)) {
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
        } else {
          _tmpMessageType = null
        }
        _result = RoomDto(_tmpId,_tmpUuid!!,_tmpStatus!!,_tmpCreatedAt!!,_tmpUpdatedAt!!,_tmpCountUnread,_tmpMessageType!!)
      } else {
        _result = null
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every room row in a write transaction. ChatDto rows are not touched by this statement.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RoomDto"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the single row whose id matches. An unknown id deletes nothing.
   */
  public override suspend fun deleteRoom(id: Long): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RoomDto WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The IN list gets one placeholder per id, bound in list order. For example, ids [4, 7, 9]
   * become "IN (?,?,?)" bound to 4, 7 and 9.
   */
  public override suspend fun deleteRooms(ids: List<Long>): Unit = performSuspending(db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM RoomDto WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: Long in ids) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes by primary id with the same statement shape as deleteRoom.
   */
  public override suspend fun deleteRoomById(id: Long): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RoomDto WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads the room with this id and maps it column by column, as getRoomByUuid does. No match
   * returns null.
   */
  public override suspend fun getRoom(id: Long): RoomDto? = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM RoomDto WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
      val _columnIndexOfCountUnread: Int = getColumnIndexOrThrow(_stmt, "count_unread")
      val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "message_type")
      val _result: RoomDto?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpUuid: String?
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null
        } else {
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
        }
        val _tmpStatus: String?
        if (_stmt.isNull(_columnIndexOfStatus)) {
          _tmpStatus = null
        } else {
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        }
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCountUnread: Int
        _tmpCountUnread = _stmt.getLong(_columnIndexOfCountUnread).toInt()
        var _tmpMessageType: String?
        if (!_stmt.isNull(_columnIndexOfMessageType)) {
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
        } else {
          _tmpMessageType = null
        }
        _result = RoomDto(_tmpId,_tmpUuid!!,_tmpStatus!!,_tmpCreatedAt!!,_tmpUpdatedAt!!,_tmpCountUnread,_tmpMessageType!!)
      } else {
        _result = null
      }
      return@performSuspending _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * EXISTS always yields one row holding 0 or 1, so the null branches are reached only if the step
   * returns no row or a NULL value.
   */
  public override suspend fun isExist(id: Long): Boolean = performSuspending(db, true, false) { _connection ->
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM RoomDto WHERE id = ?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _result: Boolean?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        // Maps the integer flag to Boolean. For example, 1 gives true and 0 gives false.
        _result = _tmp?.let { it != 0 }
      } else {
        _result = null
      }
      return@performSuspending _result ?: false
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the room with this id together with all its ChatDto rows. A new value is emitted
   * whenever either table changes. When no room matches, the emitted value is null.
   */
  public override fun getRoomWithChats(id: Long): Flow<RoomWithChatsDto> {
    val _sql: String = "SELECT * FROM RoomDto WHERE id = ?"
    // The query runs inside a transaction (second argument true), so the room rows and the chat
    // rows fetched afterwards come from one consistent database state.
    return createFlow(db, true, arrayOf("ChatDto","RoomDto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCountUnread: Int = getColumnIndexOrThrow(_stmt, "count_unread")
        val _columnIndexOfMessageType: Int = getColumnIndexOrThrow(_stmt, "message_type")
        // First pass collects the room ids, then the chats are loaded before reading the rows again
        val _collectionRoom: LongSparseArray<ArrayList<ChatDto>> =
            LongSparseArray<ArrayList<ChatDto>>()
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          // Each room id is registered once. A repeated id keeps its first, shared list instead of
          // being replaced by an empty one.
          if (_collectionRoom.indexOfKey(_key) < 0) {
            _collectionRoom.put(_key, ArrayList<ChatDto>())
          }
        }
        // reset rewinds the statement so it can be stepped again from the first row. The bound id
        // stays in place for the second pass.
        _stmt.reset()
        // Fills each list in _collectionRoom with the chats whose room_id matches. This must
        // happen before the second pass so the lists are complete when attached.
        __fetchRelationshipChatDtoAscomInteractiveInsomniaLivechatDatastoreLocalRoomChatChatDto(_connection,
            _collectionRoom)
        val _result: RoomWithChatsDto?
        if (_stmt.step()) {
          val _tmpRoom: RoomDto
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUuid: String?
          if (_stmt.isNull(_columnIndexOfUuid)) {
            _tmpUuid = null
          } else {
            _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: String?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          }
          val _tmpCountUnread: Int
          _tmpCountUnread = _stmt.getLong(_columnIndexOfCountUnread).toInt()
          var _tmpMessageType: String?
          if (!_stmt.isNull(_columnIndexOfMessageType)) {
            _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          } else {
            _tmpMessageType = null
          }
          _tmpRoom = RoomDto(_tmpId,_tmpUuid!!,_tmpStatus!!,_tmpCreatedAt!!,_tmpUpdatedAt!!,_tmpCountUnread,_tmpMessageType!!)
          // The list from the map is the same object the fetch helper filled, so the DTO gets the
          // loaded chats. A room with no chats gets an empty list.
          val _tmpMessagesCollection: ArrayList<ChatDto>? =
              _collectionRoom.get(_stmt.getLong(_columnIndexOfId))
          _result = RoomWithChatsDto(_tmpRoom,_tmpMessagesCollection)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    } as Flow<RoomWithChatsDto>
  }

  /**
   * One summary row per room, newest created_at first. lastMessage and messageType come from the
   * room's chat with the latest timestamp. The LEFT JOIN with GROUP BY keeps rooms without chats,
   * and for those both subqueries give NULL.
   */
  public override fun getChatHistory(): Flow<List<ChatHistoryDto>> {
    val _sql: String = """
        |
        |    SELECT 
        |        r.id AS roomId,
        |        r.uuid AS roomUuid,
        |        r.status AS status,
        |        r.created_at AS createdAt,
        |        r.count_unread AS countUnread,
        |         (SELECT message FROM ChatDto WHERE room_id = r.id ORDER BY timestamp DESC LIMIT 1) AS lastMessage,
        |        (SELECT message_type FROM ChatDto WHERE room_id = r.id ORDER BY timestamp DESC LIMIT 1) AS messageType
        |    FROM RoomDto r
        |    LEFT JOIN ChatDto c ON r.id = c.room_id
        |    GROUP BY r.id
        |    ORDER BY r.created_at DESC
        |    
        """.trimMargin()
    // Not run in a transaction (second argument false). Re-runs whenever ChatDto or RoomDto
    // changes.
    return createFlow(db, false, arrayOf("ChatDto","RoomDto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<ChatHistoryDto> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatHistoryDto
          val _tmpRoomId: Long
          // Positions follow the SELECT list: 0 roomId, 1 roomUuid, 2 status, 3 createdAt, 4
          // countUnread, 5 lastMessage, 6 messageType. That is why the count is read from 4 and
          // the message from 5.
          _tmpRoomId = _stmt.getLong(0)
          val _tmpRoomUuid: String?
          if (_stmt.isNull(1)) {
            _tmpRoomUuid = null
          } else {
            _tmpRoomUuid = _stmt.getText(1)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(2)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(2)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(3)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(3)
          }
          val _tmpLastMessage: String?
          if (_stmt.isNull(5)) {
            _tmpLastMessage = null
          } else {
            _tmpLastMessage = _stmt.getText(5)
          }
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(4).toInt()
          var _tmpMessage_type: String?
          if (!_stmt.isNull(6)) {
            _tmpMessage_type = _stmt.getText(6)
          } else {
            _tmpMessage_type = null
          }
          _item = ChatHistoryDto(_tmpRoomId,_tmpRoomUuid!!,_tmpStatus!!,_tmpCreatedAt!!,_tmpLastMessage,_tmpCount,_tmpMessage_type)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists only rooms whose status is 'resolved', newest created_at first. The message chosen is
   * the one with the earliest timestamp whose type is not `exception`. messageType here is the
   * room's own message_type column, not a chat's.
   */
  public override fun getChatHistoryLegacy(exception: Int): Flow<List<ChatHistoryDto>> {
    val _sql: String = """
        |
        |    SELECT 
        |        r.id AS roomId,
        |        r.uuid AS roomUuid,
        |        r.status AS status,
        |        r.created_at AS createdAt,
        |        (SELECT message FROM ChatDto WHERE room_id = r.id AND type != ? ORDER BY timestamp ASC LIMIT 1) AS lastMessage,
        |        r.message_type AS messageType,
        |        r.count_unread AS countUnread
        |    FROM RoomDto r
        |    LEFT JOIN ChatDto c ON r.id = c.room_id
        |    WHERE r.status = 'resolved'
        |    GROUP BY r.id
        |    ORDER BY r.created_at DESC
        |    
        """.trimMargin()
    return createFlow(db, false, arrayOf("ChatDto","RoomDto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // `exception` fills the `type != ?` placeholder. For example, 3 skips chats of type 3 when
        // choosing the message. Positions 4 to 6 are lastMessage, messageType and countUnread,
        // matching the SELECT order below.
        _stmt.bindLong(_argIndex, exception.toLong())
        val _result: MutableList<ChatHistoryDto> = mutableListOf()
        while (_stmt.step()) {
          val _item: ChatHistoryDto
          val _tmpRoomId: Long
          _tmpRoomId = _stmt.getLong(0)
          val _tmpRoomUuid: String?
          if (_stmt.isNull(1)) {
            _tmpRoomUuid = null
          } else {
            _tmpRoomUuid = _stmt.getText(1)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(2)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(2)
          }
          val _tmpCreatedAt: String?
          if (_stmt.isNull(3)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _stmt.getText(3)
          }
          val _tmpLastMessage: String?
          if (_stmt.isNull(4)) {
            _tmpLastMessage = null
          } else {
            _tmpLastMessage = _stmt.getText(4)
          }
          val _tmpMessage_type: String?
          if (_stmt.isNull(5)) {
            _tmpMessage_type = null
          } else {
            _tmpMessage_type = _stmt.getText(5)
          }
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(6).toInt()
          _item = ChatHistoryDto(_tmpRoomId,_tmpRoomUuid!!,_tmpStatus!!,_tmpCreatedAt!!,_tmpLastMessage,_tmpCount,_tmpMessage_type)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads ChatDto rows whose room_id is a key in _map and appends each one to that key's list. It
   * returns nothing; the result lives in the lists themselves.
   */
  private fun __fetchRelationshipChatDtoAscomInteractiveInsomniaLivechatDatastoreLocalRoomChatChatDto(_connection:
      SQLiteConnection, _map: LongSparseArray<ArrayList<ChatDto>>) {
    // An empty key set returns before preparing a query, so an IN list with no placeholders is
    // never built.
    if (_map.size() == 0) {
      return
    }
    // Large key sets are loaded in batches of 999 keys
    if (_map.size() > 999) {
      // Batches are capped at 999 keys, the classic SQLite limit on host parameters per statement.
      // For example, 2500 keys are loaded as 999, 999 and 502.
      val _tmpInnerMap: LongSparseArray<ArrayList<ChatDto>> = LongSparseArray<ArrayList<ChatDto>>(999)
      var _mapIndex: Int = 0
      var _tmpIndex: Int = 0
      _mapIndex = 0
      while (_mapIndex < _map.size()) {
        val _tmpKey: Long = _map.keyAt(_mapIndex)
        _tmpInnerMap.put(_tmpKey, _map.valueAt(_mapIndex))
        _tmpIndex++
        if (_tmpIndex == 999) {
          __fetchRelationshipChatDtoAscomInteractiveInsomniaLivechatDatastoreLocalRoomChatChatDto(_connection, _tmpInnerMap)
          // Clearing the batch map drops only its references. The lists it shared with _map keep
          // their chats.
          _tmpInnerMap.clear()
          _tmpIndex = 0
        }
        _mapIndex++
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipChatDtoAscomInteractiveInsomniaLivechatDatastoreLocalRoomChatChatDto(_connection, _tmpInnerMap)
      }
      return
    }
    // The column list is written out explicitly, so each column's position is fixed by this SELECT
    // rather than by the table layout.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `room_id`,`room_uuid`,`message_uuid`,`message`,`reply_message_uuid`,`file_uri`,`file_original_name`,`message_type`,`upload_status`,`status`,`sender`,`type`,`timestamp`,`id` FROM `ChatDto` WHERE `room_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      // If room_id is not found in the result, the helper returns with every list unchanged.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "room_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes mirror the column order of the SELECT above: room_id is 0 and id is
      // 13.
      val _columnIndexOfRoomId: Int = 0
      val _columnIndexOfRoomUuid: Int = 1
      val _columnIndexOfMessageUuid: Int = 2
      val _columnIndexOfMessage: Int = 3
      val _columnIndexOfReplyMessageUuid: Int = 4
      val _columnIndexOfFileUri: Int = 5
      val _columnIndexOfFileOriginalName: Int = 6
      val _columnIndexOfMessageType: Int = 7
      val _columnIndexOfUploadStatus: Int = 8
      val _columnIndexOfStatus: Int = 9
      val _columnIndexOfSender: Int = 10
      val _columnIndexOfType: Int = 11
      val _columnIndexOfTimestamp: Int = 12
      val _columnIndexOfId: Int = 13
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Only rows whose room_id is a requested key are mapped. The query has no ORDER BY, so the
        // order of chats in each list is not fixed by the query.
        val _tmpRelation: ArrayList<ChatDto>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ChatDto
          val _tmpRoomId: Long
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId)
          val _tmpRoomUuid: String?
          if (_stmt.isNull(_columnIndexOfRoomUuid)) {
            _tmpRoomUuid = null
          } else {
            _tmpRoomUuid = _stmt.getText(_columnIndexOfRoomUuid)
          }
          val _tmpMessageUuid: String?
          if (_stmt.isNull(_columnIndexOfMessageUuid)) {
            _tmpMessageUuid = null
          } else {
            _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid)
          }
          val _tmpMessage: String?
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          }
          val _tmpReplyMessageUuid: String?
          if (_stmt.isNull(_columnIndexOfReplyMessageUuid)) {
            _tmpReplyMessageUuid = null
          } else {
            _tmpReplyMessageUuid = _stmt.getText(_columnIndexOfReplyMessageUuid)
          }
          val _tmpFileUri: String?
          if (_stmt.isNull(_columnIndexOfFileUri)) {
            _tmpFileUri = null
          } else {
            _tmpFileUri = _stmt.getText(_columnIndexOfFileUri)
          }
          val _tmpFileOriginalName: String?
          if (_stmt.isNull(_columnIndexOfFileOriginalName)) {
            _tmpFileOriginalName = null
          } else {
            _tmpFileOriginalName = _stmt.getText(_columnIndexOfFileOriginalName)
          }
          val _tmpMessageType: String?
          if (_stmt.isNull(_columnIndexOfMessageType)) {
            _tmpMessageType = null
          } else {
            _tmpMessageType = _stmt.getText(_columnIndexOfMessageType)
          }
          val _tmpUploadStatus: Int
          _tmpUploadStatus = _stmt.getLong(_columnIndexOfUploadStatus).toInt()
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpSender: Int
          _tmpSender = _stmt.getLong(_columnIndexOfSender).toInt()
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpTimestamp: String?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
          }
          _item_1 =
              ChatDto(_tmpRoomId,_tmpRoomUuid,_tmpMessageUuid,_tmpMessage,_tmpReplyMessageUuid,_tmpFileUri,_tmpFileOriginalName,_tmpMessageType!!,_tmpUploadStatus,_tmpStatus,_tmpSender,_tmpType,_tmpTimestamp!!)
          // id is not a ChatDto constructor argument, so it is set after construction from the
          // last selected column.
          _item_1.id = _stmt.getLong(_columnIndexOfId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO uses no type converters, so the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
