/*
 * Room implementation of ProbesDB. createOpenHelper supplies a delegate that creates and drops the
 * two tables, checks their schema after a migration, and stores the open database before the
 * invalidation tracker starts. clearAllTables empties both tables in one transaction, then
 * checkpoints and compacts the file. The two DAOs are created lazily, once each, and kept in
 * volatile fields shared across threads.
 */
package com.here.mobility.sdk.core.storage.probe.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("all")
public final class ProbesDB_Impl extends ProbesDB {
  /**
   * Volatile so that the unlocked null check in probeDataDao sees a fully built DAO published by
   * another thread.
   */
  public volatile ProbeDataDao _probeDataDao;

  public volatile ProbeExtraDao _probeExtraDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 1 must equal the @Database version. Room compares the first hash with
    // the identity_hash stored in room_master_table to detect a schema that does not match this
    // code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability must match the TableInfo expectations in
        // validateMigration, or opening after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `probe_data` (`data` BLOB, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `extraId` INTEGER NOT NULL, `eventType` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `probe_extras` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `deviceManufacturer` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `osVersion` TEXT NOT NULL)");
        // Room keeps a single row with id 42 holding the schema identity hash. INSERT OR REPLACE
        // overwrites it, so the table never holds more than that row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4d64cadfbda315e111c3203e34464c7f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `probe_data`");
        _db.execSQL("DROP TABLE IF EXISTS `probe_extras`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, so it is checked before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be assigned before the invalidation tracker is initialised and before
        // the user callbacks run, so both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the SQL type, a not-null flag and the primary key position.
        // Here only uid has position 1 and the other columns have 0.
        final HashMap<String, TableInfo.Column> _columnsProbeData = new HashMap<String, TableInfo.Column>(4);
        _columnsProbeData.put("data", new TableInfo.Column("data", "BLOB", false, 0));
        _columnsProbeData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsProbeData.put("extraId", new TableInfo.Column("extraId", "INTEGER", true, 0));
        _columnsProbeData.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0));
        // No foreign keys or indices are expected, so a migration that adds any fails the
        // comparison below.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProbeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProbeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProbeData = new TableInfo("probe_data", _columnsProbeData, _foreignKeysProbeData, _indicesProbeData);
        final TableInfo _existingProbeData = TableInfo.read(_db, "probe_data");
        // Any difference, such as a column left nullable, throws and stops the database from
        // opening. The message shows the expected and the found schema.
        if (! _infoProbeData.equals(_existingProbeData)) {
          throw new IllegalStateException("Migration didn't properly handle probe_data(com.here.mobility.sdk.core.storage.probe.db.ProbeDataRecord).\n"
                  + " Expected:\n" + _infoProbeData + "\n"
                  + " Found:\n" + _existingProbeData);
        }
        // The same check for the extras table, with its six columns including the uid key.
        final HashMap<String, TableInfo.Column> _columnsProbeExtras = new HashMap<String, TableInfo.Column>(6);
        _columnsProbeExtras.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsProbeExtras.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0));
        _columnsProbeExtras.put("sdkVersion", new TableInfo.Column("sdkVersion", "TEXT", true, 0));
        _columnsProbeExtras.put("deviceManufacturer", new TableInfo.Column("deviceManufacturer", "TEXT", true, 0));
        _columnsProbeExtras.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", true, 0));
        _columnsProbeExtras.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProbeExtras = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProbeExtras = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProbeExtras = new TableInfo("probe_extras", _columnsProbeExtras, _foreignKeysProbeExtras, _indicesProbeExtras);
        final TableInfo _existingProbeExtras = TableInfo.read(_db, "probe_extras");
        if (! _infoProbeExtras.equals(_existingProbeExtras)) {
          throw new IllegalStateException("Migration didn't properly handle probe_extras(com.here.mobility.sdk.core.storage.probe.db.ProbeExtraRecord).\n"
                  + " Expected:\n" + _infoProbeExtras + "\n"
                  + " Found:\n" + _existingProbeExtras);
        }
      }
    }, "4d64cadfbda315e111c3203e34464c7f", "d33947cc25dd9b809b3654ad1eda5eb4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Watches both tables, so observers are told when either table changes.
    return new InvalidationTracker(this, "probe_data","probe_extras");
  }

  @Override
  public void clearAllTables() {
    // Fails if called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `probe_data`");
      _db.execSQL("DELETE FROM `probe_extras`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed.
      super.endTransaction();
      // The FULL checkpoint writes the write-ahead log back into the main file before it is
      // compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProbeDataDao probeDataDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check under the lock keeps two threads from creating two DAOs.
    if (_probeDataDao != null) {
      return _probeDataDao;
    } else {
      synchronized(this) {
        if(_probeDataDao == null) {
          _probeDataDao = new ProbeDataDao_Impl(this);
        }
        return _probeDataDao;
      }
    }
  }

  @Override
  public ProbeExtraDao probeExtrasDao() {
    // Same lazy, locked, single creation as probeDataDao, but for the extras DAO.
    if (_probeExtraDao != null) {
      return _probeExtraDao;
    } else {
      synchronized(this) {
        if(_probeExtraDao == null) {
          _probeExtraDao = new ProbeExtraDao_Impl(this);
        }
        return _probeExtraDao;
      }
    }
  }
}
