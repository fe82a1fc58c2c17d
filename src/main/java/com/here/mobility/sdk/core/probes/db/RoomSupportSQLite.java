/*
 * Builds a Room database and keeps the raw SupportSQLiteDatabase that Room passes to its create
 * and open callbacks, so code needing the low-level handle or the database file can reach them.
 */
package com.here.mobility.sdk.core.probes.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;

/**
 * Wrapper class to pass the {@link #getInternalDb()} to contexts expecting
 * the {@link SupportSQLiteDatabase}.
 */
public class RoomSupportSQLite<T extends RoomDatabase> {

  @NonNull
  public T db;

  @Nullable
  private SupportSQLiteDatabase internalDb;

  /**
   * The callback is added before build, so internalDb is set the first time Room creates or opens
   * the file, not during construction.
   */
  public RoomSupportSQLite(@NonNull RoomDatabase.Builder<T> builder) {
    this.db = builder.addCallback(new RoomDatabase.Callback(){
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        super.onCreate(db);
        internalDb = db;
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        super.onOpen(db);
        internalDb = db;
      }
    }).build();
  }

  @Nullable
  public SupportSQLiteDatabase getInternalDb() {
    // Room opens the file lazily, so compiling any statement forces the open, which fires onOpen
    // and fills internalDb.
    if (internalDb == null) {
      // Just to give a chance to have `onCreate` called.
      db.compileStatement("PRAGMA user_version;");
    }
    return internalDb;
  }

  @Nullable
  File getDbFile() {
    SupportSQLiteDatabase db = getInternalDb();
    // Null only when no raw database could be obtained; otherwise the path SQLite reports for the
    // open file.
    if (db != null) return new File(db.getPath());
    return null;
  }
}
