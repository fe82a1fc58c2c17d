/*
 * Declares the Room database that keeps sensor readings, location readings and probe extras in one
 * SQLite file, and pairs the sensor and location DAOs with their record converters as ready-made
 * event items. Instances come from newInstance, which wraps the Room builder so the raw SQLite
 * handle can be reached as well.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.probes.LocationEvent;
import com.here.mobility.sdk.core.probes.ProbeSensorEvent;

@Database(entities = { SensorDataRecord.class, LocationDataRecord.class,
    ProbeExtraRecord.class }, version = 1)
@TypeConverters({ SensorDataTypeConverters.FloatListConverter.class,
    SensorDataTypeConverters.RecipientSetTypeConverter.class })
public abstract class ProbesDB extends RoomDatabase {

  @NonNull
  private static final String DB_NAME = "sensors-db";
  @NonNull
  public final DbEventItem<ProbeSensorEvent, SensorDataRecord> sensorDbEventItem;
  @NonNull
  public final DbEventItem<LocationEvent, LocationDataRecord> locationDbEventItem;

  // This runs while the Room-generated subclass is being constructed, so the DAO accessors are
  // called before that subclass's constructor body; the generated accessors only create a DAO
  // bound to this database.
  public ProbesDB() {
    this.sensorDbEventItem = new DbEventItem<>(sensorsDao(), new SensorDataRecordConverter());
    this.locationDbEventItem = new DbEventItem<>(locationDataDao(), new LocationDataRecordConverter());
  }

  // DB_NAME is the file name Room uses; the wrapper adds its callback and then builds the
  // database.
  @NonNull
  public static RoomSupportSQLite<ProbesDB> newInstance(@NonNull final AppContext context) {
    return new RoomSupportSQLite<>(
        Room.databaseBuilder(context.getContext(), ProbesDB.class, DB_NAME)
    );
  }

  @NonNull
  abstract SensorsDataDao sensorsDao();

  @NonNull
  abstract LocationDataDao locationDataDao();

  @NonNull
  public abstract ProbeExtraDao probeExtrasDao();
}
