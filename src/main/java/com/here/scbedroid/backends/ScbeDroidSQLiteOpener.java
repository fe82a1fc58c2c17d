/*
 * ScbeDroidSQLiteOpener is a SQLCipher open helper for the encrypted database file
 * "scbeEncrypted", handing out one shared ISQLiteDatabase wrapper. getDB derives the key once,
 * moves any old unencrypted "scbe" database into the encrypted file, loads the native libraries,
 * and then points the wrapper at a readable or writable handle. onCreate defines the
 * ScbeDataObjects table, whose column order and names must match ScbeDataObject's cursor indices
 * and ContentValues keys, and the ScbeSyncRecords table.
 */
package com.here.scbedroid.backends;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import com.here.scbedroid.ScbeClient;

import java.io.File;
import java.io.IOException;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public abstract class ScbeDroidSQLiteOpener extends SQLiteOpenHelper {
	
	/**
	 * Calls forward to internal_DB, which getDB reassigns; every caller holding this wrapper uses
	 * whatever handle was opened last.
	 */
	public final class SQLiteDatabaseWrapper implements ISQLiteDatabase
	{
		public SQLiteDatabase internal_DB = null;
		
		@Override
		public void beginTransaction() { internal_DB.beginTransaction(); }

		@Override
		public void beginTransactionNonExclusive() {internal_DB.beginTransaction(); }

		@Override
		public void close() { internal_DB.isOpen(); }

		@Override
		public int delete(String table, String whereClause, String[] whereArgs)
		{ return internal_DB.delete(table, whereClause, whereArgs); }

		@Override
		public void endTransaction() { internal_DB.endTransaction(); }

		@Override
		public int getVersion() { return internal_DB.getVersion(); }

		@Override
		public long insert(String table, String nullColumnHack, ContentValues values)
		{ return internal_DB.insert(table, nullColumnHack, values); }

		@Override
		public long insertOrThrow(String table, String nullColumnHack, ContentValues values)
				throws SQLiteException { return internal_DB.insertOrThrow(table, nullColumnHack, values); }

		@Override
		public boolean isOpen() { return internal_DB.isOpen(); }

		@Override
		public Cursor rawQuery(String sql, String[] selectionArgs)
		{ return internal_DB.rawQuery(sql, selectionArgs); }

		@Override
		public void setTransactionSuccessful() { internal_DB.setTransactionSuccessful(); }

		@Override
		public int update(String table, ContentValues values, String whereClause, String[] whereArgs)
		{ return internal_DB.update(table, values, whereClause, whereArgs); }
	}
	
    public final class SQLiteException extends net.sqlcipher.database.SQLiteException{};

	
	public Context mContext = null;
	public SQLiteDatabaseWrapper mDb = null;
	/**
	 * Null until the first getDB call, which derives and keeps it for later calls.
	 */
	public String encryptionKey = null;
	
	public ScbeDroidSQLiteOpener(Context context, SQLiteDatabase.CursorFactory factory, int version) 
	{
		// The database name is fixed and the factory argument is not passed on; null is used
		// instead.
		super(context, "scbeEncrypted", null, version);
		mContext = context;
	}

	// Builds the database key from the production service URL and the device's Android ID
	public static String createEncryptionKey(Context context)
	{
		String key = null;
		String keySalt = null;
		try {
			// If the Android ID lookup fails, keySalt stays null and the key is built without it.
			keySalt = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		try {
		    // If building the service configuration throws, key stays null and null is returned;
		    // getDB then tries again on its next call.
		    key = "ScbeDroid" + HttpUrlConnectionWrapper.buildServiceConfiguration(ScbeClient.ScbeEnvironment.ExternalProductionEnvironment).ServiceUrl;
		    if (keySalt != null) key += keySalt;
		} catch (Exception e) {
		    e.printStackTrace();
		}
					
		return key;
	}
	
	// Exports an unencrypted database into the encrypted one and deletes the old file
	public static void migrateDatabase(Context context, String oldDatabase, String password) throws IOException
	{
		File oldDbFile = context.getDatabasePath(oldDatabase);
		// Once the old file is gone, later calls return here, so calling this on every open is
		// cheap. A failed export keeps the old file, and the next open tries again.
		if (!oldDbFile.exists()) return;
		boolean exported = false;
		try {
		    SQLiteDatabase.loadLibs(context);
		    // A null password falls back to the same derived key getDB uses, so the exported file
		    // opens with that key.
		    if (password == null) password = createEncryptionKey(context);

		    SQLiteDatabase unencryptedDB = SQLiteDatabase.openDatabase(oldDbFile.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READWRITE);

		    if (unencryptedDB != null)
		    {
		        // The new encrypted file is attached under the name encrypted, sqlcipher_export
		        // copies the schema and data into it, and it is detached before the source is
		        // closed.
		        String sql = String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';", context.getDatabasePath("scbeEncrypted"), password);
		        unencryptedDB.rawExecSQL(sql);
		        unencryptedDB.rawExecSQL("SELECT sqlcipher_export('encrypted')");
		        unencryptedDB.rawExecSQL("DETACH DATABASE encrypted;");

            // Copy the db version to the new DB.
            int version = unencryptedDB.getVersion();

            unencryptedDB.close();

            SQLiteDatabase encryptedDB = SQLiteDatabase.openDatabase(context.getDatabasePath("scbeEncrypted").getAbsolutePath(), password, null, SQLiteDatabase.OPEN_READWRITE);
            // Without the copied version the export would report version 0, and the helper would
            // run onCreate on a database whose tables already exist.
            encryptedDB.setVersion(version);
            encryptedDB.close();
            exported = true;
		    }
		} catch (Exception e) {
		    
		} finally
        {
		    // The old file is deleted only when every step above finished; any exception leaves it
		    // in place for the next attempt.
		    if (exported) oldDbFile.delete();
		}
	}
	
	public ISQLiteDatabase getDB(boolean overrideReadOnly, boolean forceWrite)
	{
		if (encryptionKey == null) encryptionKey = createEncryptionKey(mContext);
		try {
			// Migration runs on each call but returns at once after the old file is gone.
			migrateDatabase(mContext, "scbe", encryptionKey);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (mDb == null)
		{
			mDb = new SQLiteDatabaseWrapper();
			// Native libraries are loaded once, when the shared wrapper is first created.
			SQLiteDatabase.loadLibs(mContext);			
		}
		if (forceWrite)
		{
			// With forceWrite an open handle is reused; a new writable one is opened only when
			// none exists or it was closed.
			if (mDb.internal_DB == null || !mDb.internal_DB.isOpen())
			{
				mDb.internal_DB = this.getWritableDatabase(encryptionKey);
			}
			return mDb;
		}
		// Otherwise the handle is replaced on every call, choosing writable when overrideReadOnly
		// is set and readable when it is not.
		mDb.internal_DB = overrideReadOnly ? getWritableDatabase(encryptionKey) : getReadableDatabase(encryptionKey);
		return mDb;
	}

	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// ClientId is UNIQUE ON CONFLICT IGNORE, so inserting a row whose ClientId already exists
		// is skipped with no error, leaving the stored row unchanged.
		db.execSQL("CREATE TABLE ScbeDataObjects ("
				+ "LocalId INTEGER PRIMARY KEY ASC AUTOINCREMENT, "
				+ "CreatorId TEXT, "
				+ "Type TEXT, "
				+ "LocallyModified INTEGER, "
				+ "Id TEXT, "
				+ "ClientId TEXT UNIQUE ON CONFLICT IGNORE, "
				+ "Deleted INTEGER, "
				+ "Data TEXT, "
				+ "LocalCollectionId TEXT, "
				+ "LocalCollectionIdAdded TEXT, "
				+ "LocalCollectionIdRemoved TEXT"
				+") ;"
				);
		
		// Each sync record holds a LastSyncTime as TEXT for one CreatorId and Type pair.
		db.execSQL("CREATE TABLE ScbeSyncRecords ("
				+ "Id INTEGER PRIMARY KEY ASC AUTOINCREMENT, "
				+ "CreatorId TEXT, "
				+ "Type TEXT, "
				+ "LastSyncTime TEXT"
				+ ");"
				);
	}

	/**
	 * The body is empty, so raising the version leaves the schema unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
	}

}
