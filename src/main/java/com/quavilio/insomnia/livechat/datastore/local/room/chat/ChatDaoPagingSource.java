/*
 * Loads pages of chat messages for ChatDao_Impl.getPagedChats by extending Room's
 * LimitOffsetPagingSource with the row mapping for ChatDto. The base class receives the room query
 * and the ChatDto table name and calls convertRows with a query to read. convertRows runs its
 * lambda through DBUtil.performSuspending on the DAO's database, reached via ChatDao_Impl.database. The static
 * helper prepares the query's SQL, applies its binding function, then maps each row to a ChatDto
 * exactly as the DAO's own reads do.
 */
package com.quavilio.insomnia.livechat.datastore.local.room.chat;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * paging을 담당하는 PagingSource
 */
class ChatDaoPagingSource extends LimitOffsetPagingSource<ChatDto> {

  /**
   * Kept only to reach the DAO's RoomDatabase through ChatDao_Impl.database when rows are
   * converted.
   */
  final ChatDao_Impl daoImpl;

  public ChatDaoPagingSource(ChatDao_Impl daoImpl, RoomRawQuery sourceQuery, RoomDatabase db,
      String... tables) {
    // From getPagedChats, tables holds just ChatDto and db is the DAO's own __db.
    super(sourceQuery, db, tables);
    this.daoImpl = daoImpl;
  }

  @Override
  public Object convertRows(@NonNull RoomRawQuery roomRawQuery, int itemCount,
      @NonNull Continuation<? super List<? extends ChatDto>> continuation) {
    // Rows come from whatever SQL and binding the given roomRawQuery carries, passed with the same
    // true, false flags the DAO uses for its one-shot reads.
    return DBUtil.performSuspending(ChatDao_Impl.database(daoImpl), true, false, (_connection) -> convertRows(roomRawQuery, _connection), continuation);
  }

  /**
   * Static and holding no state: everything it needs arrives as the query and the connection.
   */
  private static List<ChatDto> convertRows(@NonNull RoomRawQuery roomRawQuery, @NonNull SQLiteConnection _connection) {
    final String _sql = roomRawQuery.getSql();
    final SQLiteStatement _stmt = _connection.prepare(_sql);

    // The binding function runs before any step, so placeholders such as the roomId bound by
    // getPagedChats are filled when rows are read.
    roomRawQuery.getBindingFunction().invoke(_stmt);
    try {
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
      // One ChatDto per row, with id set after construction as in ChatDao_Impl; a page with no
      // rows gives an empty list.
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
        // As in the DAO, the int fields are narrowed from long, keeping only the low 32 bits of
        // larger values.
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
      // Closed in finally so the prepared statement is released even when mapping a row throws.
      _stmt.close();
    }
  }
}
