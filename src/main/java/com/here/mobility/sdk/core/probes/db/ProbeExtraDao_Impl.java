/*
 * Room data access for the probe_extras table, which stores per-batch device and user strings. The
 * constructor builds an insertion adapter and a reusable delete statement once, and insert and
 * delete each run in their own transaction on the shared database. insert returns the new row key.
 * The reads rebuild ProbeExtraRecord objects from cursor rows and set uid afterwards, and getLast
 * returns the row with the highest uid, or null.
 */
package com.here.mobility.sdk.core.probes.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ProbeExtraDao_Impl implements ProbeExtraDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; it differs from a plain insert only in returning the row key.
   */
  private final EntityInsertionAdapter<ProbeExtraRecord> __insertionAdapterOfProbeExtraRecord;

  /**
   * A single delete statement reused across calls, taken with acquire and given back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProbeExtraDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfProbeExtraRecord = new EntityInsertionAdapter<ProbeExtraRecord>(db) {
      @Override
      public String createQuery() {
        // nullif maps uid 0 to NULL, so a new record receives the next key; a nonzero uid that
        // already exists aborts the insert.
        return "INSERT OR ABORT INTO `probe_extras`(`uid`,`userId`,`deviceId`,`sdkVersion`,`deviceManufacturer`,`deviceModel`,`osVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbeExtraRecord value) {
        // Positions 1 to 7 must follow the column order listed in createQuery.
        stmt.bindLong(1, value.uid);
        // Each string field is written as SQL NULL when it is null.
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }
        if (value.deviceId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.deviceId);
        }
        if (value.sdkVersion == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sdkVersion);
        }
        if (value.deviceManufacturer == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.deviceManufacturer);
        }
        if (value.deviceModel == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.deviceModel);
        }
        if (value.osVersion == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.osVersion);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM probe_extras WHERE uid == ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(ProbeExtraRecord item) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid SQLite assigned, which becomes the returned key.
      long _result = __insertionAdapterOfProbeExtraRecord.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(long uid) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, uid);
      // Returns the number of rows removed, 0 when no row has that uid.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<ProbeExtraRecord> getAll() {
    final String _sql = "SELECT * FROM probe_extras";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdkVersion");
      final int _cursorIndexOfDeviceManufacturer = _cursor.getColumnIndexOrThrow("deviceManufacturer");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("deviceModel");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("osVersion");
      // The row count presizes the list, so it does not grow while rows are added.
      final List<ProbeExtraRecord> _result = new ArrayList<ProbeExtraRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbeExtraRecord _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpSdkVersion;
        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        final String _tmpDeviceManufacturer;
        _tmpDeviceManufacturer = _cursor.getString(_cursorIndexOfDeviceManufacturer);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpOsVersion;
        _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        // The constructor has no uid parameter, so the key read from the cursor is assigned next.
        _item = new ProbeExtraRecord(_tmpUserId,_tmpDeviceId,_tmpSdkVersion,_tmpDeviceManufacturer,_tmpDeviceModel,_tmpOsVersion);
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
  public ProbeExtraRecord getLast() {
    // Sorting by uid in descending order and limiting to one row picks the most recently inserted
    // key.
    final String _sql = "SELECT * FROM probe_extras ORDER BY uid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdkVersion");
      final int _cursorIndexOfDeviceManufacturer = _cursor.getColumnIndexOrThrow("deviceManufacturer");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("deviceModel");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("osVersion");
      final ProbeExtraRecord _result;
      // If the table is empty, moveToFirst is false and the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpSdkVersion;
        _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
        final String _tmpDeviceManufacturer;
        _tmpDeviceManufacturer = _cursor.getString(_cursorIndexOfDeviceManufacturer);
        final String _tmpDeviceModel;
        _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
        final String _tmpOsVersion;
        _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
        _result = new ProbeExtraRecord(_tmpUserId,_tmpDeviceId,_tmpSdkVersion,_tmpDeviceManufacturer,_tmpDeviceModel,_tmpOsVersion);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.uid = _tmpUid;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
