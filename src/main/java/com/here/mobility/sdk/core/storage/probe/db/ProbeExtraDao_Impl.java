/*
 * Implements ProbeExtraDao over a RoomDatabase for the probe_extras table, one row of device and
 * SDK details per extra id. Insert and delete run in transactions and return the new row id or the
 * number of deleted rows. Reads map cursor rows into ProbeExtraRecord, set uid after construction,
 * and release the cursor and query in finally blocks. getLast forwards to getLastProbeExtra, so
 * both share one query and one mapping.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.here.mobility.sdk.core.storage.db.BaseExtraRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ProbeExtraDao_Impl implements ProbeExtraDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfProbeExtraRecord;

  /**
   * One compiled delete statement reused across calls; each use must pair acquire with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public ProbeExtraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProbeExtraRecord = new EntityInsertionAdapter<ProbeExtraRecord>(__db) {
      @Override
      public String createQuery() {
        // As in the data table, nullif turns a uid of 0 into NULL, so a new record is not stored
        // under key 0.
        return "INSERT OR ABORT INTO `probe_extras`(`uid`,`deviceId`,`sdkVersion`,`deviceManufacturer`,`deviceModel`,`osVersion`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProbeExtraRecord value) {
        // Bind indexes follow the column list above: uid, deviceId, sdkVersion,
        // deviceManufacturer, deviceModel, osVersion.
        stmt.bindLong(1, value.uid);
        // Each nullable text field is bound as SQL NULL when absent, since bindString would not
        // accept null.
        if (value.deviceId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceId);
        }
        if (value.sdkVersion == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sdkVersion);
        }
        if (value.deviceManufacturer == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.deviceManufacturer);
        }
        if (value.deviceModel == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.deviceModel);
        }
        if (value.osVersion == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.osVersion);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM probe_extras WHERE uid == ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(ProbeExtraRecord extra) {
    __db.beginTransaction();
    try {
      // The returned row id becomes the extra id that probe_data rows reference through extraId.
      long _result = __insertionAdapterOfProbeExtraRecord.insertAndReturnId(extra);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(long extraId) {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, extraId);
      // Returns 1 when a row had this uid and 0 when none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ProbeExtraRecord getLastProbeExtra() {
    final String _sql = "SELECT * FROM probe_extras ORDER BY uid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdkVersion");
      final int _cursorIndexOfDeviceManufacturer = _cursor.getColumnIndexOrThrow("deviceManufacturer");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("deviceModel");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("osVersion");
      final ProbeExtraRecord _result;
      // moveToFirst is false on an empty table, which makes the method return null.
      if(_cursor.moveToFirst()) {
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
        // uid is not a constructor argument, so it is copied in after construction.
        _result = new ProbeExtraRecord(_tmpDeviceId,_tmpSdkVersion,_tmpDeviceManufacturer,_tmpDeviceModel,_tmpOsVersion);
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

  @Override
  public BaseExtraRecord getLast() {
    // Returns the same record as getLastProbeExtra, widened to the base type for ExtrasDao
    // callers.
    return getLastProbeExtra();
  }

  @Override
  public List<ProbeExtraRecord> getAll() {
    final String _sql = "SELECT * FROM probe_extras";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfSdkVersion = _cursor.getColumnIndexOrThrow("sdkVersion");
      final int _cursorIndexOfDeviceManufacturer = _cursor.getColumnIndexOrThrow("deviceManufacturer");
      final int _cursorIndexOfDeviceModel = _cursor.getColumnIndexOrThrow("deviceModel");
      final int _cursorIndexOfOsVersion = _cursor.getColumnIndexOrThrow("osVersion");
      // The query has no ORDER BY, so row order is whatever SQLite returns.
      final List<ProbeExtraRecord> _result = new ArrayList<ProbeExtraRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProbeExtraRecord _item;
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
        _item = new ProbeExtraRecord(_tmpDeviceId,_tmpSdkVersion,_tmpDeviceManufacturer,_tmpDeviceModel,_tmpOsVersion);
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
}
