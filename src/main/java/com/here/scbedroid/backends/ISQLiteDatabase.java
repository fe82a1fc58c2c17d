/*
 * Declares the SQLite database operations the backend uses behind one interface: transactions,
 * inserts, updates, deletes, raw queries, the schema version and the open state. insertOrThrow
 * reports failure through ScbeDroidSQLiteOpener.SQLiteException rather than through its return
 * value.
 */
package com.here.scbedroid.backends;

import android.content.ContentValues;
import android.database.Cursor;

public interface ISQLiteDatabase {
    void beginTransaction();

    void beginTransactionNonExclusive();

    void close();

    int delete(String table, String whereClause, String[] whereArgs);

    void endTransaction();

    int getVersion();

    long insert(String table, String nullColumnHack, ContentValues values);

    long insertOrThrow(String table, String nullColumnHack, ContentValues values) throws ScbeDroidSQLiteOpener.SQLiteException;

    boolean isOpen();

    Cursor rawQuery(String sql, String[] selectionArgs);

    void setTransactionSuccessful();

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);
}
