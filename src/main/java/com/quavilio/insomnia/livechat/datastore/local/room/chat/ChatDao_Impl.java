/*
 * Stores, changes and reads chat message rows in the ChatDto table of a Room database, mapping
 * each row to a ChatDto of fourteen columns. Writes and one-shot reads are handed as lambdas over
 * a SQLiteConnection to DBUtil.performSuspending, reads with the flags true, false and writes with false, true.
 * getAll, getAllById and getAllByRoomIdAsFlow wrap the same kind of lambda in FlowUtil.createFlow,
 * so callers get a Flow tied to the ChatDto table. Every statement is prepared, bound by 1-based
 * index, stepped and closed in a finally block. getPagedChats hands its query to
 * ChatDaoPagingSource, which reaches the same database through the static database accessor.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.annotation.NonNull;
import androidx.paging.PagingSource;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * The public methods only package work; the SQL itself runs inside lambdas and private *Statement
 * helpers that take the SQLiteConnection handed to them, and suspending methods take the
 * Continuation as their last parameter and return Object.
 */
public final class ChatDao_Impl extends ChatDao {
  /**
   * The one database every statement here runs against; ChatDaoPagingSource reads through the same
   * instance via database(), so paged reads and DAO writes share it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert: with INSERT OR ABORT, a row that breaks a key or uniqueness constraint
   * makes the statement fail instead of overwriting the stored row.
   */
  private final EntityInsertAdapter<ChatDto> __insertAdapterOfChatDto;

  /**
   * Used only by delete, and it matches on id alone, so the other fields of the passed ChatDto
   * have no effect on which row goes.
   */
  private final EntityDeleteOrUpdateAdapter<ChatDto> __deleteAdapterOfChatDto;

  /**
   * Used only by insertAll: with INSERT OR REPLACE, an existing row that conflicts is removed and
   * the new one written in its place, so insert and insertAll treat duplicates differently.
   */
  private final EntityInsertAdapter<ChatDto> __insertAdapterOfChatDto_1;

  /**
   * Builds the three adapters once; each pairs a fixed SQL string with a bind method and is reused
   * for every later call.
   */
  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfChatDto = new EntityInsertAdapter<ChatDto>() {
      @Override
      @NonNull
      public String createQuery() {
        // The fourteen placeholders follow the column list in order, and bind must fill them with
        // the same indexes. nullif turns an id of 0 into NULL, so a ChatDto whose id is still 0
        // does not write 0 into the id column.
        return "INSERT OR ABORT INTO `ChatDto` (`room_id`,`room_uuid`,`message_uuid`,`message`,`reply_message_uuid`,`file_uri`,`file_original_name`,`message_type`,`upload_status`,`status`,`sender`,`type`,`timestamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final ChatDto entity) {
        // room_id, the four int fields and id are always bound as numbers; each string field is
        // bound as NULL when its getter returns null and as text otherwise.
        statement.bindLong(1, entity.getRoomId());
        if (entity.getRoomUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoomUuid());
        }
        if (entity.getMessageUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMessageUuid());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMessage());
        }
        if (entity.getReplyMessageUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getReplyMessageUuid());
        }
        if (entity.getFileUri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFileUri());
        }
        if (entity.getFileOriginalName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFileOriginalName());
        }
        if (entity.getMessageType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMessageType());
        }
        // upload_status, status, sender and type are ints widened to long for binding, so every
        // int value fits without loss.
        statement.bindLong(9, entity.getUploadStatus());
        statement.bindLong(10, entity.getStatus());
        statement.bindLong(11, entity.getSender());
        statement.bindLong(12, entity.getType());
        if (entity.getTimeStamp() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTimeStamp());
        }
        // Index 14 lands inside nullif(?, 0): an id of 0 becomes NULL, while any other id, such as
        // 42, is written as is.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__deleteAdapterOfChatDto = new EntityDeleteOrUpdateAdapter<ChatDto>() {
      @Override
      @NonNull
      public String createQuery() {
        // One placeholder only; the matching row is chosen by id, whatever the rest of the entity
        // holds.
        return "DELETE FROM `ChatDto` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final ChatDto entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__insertAdapterOfChatDto_1 = new EntityInsertAdapter<ChatDto>() {
      @Override
      @NonNull
      public String createQuery() {
        // Same column list and nullif handling as the ABORT adapter, with only the conflict clause
        // changed, so a change to the column order must be made in both SQL strings and both bind
        // methods.
        return "INSERT OR REPLACE INTO `ChatDto` (`room_id`,`room_uuid`,`message_uuid`,`message`,`reply_message_uuid`,`file_uri`,`file_original_name`,`message_type`,`upload_status`,`status`,`sender`,`type`,`timestamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final ChatDto entity) {
        // Binding mirrors the ABORT adapter index for index, which keeps both adapters in step
        // with their identical column lists.
        statement.bindLong(1, entity.getRoomId());
        if (entity.getRoomUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRoomUuid());
        }
        if (entity.getMessageUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMessageUuid());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMessage());
        }
        if (entity.getReplyMessageUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getReplyMessageUuid());
        }
        if (entity.getFileUri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getFileUri());
        }
        if (entity.getFileOriginalName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFileOriginalName());
        }
        if (entity.getMessageType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMessageType());
        }
        statement.bindLong(9, entity.getUploadStatus());
        statement.bindLong(10, entity.getStatus());
        statement.bindLong(11, entity.getSender());
        statement.bindLong(12, entity.getType());
        if (entity.getTimeStamp() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getTimeStamp());
        }
        statement.bindLong(14, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final ChatDto chatDto, final Continuation<? super Long> $completion) {
    // Returns the Long from insertAndReturnId for the one written row; because this path uses OR
    // ABORT, a constraint conflict fails the call rather than replacing data.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertEntityStatement(chatDto, _connection), $completion);
  }

  @Override
  public Object insertAll(final List<ChatDto> chatDtos, final Continuation<? super Unit> $completion) {
    // The whole list goes through the REPLACE adapter, so rows that clash with stored ones
    // overwrite them instead of failing the call.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> insertEntitiesStatement(chatDtos, _connection), $completion);
  }

  @Override
  public Object delete(final ChatDto chatDto, final Continuation<? super Unit> $completion) {
    // Deletes by the entity's id only; an entity whose id matches no row deletes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteEntityStatement(chatDto, _connection), $completion);
  }

  @Override
  public Object deleteChats(final List<Long> ids, final Continuation<? super Unit> $completion) {
    // Despite the parameter name, the values are matched against room_id, so every message of each
    // listed room is removed.
    final StringBuilder _sb = new StringBuilder();
    _sb.append("DELETE FROM ChatDto WHERE room_id IN (");
    final int _inputSize = ids.size();
    // One placeholder per element, so three ids give IN (?,?,?); this is why the SQL is built per
    // call rather than held as a constant.
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    // _sql is captured by the lambda with its placeholder count fixed from ids.size() now, so the
    // list must keep that size until deleteChatsStatement binds it.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteChatsStatement(_sql, ids, _connection), $completion);
  }

  @Override
  public Object deleteChatByUuid(final String messageUuid,
      final Continuation<? super Unit> $completion) {
    // A null messageUuid is bound as NULL, and message_uuid = NULL is never true in SQL, so that
    // call deletes nothing.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteChatByUuidStatement(messageUuid, _connection), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // Removes every row of ChatDto across all rooms in a single statement.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> deleteAllStatement(_connection), $completion);
  }

  @Override
  public Flow<List<ChatDto>> getAll() {
    // No WHERE and no ORDER BY: every message of every room, in whatever order SQLite returns
    // them.
    final String _sql = "SELECT * FROM ChatDto";
    // The Flow is tied to the ChatDto table, so after a write to that table the query runs again
    // and a fresh list is emitted.
    return FlowUtil.createFlow(__db, false, new String[] {"ChatDto"}, (_connection) -> {
      // The statement is prepared inside the lambda on every run, and the finally block closes it
      // even if reading a row throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The fourteen _columnIndexOf values are computed once, before the first step, and reused
        // as column positions for every row.
        final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_id");
        final int _columnIndexOfRoomUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_uuid");
        final int _columnIndexOfMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_uuid");
        final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
        final int _columnIndexOfReplyMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply_message_uuid");
        final int _columnIndexOfFileUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_uri");
        final int _columnIndexOfFileOriginalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_original_name");
        final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
        final int _columnIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_status");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<ChatDto> _result = new ArrayList<ChatDto>();
        // Each step moves to the next row; with no rows the loop never runs and an empty list is
        // returned, not null.
        while (_stmt.step()) {
          final ChatDto _item;
          final long _tmpRoomId;
          _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId);
          final String _tmpRoomUuid;
          // Text columns are checked with isNull first, so a NULL in the table arrives as a Java
          // null rather than text.
          if (_stmt.isNull(_columnIndexOfRoomUuid)) {
            _tmpRoomUuid = null;
          } else {
            _tmpRoomUuid = _stmt.getText(_columnIndexOfRoomUuid);
          }
          final String _tmpMessageUuid;
          if (_stmt.isNull(_columnIndexOfMessageUuid)) {
            _tmpMessageUuid = null;
          } else {
            _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid);
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          final String _tmpReplyMessageUuid;
          if (_stmt.isNull(_columnIndexOfReplyMessageUuid)) {
            _tmpReplyMessageUuid = null;
          } else {
            _tmpReplyMessageUuid = _stmt.getText(_columnIndexOfReplyMessageUuid);
          }
          final String _tmpFileUri;
          if (_stmt.isNull(_columnIndexOfFileUri)) {
            _tmpFileUri = null;
          } else {
            _tmpFileUri = _stmt.getText(_columnIndexOfFileUri);
          }
          final String _tmpFileOriginalName;
          if (_stmt.isNull(_columnIndexOfFileOriginalName)) {
            _tmpFileOriginalName = null;
          } else {
            _tmpFileOriginalName = _stmt.getText(_columnIndexOfFileOriginalName);
          }
          final String _tmpMessageType;
          if (_stmt.isNull(_columnIndexOfMessageType)) {
            _tmpMessageType = null;
          } else {
            _tmpMessageType = _stmt.getText(_columnIndexOfMessageType);
          }
          final int _tmpUploadStatus;
          // The int fields are read as long and narrowed with a cast, so a stored value outside
          // the int range keeps only its low 32 bits, e.g. 4294967297 becomes 1.
          _tmpUploadStatus = (int) (_stmt.getLong(_columnIndexOfUploadStatus));
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final int _tmpSender;
          _tmpSender = (int) (_stmt.getLong(_columnIndexOfSender));
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpTimeStamp;
          if (_stmt.isNull(_columnIndexOfTimeStamp)) {
            _tmpTimeStamp = null;
          } else {
            _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp);
          }
          // The constructor takes the thirteen non-id fields; id is read separately and set
          // afterwards with setId.
          _item = new ChatDto(_tmpRoomId,_tmpRoomUuid,_tmpMessageUuid,_tmpMessage,_tmpReplyMessageUuid,_tmpFileUri,_tmpFileOriginalName,_tmpMessageType,_tmpUploadStatus,_tmpStatus,_tmpSender,_tmpType,_tmpTimeStamp);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<ChatDto>> getAllById(final int id) {
    // The int id is widened to long for binding; the Flow emits the rows whose id equals it, an
    // empty list when none does, and reruns on any ChatDto change.
    return FlowUtil.createFlow(__db, false, new String[] {"ChatDto"}, (_connection) -> getAllByIdStatement(id, _connection));
  }

  @Override
  public Object getAllByRoomId(final long roomId, final Continuation<? super List<ChatDto>> $completion) {
    // One-shot read of a room's messages, newest timestamp first; it runs the same SQL as
    // getAllByRoomIdAsFlow but returns a single list and does not follow later changes.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> getAllByRoomIdStatement(roomId, _connection), $completion);
  }

  @Override
  public PagingSource<Integer, ChatDto> getPagedChats(final long roomId) {
    // The newlines and spaces around the SQL are part of the text and change nothing about the
    // query; timestamp is written and read as text in this class.
    final String _sql = "\n"
            + "        SELECT * FROM ChatDto\n"
            + "        WHERE room_id = ?\n"
            + "        ORDER BY timestamp DESC\n"
            + "    ";
    // The query text travels in a RoomRawQuery with a binding function, so roomId is bound each
    // time the paging source prepares the statement rather than once here.
    return new ChatDaoPagingSource(this, new RoomRawQuery(_sql, new Function1<SQLiteStatement, Unit>() {
      @Override
      @NonNull
      public Unit invoke(@NonNull final SQLiteStatement _stmt) {
        // Index 1 is the only placeholder, the room_id in the WHERE clause.
        _stmt.bindLong(1, roomId);
        return Unit.INSTANCE;
      }
    }), __db, "ChatDto");
  }

  @Override
  public Flow<List<ChatDto>> getAllByRoomIdAsFlow(final long roomId) {
    // Since the Flow follows the whole ChatDto table, a write to another room's messages also
    // makes it query again and emit the same room's list.
    return FlowUtil.createFlow(__db, false, new String[] {"ChatDto"}, (_connection) -> getAllByRoomIdAsFlowStatement(roomId, _connection));
  }

  @Override
  public Object getUnfinishedChats(final int countPerRoom,
      final Continuation<? super List<Long>> $completion) {
    // Returns the room_id of every room with fewer than countPerRoom messages. With countPerRoom
    // 3, a room holding 2 rows is returned and one holding 3 is not; a room with no rows cannot
    // appear, and a countPerRoom of 1 or less yields an empty list because every group has at
    // least one row.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> getUnfinishedChatsStatement(countPerRoom, _connection), $completion);
  }

  @Override
  public Object removeRoomWithEmptyChat(final int messageCount,
      final Continuation<? super List<Long>> $completion) {
    // Runs the base implementation inside a transaction.
    return DBUtil.performInTransactionSuspending(__db, (Function1<Continuation<? super List<Long>>, Object>) _cont -> super.removeRoomWithEmptyChat(messageCount, _cont), $completion);
  }

  @Override
  public Object updateRoomId(final long oldRoomId, final long roomId,
      final Continuation<? super Unit> $completion) {
    // Moves every message whose room_id is oldRoomId to roomId; when no row has oldRoomId nothing
    // changes and no error is raised.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE ChatDto SET room_id = ? WHERE room_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The new id is bound first because it fills the SET placeholder, and the old id second
        // for WHERE; swapping them would move messages the other way.
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldRoomId);
        // One step runs the UPDATE; it produces no rows, so the step result is not read.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object update(final long id, final int status,
      final Continuation<? super Unit> $completion) {
    // Changes only status of the row with this id; an id with no row changes nothing and raises no
    // error.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE ChatDto SET status = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object update(final long id, final long roomId, final String roomUuid, final int status,
      final Continuation<? super Unit> $completion) {
    // Sets status, room_id and room_uuid in one statement, so they change together; a null
    // roomUuid stores NULL in room_uuid.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE ChatDto SET status = ?, room_id = ?, room_uuid = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 3;
        if (roomUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomUuid);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object update(final long id, final int status, final String timeStamp,
      final Continuation<? super Unit> $completion) {
    // Sets status and timestamp by id. A null timeStamp stores NULL, and since SQLite sorts NULL
    // below every other value, that row comes last in the ORDER BY timestamp DESC reads.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE ChatDto SET status = ?, timestamp = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (timeStamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, timeStamp);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object updateMessageUuid(final long id, final int status, final String messageUuid,
      final Continuation<? super Unit> $completion) {
    // Sets status and message_uuid by id; a row given a null uuid here can no longer be found by
    // deleteChatByUuid, getReplyMessage or getReplyMessageAll, which compare with =.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE ChatDto SET status = ?, message_uuid = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (messageUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageUuid);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object update(final long id, final String messageUuid, final long roomId,
      final String roomUuid, final int status, final String timeStamp,
      final Continuation<? super Unit> $completion) {
    // Widest overload, rewriting room_id, message_uuid, room_uuid, status and timestamp of one row
    // by id in a single statement.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE ChatDto SET room_id = ?, message_uuid = ?, room_uuid = ?, status = ?, timestamp = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Bind order follows the SET list, not the parameter list: roomId is index 1 though it is
        // the third parameter, and id is always last at index 6.
        _stmt.bindLong(_argIndex, roomId);
        _argIndex = 2;
        if (messageUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageUuid);
        }
        _argIndex = 3;
        if (roomUuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, roomUuid);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 5;
        if (timeStamp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, timeStamp);
        }
        _argIndex = 6;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getReplyMessage(final String messageUuid,
      final Continuation<? super List<String>> $completion) {
    // Returns the message text of every row with this message_uuid, empty when none match; an
    // element is null where that row's message is NULL, and a null messageUuid matches no row.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> getReplyMessageStatement(messageUuid, _connection), $completion);
  }

  @Override
  public Object getReplyMessageAll(final String messageUuid,
      final Continuation<? super ChatDto> $completion) {
    // Returns the whole row for this message_uuid, or null when there is none; when several rows
    // share the uuid, limit 1 without ORDER BY leaves open which one comes back.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> getReplyMessageAllStatement(messageUuid, _connection), $completion);
  }

  @Override
  public Object updateReplyMessageUuid(final long id, final String previousMessageUuid,
      final Continuation<? super Unit> $completion) {
    // Writes previousMessageUuid into reply_message_uuid of the row with this id; passing null
    // clears the link.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> updateReplyMessageUuidStatement(id, previousMessageUuid, _connection), $completion);
  }

  @Override
  public Object updateUploadFileStatus(final long id, final int uploadStatus,
      final Continuation<? super Unit> $completion) {
    // Changes only upload_status, leaving status and every other column as they were.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> updateUploadFileStatusStatement(id, uploadStatus, _connection), $completion);
  }

  private Long insertEntityStatement(final ChatDto chatDto, final SQLiteConnection _connection) {
    // Uses the ABORT adapter, so this is the path whose constraint conflicts fail.
    return __insertAdapterOfChatDto.insertAndReturnId(_connection, chatDto);
  }

  private Unit insertEntitiesStatement(final List<ChatDto> chatDtos,
      final SQLiteConnection _connection) {
    // Uses the REPLACE adapter, the only caller of __insertAdapterOfChatDto_1.
    __insertAdapterOfChatDto_1.insert(_connection, chatDtos);
    return Unit.INSTANCE;
  }

  private Unit deleteEntityStatement(final ChatDto chatDto, final SQLiteConnection _connection) {
    __deleteAdapterOfChatDto.handle(_connection, chatDto);
    return Unit.INSTANCE;
  }

  /**
   * The SQL arrives ready from deleteChats; this helper only binds the values and runs it.
   */
  private Unit deleteChatsStatement(final String _sql, final List<Long> ids,
      final SQLiteConnection _connection) {
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      // Binds each element in list order from index 1, matching the placeholders built in
      // deleteChats; a null element is bound as NULL and matches no room, since NULL never
      // compares equal inside IN.
      for (Long _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
      // A single step executes the DELETE for all listed rooms at once.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private Unit deleteChatByUuidStatement(final String messageUuid,
      final SQLiteConnection _connection) {
    // Matches on message_uuid, so every row carrying that uuid is removed, not just one.
    final String _sql = "DELETE FROM ChatDto WHERE message_uuid = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (messageUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageUuid);
      }
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private Unit deleteAllStatement(final SQLiteConnection _connection) {
    final String _sql = "DELETE FROM ChatDto";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private List<ChatDto> getAllByIdStatement(final int id, final SQLiteConnection _connection) {
    // IN with a single placeholder matches exactly like id = ?.
    final String _sql = "SELECT * FROM ChatDto WHERE id IN (?)";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_id");
      final int _columnIndexOfRoomUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_uuid");
      final int _columnIndexOfMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_uuid");
      final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
      final int _columnIndexOfReplyMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply_message_uuid");
      final int _columnIndexOfFileUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_uri");
      final int _columnIndexOfFileOriginalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_original_name");
      final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
      final int _columnIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_status");
      final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final List<ChatDto> _result = new ArrayList<ChatDto>();
      // The mapping below is the same as in getAll, so a column added to ChatDto has to be read in
      // each of these loops.
      while (_stmt.step()) {
        final ChatDto _item;
        final long _tmpRoomId;
        _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId);
        final String _tmpRoomUuid;
        if (_stmt.isNull(_columnIndexOfRoomUuid)) {
          _tmpRoomUuid = null;
        } else {
          _tmpRoomUuid = _stmt.getText(_columnIndexOfRoomUuid);
        }
        final String _tmpMessageUuid;
        if (_stmt.isNull(_columnIndexOfMessageUuid)) {
          _tmpMessageUuid = null;
        } else {
          _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid);
        }
        final String _tmpMessage;
        if (_stmt.isNull(_columnIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _stmt.getText(_columnIndexOfMessage);
        }
        final String _tmpReplyMessageUuid;
        if (_stmt.isNull(_columnIndexOfReplyMessageUuid)) {
          _tmpReplyMessageUuid = null;
        } else {
          _tmpReplyMessageUuid = _stmt.getText(_columnIndexOfReplyMessageUuid);
        }
        final String _tmpFileUri;
        if (_stmt.isNull(_columnIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _stmt.getText(_columnIndexOfFileUri);
        }
        final String _tmpFileOriginalName;
        if (_stmt.isNull(_columnIndexOfFileOriginalName)) {
          _tmpFileOriginalName = null;
        } else {
          _tmpFileOriginalName = _stmt.getText(_columnIndexOfFileOriginalName);
        }
        final String _tmpMessageType;
        if (_stmt.isNull(_columnIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType);
        }
        final int _tmpUploadStatus;
        _tmpUploadStatus = (int) (_stmt.getLong(_columnIndexOfUploadStatus));
        final int _tmpStatus;
        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
        final int _tmpSender;
        _tmpSender = (int) (_stmt.getLong(_columnIndexOfSender));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final String _tmpTimeStamp;
        if (_stmt.isNull(_columnIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp);
        }
        _item = new ChatDto(_tmpRoomId,_tmpRoomUuid,_tmpMessageUuid,_tmpMessage,_tmpReplyMessageUuid,_tmpFileUri,_tmpFileOriginalName,_tmpMessageType,_tmpUploadStatus,_tmpStatus,_tmpSender,_tmpType,_tmpTimeStamp);
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Same SQL and mapping as getAllByRoomIdAsFlowStatement, kept as a separate helper, so a change
   * to one must be copied to the other.
   */
  private List<ChatDto> getAllByRoomIdStatement(final long roomId,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM ChatDto WHERE room_id = ? ORDER BY timestamp DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, roomId);
      final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_id");
      final int _columnIndexOfRoomUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_uuid");
      final int _columnIndexOfMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_uuid");
      final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
      final int _columnIndexOfReplyMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply_message_uuid");
      final int _columnIndexOfFileUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_uri");
      final int _columnIndexOfFileOriginalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_original_name");
      final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
      final int _columnIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_status");
      final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final List<ChatDto> _result = new ArrayList<ChatDto>();
      while (_stmt.step()) {
        final ChatDto _item;
        final long _tmpRoomId;
        _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId);
        final String _tmpRoomUuid;
        if (_stmt.isNull(_columnIndexOfRoomUuid)) {
          _tmpRoomUuid = null;
        } else {
          _tmpRoomUuid = _stmt.getText(_columnIndexOfRoomUuid);
        }
        final String _tmpMessageUuid;
        if (_stmt.isNull(_columnIndexOfMessageUuid)) {
          _tmpMessageUuid = null;
        } else {
          _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid);
        }
        final String _tmpMessage;
        if (_stmt.isNull(_columnIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _stmt.getText(_columnIndexOfMessage);
        }
        final String _tmpReplyMessageUuid;
        if (_stmt.isNull(_columnIndexOfReplyMessageUuid)) {
          _tmpReplyMessageUuid = null;
        } else {
          _tmpReplyMessageUuid = _stmt.getText(_columnIndexOfReplyMessageUuid);
        }
        final String _tmpFileUri;
        if (_stmt.isNull(_columnIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _stmt.getText(_columnIndexOfFileUri);
        }
        final String _tmpFileOriginalName;
        if (_stmt.isNull(_columnIndexOfFileOriginalName)) {
          _tmpFileOriginalName = null;
        } else {
          _tmpFileOriginalName = _stmt.getText(_columnIndexOfFileOriginalName);
        }
        final String _tmpMessageType;
        if (_stmt.isNull(_columnIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType);
        }
        final int _tmpUploadStatus;
        _tmpUploadStatus = (int) (_stmt.getLong(_columnIndexOfUploadStatus));
        final int _tmpStatus;
        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
        final int _tmpSender;
        _tmpSender = (int) (_stmt.getLong(_columnIndexOfSender));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final String _tmpTimeStamp;
        if (_stmt.isNull(_columnIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp);
        }
        _item = new ChatDto(_tmpRoomId,_tmpRoomUuid,_tmpMessageUuid,_tmpMessage,_tmpReplyMessageUuid,_tmpFileUri,_tmpFileOriginalName,_tmpMessageType,_tmpUploadStatus,_tmpStatus,_tmpSender,_tmpType,_tmpTimeStamp);
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private List<ChatDto> getAllByRoomIdAsFlowStatement(final long roomId,
      final SQLiteConnection _connection) {
    // Shared SQL with getAllByRoomIdStatement; this copy runs on every Flow re-query rather than
    // once.
    final String _sql = "SELECT * FROM ChatDto WHERE room_id = ? ORDER BY timestamp DESC";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, roomId);
      final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_id");
      final int _columnIndexOfRoomUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_uuid");
      final int _columnIndexOfMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_uuid");
      final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
      final int _columnIndexOfReplyMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply_message_uuid");
      final int _columnIndexOfFileUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_uri");
      final int _columnIndexOfFileOriginalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_original_name");
      final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
      final int _columnIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_status");
      final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final List<ChatDto> _result = new ArrayList<ChatDto>();
      while (_stmt.step()) {
        final ChatDto _item;
        final long _tmpRoomId;
        _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId);
        final String _tmpRoomUuid;
        if (_stmt.isNull(_columnIndexOfRoomUuid)) {
          _tmpRoomUuid = null;
        } else {
          _tmpRoomUuid = _stmt.getText(_columnIndexOfRoomUuid);
        }
        final String _tmpMessageUuid;
        if (_stmt.isNull(_columnIndexOfMessageUuid)) {
          _tmpMessageUuid = null;
        } else {
          _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid);
        }
        final String _tmpMessage;
        if (_stmt.isNull(_columnIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _stmt.getText(_columnIndexOfMessage);
        }
        final String _tmpReplyMessageUuid;
        if (_stmt.isNull(_columnIndexOfReplyMessageUuid)) {
          _tmpReplyMessageUuid = null;
        } else {
          _tmpReplyMessageUuid = _stmt.getText(_columnIndexOfReplyMessageUuid);
        }
        final String _tmpFileUri;
        if (_stmt.isNull(_columnIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _stmt.getText(_columnIndexOfFileUri);
        }
        final String _tmpFileOriginalName;
        if (_stmt.isNull(_columnIndexOfFileOriginalName)) {
          _tmpFileOriginalName = null;
        } else {
          _tmpFileOriginalName = _stmt.getText(_columnIndexOfFileOriginalName);
        }
        final String _tmpMessageType;
        if (_stmt.isNull(_columnIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType);
        }
        final int _tmpUploadStatus;
        _tmpUploadStatus = (int) (_stmt.getLong(_columnIndexOfUploadStatus));
        final int _tmpStatus;
        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
        final int _tmpSender;
        _tmpSender = (int) (_stmt.getLong(_columnIndexOfSender));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final String _tmpTimeStamp;
        if (_stmt.isNull(_columnIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp);
        }
        _item = new ChatDto(_tmpRoomId,_tmpRoomUuid,_tmpMessageUuid,_tmpMessage,_tmpReplyMessageUuid,_tmpFileUri,_tmpFileOriginalName,_tmpMessageType,_tmpUploadStatus,_tmpStatus,_tmpSender,_tmpType,_tmpTimeStamp);
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private List<Long> getUnfinishedChatsStatement(final int countPerRoom,
      final SQLiteConnection _connection) {
    // Groups all rows by room and keeps those whose row count is under the bound number.
    final String _sql = "SELECT room_id FROM ChatDto GROUP BY room_id HAVING COUNT(*) < ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, countPerRoom);
      final List<Long> _result = new ArrayList<Long>();
      while (_stmt.step()) {
        final Long _item;
        // room_id is read by position 0 because the query selects only that column; every room_id
        // this class writes is bound as a number, so the null branch applies only to rows stored
        // by other means.
        if (_stmt.isNull(0)) {
          _item = null;
        } else {
          _item = _stmt.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private List<String> getReplyMessageStatement(final String messageUuid,
      final SQLiteConnection _connection) {
    // Only the message column is selected, so the rest of the row is not read.
    final String _sql = "SELECT message FROM ChatDto WHERE message_uuid = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (messageUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageUuid);
      }
      final List<String> _result = new ArrayList<String>();
      while (_stmt.step()) {
        final String _item;
        if (_stmt.isNull(0)) {
          _item = null;
        } else {
          _item = _stmt.getText(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private ChatDto getReplyMessageAllStatement(final String messageUuid,
      final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM ChatDto WHERE message_uuid = ? limit 1";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (messageUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, messageUuid);
      }
      final int _columnIndexOfRoomId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_id");
      final int _columnIndexOfRoomUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "room_uuid");
      final int _columnIndexOfMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_uuid");
      final int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
      final int _columnIndexOfReplyMessageUuid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reply_message_uuid");
      final int _columnIndexOfFileUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_uri");
      final int _columnIndexOfFileOriginalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_original_name");
      final int _columnIndexOfMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_type");
      final int _columnIndexOfUploadStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_status");
      final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
      final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
      final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
      final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final ChatDto _result;
      // A single step is taken; the query allows at most one row.
      if (_stmt.step()) {
        final long _tmpRoomId;
        _tmpRoomId = _stmt.getLong(_columnIndexOfRoomId);
        final String _tmpRoomUuid;
        if (_stmt.isNull(_columnIndexOfRoomUuid)) {
          _tmpRoomUuid = null;
        } else {
          _tmpRoomUuid = _stmt.getText(_columnIndexOfRoomUuid);
        }
        final String _tmpMessageUuid;
        if (_stmt.isNull(_columnIndexOfMessageUuid)) {
          _tmpMessageUuid = null;
        } else {
          _tmpMessageUuid = _stmt.getText(_columnIndexOfMessageUuid);
        }
        final String _tmpMessage;
        if (_stmt.isNull(_columnIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _stmt.getText(_columnIndexOfMessage);
        }
        final String _tmpReplyMessageUuid;
        if (_stmt.isNull(_columnIndexOfReplyMessageUuid)) {
          _tmpReplyMessageUuid = null;
        } else {
          _tmpReplyMessageUuid = _stmt.getText(_columnIndexOfReplyMessageUuid);
        }
        final String _tmpFileUri;
        if (_stmt.isNull(_columnIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _stmt.getText(_columnIndexOfFileUri);
        }
        final String _tmpFileOriginalName;
        if (_stmt.isNull(_columnIndexOfFileOriginalName)) {
          _tmpFileOriginalName = null;
        } else {
          _tmpFileOriginalName = _stmt.getText(_columnIndexOfFileOriginalName);
        }
        final String _tmpMessageType;
        if (_stmt.isNull(_columnIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _stmt.getText(_columnIndexOfMessageType);
        }
        final int _tmpUploadStatus;
        _tmpUploadStatus = (int) (_stmt.getLong(_columnIndexOfUploadStatus));
        final int _tmpStatus;
        _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
        final int _tmpSender;
        _tmpSender = (int) (_stmt.getLong(_columnIndexOfSender));
        final int _tmpType;
        _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
        final String _tmpTimeStamp;
        if (_stmt.isNull(_columnIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _stmt.getText(_columnIndexOfTimeStamp);
        }
        _result = new ChatDto(_tmpRoomId,_tmpRoomUuid,_tmpMessageUuid,_tmpMessage,_tmpReplyMessageUuid,_tmpFileUri,_tmpFileOriginalName,_tmpMessageType,_tmpUploadStatus,_tmpStatus,_tmpSender,_tmpType,_tmpTimeStamp);
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No row found, so the method returns null rather than an empty ChatDto.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private Unit updateReplyMessageUuidStatement(final long id, final String previousMessageUuid,
      final SQLiteConnection _connection) {
    // The row is found by id, and the reply link is overwritten with whatever is bound, including
    // NULL.
    final String _sql = "UPDATE ChatDto SET reply_message_uuid = ? WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      if (previousMessageUuid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, previousMessageUuid);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private Unit updateUploadFileStatusStatement(final long id, final int uploadStatus,
      final SQLiteConnection _connection) {
    // upload_status is kept apart from status, so updating one never touches the other.
    final String _sql = "UPDATE ChatDto SET upload_status = ? WHERE id = ?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, uploadStatus);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Gives the paging source access to the database of the given DAO.
   */
  public static RoomDatabase database(final ChatDao_Impl daoImpl) {
    // Returns the field itself, so ChatDaoPagingSource, which holds only the DAO, runs its reads
    // against the same RoomDatabase.
    return daoImpl.__db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every ChatDto field is bound and read directly as long or text, with no type
    // converter in between.
    return Collections.emptyList();
  }
}
