/*
 * Room's generated implementation of the probes database: it creates, drops, validates and clears
 * the three tables, and lazily builds one DAO instance per table type. createOpenHelper plugs a
 * RoomOpenHelper delegate into the SQLite open helper, so table creation, schema checks and
 * callback dispatch happen when the file is first opened. The column definitions here must stay in
 * step with the entity classes and their type converters. The identity hash written into
 * room_master_table must equal the first hash passed to RoomOpenHelper, or Room rejects the
 * database on open.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class ProbesDB_Impl extends ProbesDB {
  /**
   * Each DAO field is volatile so that the unlocked fast-path read in its accessor sees a fully
   * built instance published by another thread.
   */
  private volatile SensorsDataDao _sensorsDataDao;

  private volatile LocationDataDao _locationDataDao;

  private volatile ProbeExtraDao _probeExtraDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the @Database version. Room calls createAllTables for a new
    // file and validateMigration after migrating, then onOpen each time the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types follow the entity fields after conversion: the float list and recipient set
        // become TEXT, integral fields INTEGER and fractional location fields REAL. IF NOT EXISTS
        // keeps a repeated run from failing on tables that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sensors_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `values` TEXT NOT NULL, `sensorType` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `extraId` INTEGER NOT NULL, `recipients` TEXT NOT NULL, `accuracy` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations_data` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `altitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `bearing` REAL NOT NULL, `provider` TEXT NOT NULL, `speed` REAL NOT NULL, `time` INTEGER NOT NULL, `recipients` TEXT NOT NULL, `extraId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `probe_extras` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL, `deviceManufacturer` TEXT NOT NULL, `deviceModel` TEXT NOT NULL, `osVersion` TEXT NOT NULL)");
        // room_master_table holds the schema identity hash in one fixed-key row; INSERT OR REPLACE
        // overwrites that row instead of adding a second.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"55f02ce5d162b6462bc0cd18503b77df\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays and is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `sensors_data`");
        _db.execSQL("DROP TABLE IF EXISTS `locations_data`");
        _db.execSQL("DROP TABLE IF EXISTS `probe_extras`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder, such as the one RoomSupportSQLite
        // adds to capture the raw database; null means none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before user callbacks
        // run, so those callbacks see a database Room already tracks.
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
        // For each table the expected shape is rebuilt from column name, type, not-null flag and
        // primary-key position (1 for uid, 0 elsewhere), with no foreign keys or indices. It is
        // then compared with what TableInfo.read finds in the file.
        final HashMap<String, TableInfo.Column> _columnsSensorsData = new HashMap<String, TableInfo.Column>(7);
        _columnsSensorsData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsSensorsData.put("values", new TableInfo.Column("values", "TEXT", true, 0));
        _columnsSensorsData.put("sensorType", new TableInfo.Column("sensorType", "INTEGER", true, 0));
        _columnsSensorsData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsSensorsData.put("extraId", new TableInfo.Column("extraId", "INTEGER", true, 0));
        _columnsSensorsData.put("recipients", new TableInfo.Column("recipients", "TEXT", true, 0));
        _columnsSensorsData.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSensorsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSensorsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSensorsData = new TableInfo("sensors_data", _columnsSensorsData, _foreignKeysSensorsData, _indicesSensorsData);
        final TableInfo _existingSensorsData = TableInfo.read(_db, "sensors_data");
        // Any difference throws with both shapes in the message, so a migration that changed a
        // table wrongly stops the open. For example, sensors_data.accuracy found as REAL instead
        // of INTEGER would throw here.
        if (! _infoSensorsData.equals(_existingSensorsData)) {
          throw new IllegalStateException("Migration didn't properly handle sensors_data(com.here.mobility.sdk.core.probes.db.SensorDataRecord).\n"
                  + " Expected:\n" + _infoSensorsData + "\n"
                  + " Found:\n" + _existingSensorsData);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationsData = new HashMap<String, TableInfo.Column>(11);
        _columnsLocationsData.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsLocationsData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsLocationsData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsLocationsData.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0));
        // accuracy is REAL in locations_data but INTEGER in sensors_data, so each table's
        // definition must be edited separately.
        _columnsLocationsData.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0));
        _columnsLocationsData.put("bearing", new TableInfo.Column("bearing", "REAL", true, 0));
        _columnsLocationsData.put("provider", new TableInfo.Column("provider", "TEXT", true, 0));
        _columnsLocationsData.put("speed", new TableInfo.Column("speed", "REAL", true, 0));
        _columnsLocationsData.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsLocationsData.put("recipients", new TableInfo.Column("recipients", "TEXT", true, 0));
        _columnsLocationsData.put("extraId", new TableInfo.Column("extraId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationsData = new TableInfo("locations_data", _columnsLocationsData, _foreignKeysLocationsData, _indicesLocationsData);
        final TableInfo _existingLocationsData = TableInfo.read(_db, "locations_data");
        if (! _infoLocationsData.equals(_existingLocationsData)) {
          throw new IllegalStateException("Migration didn't properly handle locations_data(com.here.mobility.sdk.core.probes.db.LocationDataRecord).\n"
                  + " Expected:\n" + _infoLocationsData + "\n"
                  + " Found:\n" + _existingLocationsData);
        }
        final HashMap<String, TableInfo.Column> _columnsProbeExtras = new HashMap<String, TableInfo.Column>(7);
        _columnsProbeExtras.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsProbeExtras.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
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
          throw new IllegalStateException("Migration didn't properly handle probe_extras(com.here.mobility.sdk.core.probes.db.ProbeExtraRecord).\n"
                  + " Expected:\n" + _infoProbeExtras + "\n"
                  + " Found:\n" + _existingProbeExtras);
        }
      }
    }, "55f02ce5d162b6462bc0cd18503b77df", "4674c22fa59087d24b438e29560ea314");
    // The helper reuses the file name from the Room configuration and routes every lifecycle event
    // through the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration chooses the concrete SQLite open helper. Creating it does
    // not open the file; that happens on first database access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Lists the tables Room watches, so observers of any of them are notified after writes.
    return new InvalidationTracker(this, "sensors_data","locations_data","probe_extras");
  }

  @Override
  public final void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sensors_data`");
      _db.execSQL("DELETE FROM `locations_data`");
      _db.execSQL("DELETE FROM `probe_extras`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup runs even if a delete throws. The transaction is ended first, then a full WAL
      // checkpoint copies the log into the main file. Its cursor is closed at once because only
      // the side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open, for example when this was called inside another Room
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  final SensorsDataDao sensorsDao() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the second check
    // under the lock stops two threads from each building a DAO, so at most one instance exists
    // per database.
    if (_sensorsDataDao != null) {
      return _sensorsDataDao;
    } else {
      synchronized(this) {
        if(_sensorsDataDao == null) {
          _sensorsDataDao = new SensorsDataDao_Impl(this);
        }
        return _sensorsDataDao;
      }
    }
  }

  @Override
  final LocationDataDao locationDataDao() {
    // Same double-checked creation as sensorsDao, guarded by the same lock on this database.
    if (_locationDataDao != null) {
      return _locationDataDao;
    } else {
      synchronized(this) {
        if(_locationDataDao == null) {
          _locationDataDao = new LocationDataDao_Impl(this);
        }
        return _locationDataDao;
      }
    }
  }

  @Override
  public final ProbeExtraDao probeExtrasDao() {
    // Same double-checked creation; this accessor is public because ProbesDB declares
    // probeExtrasDao public, while the other two are package-private.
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
