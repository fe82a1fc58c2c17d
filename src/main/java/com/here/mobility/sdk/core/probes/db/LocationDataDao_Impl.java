/*
 * Room data access for the locations_data table, which holds location fixes, each tagged with a
 * set of recipients and an extraId. The constructor builds an insertion adapter and a uid-based
 * deletion adapter once, and every write method reuses them inside its own transaction on the
 * shared database. The read methods run SQL through pooled RoomSQLiteQuery objects and rebuild one
 * LocationDataRecord per cursor row. The recipients column passes through the same string
 * converter when it is written and when it is read. The uid is copied onto each record after
 * construction, so later deletes can match those records by uid.
 */
package com.here.mobility.sdk.core.probes.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class LocationDataDao_Impl implements LocationDataDao {
  /**
   * Shared by every method, both to open transactions and to run queries, so all reads and writes
   * go to the same database.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once here and reused by insert and insertAll, which only differ in passing one record
   * or a collection.
   */
  private final EntityInsertionAdapter<LocationDataRecord> __insertionAdapterOfLocationDataRecord;

  private final EntityDeletionOrUpdateAdapter<LocationDataRecord> __deletionAdapterOfLocationDataRecord;

  public LocationDataDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfLocationDataRecord = new EntityInsertionAdapter<LocationDataRecord>(db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so SQLite assigns a fresh key: a new record with uid
        // 0 gets the next key, while a record with uid 5 is stored under 5. If uid 5 already
        // exists, OR ABORT fails the statement with a constraint error.
        return "INSERT OR ABORT INTO `locations_data`(`uid`,`longitude`,`latitude`,`altitude`,`accuracy`,`bearing`,`provider`,`speed`,`time`,`recipients`,`extraId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationDataRecord value) {
        // Bind positions 1 to 11 must follow the column list in createQuery exactly; reordering
        // either side stores values in the wrong columns.
        stmt.bindLong(1, value.uid);
        stmt.bindDouble(2, value.longitude);
        stmt.bindDouble(3, value.latitude);
        stmt.bindDouble(4, value.altitude);
        stmt.bindDouble(5, value.accuracy);
        stmt.bindDouble(6, value.bearing);
        // A null provider is written as SQL NULL rather than passed to bindString.
        if (value.provider == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.provider);
        }
        stmt.bindDouble(8, value.speed);
        stmt.bindLong(9, value.time);
        final String _tmp;
        // The recipients set is flattened to one string by the converter; the read methods turn it
        // back with the matching toSet call. A null result is stored as NULL.
        _tmp = SensorDataTypeConverters.RecipientSetTypeConverter.toString(value.recipients);
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.extraId);
      }
    };
    // Matches rows by uid only, so the other fields of the passed record play no part in the
    // delete.
    this.__deletionAdapterOfLocationDataRecord = new EntityDeletionOrUpdateAdapter<LocationDataRecord>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locations_data` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationDataRecord value) {
        stmt.bindLong(1, value.uid);
      }
    };
  }

  @Override
  public void insert(LocationDataRecord location) {
    // The insert commits only when setTransactionSuccessful is reached; if it throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationDataRecord.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(Collection<LocationDataRecord> locations) {
    __db.beginTransaction();
    try {
      // The whole collection shares one transaction, so a failure on any row, such as a duplicate
      // uid, rolls back every row of the batch. An empty collection commits nothing.
      __insertionAdapterOfLocationDataRecord.insert(locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(List<LocationDataRecord> users) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE for each record and adds up the affected row counts.
      // Passing 3 records where one uid is already gone returns 2, and a record still holding uid
      // 0 matches no row.
      _total +=__deletionAdapterOfLocationDataRecord.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _total;
  }

  @Override
  public List<LocationDataRecord> getAll() {
    // There is no ORDER BY, so the order of the rows is whatever SQLite returns.
    final String _sql = "SELECT * FROM locations_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once per query instead of once per row; a missing column
      // throws here, before any row is read.
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfBearing = _cursor.getColumnIndexOrThrow("bearing");
      final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfRecipients = _cursor.getColumnIndexOrThrow("recipients");
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      // The cursor's row count presizes the list, so it does not grow while rows are added.
      final List<LocationDataRecord> _result = new ArrayList<LocationDataRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationDataRecord _item;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final float _tmpBearing;
        _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final Set<Recipient> _tmpRecipients;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRecipients);
        // The same converter that wrote the string in bind rebuilds the Set here.
        _tmpRecipients = SensorDataTypeConverters.RecipientSetTypeConverter.toSet(_tmp);
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        // The constructor takes no uid, so the key is assigned right after. Without it every
        // loaded record would keep uid 0 and could not be deleted by uid.
        _item = new LocationDataRecord(_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpAccuracy,_tmpBearing,_tmpProvider,_tmpSpeed,_tmpTime,_tmpRecipients,_tmpExtraId);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.uid = _tmpUid;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally happens even when reading a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocationDataRecord> getFirst(int itemsMaxCount) {
    // Returns the oldest rows by uid first. With uids 1 to 5 and itemsMaxCount 3, it returns 1, 2
    // and 3. A count of 0 gives an empty list, and a negative count means no limit to SQLite, so
    // all rows come back.
    final String _sql = "SELECT * FROM locations_data  ORDER BY uid ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a parameter instead of being built into the SQL text.
    _statement.bindLong(_argIndex, itemsMaxCount);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfBearing = _cursor.getColumnIndexOrThrow("bearing");
      final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfRecipients = _cursor.getColumnIndexOrThrow("recipients");
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      final List<LocationDataRecord> _result = new ArrayList<LocationDataRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationDataRecord _item;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final float _tmpBearing;
        _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final Set<Recipient> _tmpRecipients;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRecipients);
        _tmpRecipients = SensorDataTypeConverters.RecipientSetTypeConverter.toSet(_tmp);
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        _item = new LocationDataRecord(_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpAccuracy,_tmpBearing,_tmpProvider,_tmpSpeed,_tmpTime,_tmpRecipients,_tmpExtraId);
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
    // Each row receives a uid on insert, so counting uid gives the number of stored rows.
    final String _sql = "SELECT COUNT(uid) FROM locations_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate query yields one row; the else branch only guards the cursor and falls back
      // to 0.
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

  @Override
  public List<LocationDataRecord> getItemsForExtraId(long extraId) {
    // Only rows whose extraId equals the argument are returned, oldest uid first; no match gives
    // an empty list.
    final String _sql = "SELECT * From locations_data WHERE extraId = ? ORDER BY uid ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, extraId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfAltitude = _cursor.getColumnIndexOrThrow("altitude");
      final int _cursorIndexOfAccuracy = _cursor.getColumnIndexOrThrow("accuracy");
      final int _cursorIndexOfBearing = _cursor.getColumnIndexOrThrow("bearing");
      final int _cursorIndexOfProvider = _cursor.getColumnIndexOrThrow("provider");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfRecipients = _cursor.getColumnIndexOrThrow("recipients");
      final int _cursorIndexOfExtraId = _cursor.getColumnIndexOrThrow("extraId");
      final List<LocationDataRecord> _result = new ArrayList<LocationDataRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocationDataRecord _item;
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpAltitude;
        _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        final float _tmpAccuracy;
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final float _tmpBearing;
        _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
        final String _tmpProvider;
        _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final Set<Recipient> _tmpRecipients;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfRecipients);
        _tmpRecipients = SensorDataTypeConverters.RecipientSetTypeConverter.toSet(_tmp);
        final long _tmpExtraId;
        _tmpExtraId = _cursor.getLong(_cursorIndexOfExtraId);
        _item = new LocationDataRecord(_tmpLongitude,_tmpLatitude,_tmpAltitude,_tmpAccuracy,_tmpBearing,_tmpProvider,_tmpSpeed,_tmpTime,_tmpRecipients,_tmpExtraId);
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
