/*
 * Implements ProbeDataDao against a RoomDatabase, with SQL bound by hand for the probe_data table.
 * Inserts and deletes run inside a transaction, so a call either commits completely or rolls back.
 * Reads open a cursor and map each row into a ProbeDataRecord. They close the cursor and release
 * the pooled query in a finally block, even when mapping throws. The insert's column order is
 * data, uid, extraId, eventType, and the bind indexes must follow that order.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ProbeDataDao_Impl implements ProbeDataDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfProbeDataRecord;

  public final EntityDeletionOrUpdateAdapter __deletionAdapterOfProbeDataRecord;

  public ProbeDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of nullif(?, 0), a record whose uid is still 0 is written with a NULL key instead of
    // 0. A nonzero uid is inserted as given, and with OR ABORT a clashing key fails the statement
    // and throws.
    this.__insertionAdapterOfProbeDataRecord = new EntityInsertionAdapter<ProbeDataRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `probe_data`(`data`,`uid`,`extraId`,`eventType`) VALUES (?,nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbeDataRecord value) {
        // A null blob is bound as SQL NULL rather than passed to bindBlob.
        if (value.data == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, value.data);
        }
        stmt.bindLong(2, value.uid);
        stmt.bindLong(3, value.extraId);
        if (value.eventType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.eventType);
        }
      }
    };
    this.__deletionAdapterOfProbeDataRecord = new EntityDeletionOrUpdateAdapter<ProbeDataRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `probe_data` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbeDataRecord value) {
        stmt.bindLong(1, value.uid);
      }
    };
  }

  @Override
  public void insert(ProbeDataRecord uploadEvent) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProbeDataRecord.insert(uploadEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(Collection<ProbeDataRecord> uploadEvents) {
    __db.beginTransaction();
    try {
      // The whole collection goes in one transaction, so one aborted row discards every row of the
      // batch.
      __insertionAdapterOfProbeDataRecord.insert(uploadEvents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(List<ProbeDataRecord> uploadedEvents) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows removed. An empty list returns 0, and records
      // with no matching uid add nothing.
      _total +=__deletionAdapterOfProbeDataRecord.handleMultiple(uploadedEvents);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProbeDataRecord> getAll() {
    final String _sql = "SELECT * FROM probe_data";
    // The query object comes from a pool with zero bind arguments and goes back through release()
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
      // The list is sized from the cursor's row count so it does not grow while filling.
      final List<ProbeDataRecord> _result = new ArrayList<ProbeDataRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbeDataRecord _item;
        final byte[] _tmpData;
        _tmpData = _cursor.getBlob(_cursorIndexOfData);
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        // uid is not a constructor argument, so it is set after construction. Without that, the
        // record would keep its default uid and could not be deleted by key.
        _item = new ProbeDataRecord(_tmpEventType,_tmpData,_tmpExtraId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProbeDataRecord> getItemsForExtraId(long extraId) {
    final String _sql = "SELECT * From probe_data WHERE extraId = ? ORDER BY uid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes start at 1, matching the single ? in the query.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, extraId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
      final List<ProbeDataRecord> _result = new ArrayList<ProbeDataRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbeDataRecord _item;
        final byte[] _tmpData;
        _tmpData = _cursor.getBlob(_cursorIndexOfData);
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _item = new ProbeDataRecord(_tmpEventType,_tmpData,_tmpExtraId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getNumberOfRows() {
    final String _sql = "SELECT COUNT(uid) FROM probe_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT returns exactly one row; the fallback to 0 only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
