package com.here.scbedroid.backends;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import com.here.scbedroid.ScbeClient;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * This implements a local storage simple native SQLite with Java API using the ScbeDroidSQLiteOpener/SQLiteDatabase
 * for storing the Android SCBE client's data locally.
 *
 */
@SuppressWarnings("DuplicateThrows")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class LocalStorageSQLite extends ScbeDroidSQLiteOpener {
    /**
     * The constant names are used through toString() as table names in SQL, so they must match the
     * names in the CREATE TABLE statements.
     */
    public enum ScbeSQLiteTables { ScbeDataObjects, ScbeSyncRecords }

    /**
     * ClientId is UNIQUE ON CONFLICT IGNORE, so SQLite skips an insert whose ClientId already
     * exists without raising an error, and insertOrThrow does not throw for it. Because
     * normalizeFields stores a missing ClientId as '' rather than NULL, at most one row with an
     * empty ClientId is kept.
     */
    public static final String SDO_TABLE_CREATE =
            "CREATE TABLE ScbeDataObjects (LocalId INTEGER PRIMARY KEY ASC AUTOINCREMENT, CreatorId TEXT," +
            " Type TEXT, LocallyModified" + " INTEGER, Id TEXT, ClientId TEXT UNIQUE ON CONFLICT IGNORE," +
            " Deleted INTEGER, Data TEXT, LocalCollectionId TEXT, LocalCollectionIdAdded TEXT, LocalCollectionIdRemoved " +
                    "TEXT) ;";

    public static final String SSR_TABLE_CREATE =
			"CREATE TABLE ScbeSyncRecords (Id INTEGER PRIMARY KEY ASC AUTOINCREMENT, CreatorId TEXT, Type TEXT, " +
            "LastSyncTime TEXT);";

    /**
     * When false, every public method closes the database it used before returning, unless another
     * reader still holds it. When true, the handle stays in database until cleanUp.
     */
    public boolean persistentConnection = false;

    /**
     * When true, every lock and unlock call does nothing. Change this only while no thread holds
     * the lock. Otherwise the unlock for a lock taken before the change is skipped, or an unlock
     * without a prior lock throws IllegalMonitorStateException.
     */
    public boolean locksDisabled = false;

    // database connection kept open when persistentConnection is set
    public ISQLiteDatabase database = null;

    /**
     * The lock is reentrant, so a thread holding the write lock may take it again, as
     * updateLastSyncTime does through insertLastSyncTime. Each lock call needs exactly one
     * matching unlock.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Takes the Android Context in which this object is created and will operate.
	 * @param context the Android Context attached to this local storage instance
     * @param persistentConnection whether to keep the database open between accesses
     */
    @SuppressWarnings("WeakerAccess")
    public LocalStorageSQLite(Context context, boolean persistentConnection) {
        // The schema version is 1.
        super(context, null, 1);
        this.persistentConnection = persistentConnection;
    }

    public LocalStorageSQLite(Context context) {  // default
        this(context, false);
    }

    @Override
    public void close() {
        cleanUp();
    }

    public void cleanUp() {
        // In transient mode each method has already closed its own handle, so only the kept
        // connection needs closing.
        if (persistentConnection) {
            if (database != null && database.isOpen()) {
                database.close();
                // The field is cleared so the closed handle is not kept.
                database = null;
            }
        }  // else already closed by last call into this
    }

    public final void lockRead() {
        if (!this.locksDisabled) {
            lock.readLock().lock();
        }
    }

    public final void unlockRead() {
        if (!this.locksDisabled) {
            lock.readLock().unlock();
        }
    }

    public final void lockWrite() {
        if (!this.locksDisabled) {
            lock.writeLock().lock();
        }
    }

    public final void unlockWrite() {
        if (!this.locksDisabled) {
            lock.writeLock().unlock();
        }
    }

    /**
     * This does nothing in persistent mode. It accepts null so finally blocks can call it after
     * getDB has failed.
     */
    public final void closeIfTransient(ISQLiteDatabase db) {
        // The helper hands the same handle to concurrent readers, so it is left open while
        // another reader still holds the read lock.
        if (!persistentConnection && db != null && db.isOpen() && lock.getReadLockCount() <= 1) {
            db.close();
        }
    }

    public ISQLiteDatabase getDB(boolean transactive) {
        return getDB(transactive, this.persistentConnection);
    }

    /**
     * Every query treats CreatorId = '' as "no creator", and other columns are compared against
     * ''. A NULL would match neither `= ''` nor `<> ''`, so null is stored as "". This changes the
     * caller's object in place.
     */
    public void normalizeFields(ScbeDataObject dobj) {
		// replace null or empty string fields with empty strings
		if (dobj.creatorId == null || dobj.creatorId.length() == 0) {
			dobj.creatorId = "";
		}
		if (dobj.type == null || dobj.type.length() == 0) {
			dobj.type = "";
		}
		if (dobj.id == null || dobj.id.length() == 0) {
			dobj.id = "";
		}
		if (dobj.clientId == null || dobj.clientId.length() == 0) {
			dobj.clientId = "";
		}
		if (dobj.data == null || dobj.data.length() == 0) {
			dobj.data = "";
		}
		if (dobj.localCollectionId == null || dobj.localCollectionId.length() == 0) {
			dobj.localCollectionId = "";
		}
		if (dobj.localCollectionIdAdded == null || dobj.localCollectionIdAdded.length() == 0) {
			dobj.localCollectionIdAdded = "";
		}
		if (dobj.localCollectionIdRemoved == null || dobj.localCollectionIdRemoved.length() == 0) {
			dobj.localCollectionIdRemoved = "";
		}
    }

    public final void insertObject(ScbeDataObject dobj, ISQLiteDatabase db) {
		normalizeFields(dobj);
        ContentValues values = dobj.createContentValues(true);
        // The new row id is cast to int, so ids beyond Integer.MAX_VALUE would wrap. The caller
        // must hold the write lock and pass an open database.
        dobj.localId = (int)db.insertOrThrow(
                LocalStorageSQLite.ScbeSQLiteTables.ScbeDataObjects.toString(),
                null,
                values
        );
    }

    public final void updateObject(ScbeDataObject dobj, ISQLiteDatabase db) {
		normalizeFields(dobj);
        // the record is matched by its LocalId
        ContentValues values = dobj.createContentValues(false);
        // The row is matched by LocalId only, so dobj must carry an id set by insertObject or read
        // from a row. An id with no row updates nothing and raises no error.
        final String[] whereValues = { String.valueOf(dobj.localId) };
        db.update(
                ScbeSQLiteTables.ScbeDataObjects.toString(),  // table
                values,
                "LocalId = ?",
                whereValues);
    }

    /**
     * Inserts a <code>List</code> of ScbeDataObjects in a single transaction.
     * @param sdos the list of <code>ScbeDataObject</code> instances to insert.
     * @throws SQLiteException in event of database errors
     */
    public void insertList(final List<ScbeDataObject> sdos) {
        // The lock is taken before try, so a failure in lockWrite leaves the finally block nothing
        // to release.
        this.lockWrite();
        ISQLiteDatabase db = null;
        try {
            db = getDB(true);
            if (locksDisabled) {
                // beginTransaction takes an EXCLUSIVE SQLite lock. The non-exclusive form uses
                // IMMEDIATE mode, which still shuts out other writers but lets readers continue.
                db.beginTransactionNonExclusive();  // without the Java locks a non-exclusive transaction is used
            } else {
                db.beginTransaction();
            }
            // An empty list still commits an empty transaction.
            if (sdos.size() > 0) {
                for (ScbeDataObject dobj : sdos) {
                    insertObject(dobj, db);
                }
            }
            // This is reached only if every insert succeeded. If one throws, endTransaction in the
            // finally block rolls back the whole list, so the inserts are all-or-nothing.
            db.setTransactionSuccessful();
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "insertList", se);
            throw se;
        } finally {
            // endTransaction needs the database still open, so it must run before
            // closeIfTransient. The null check covers getDB having thrown.
            if (db != null && db.isOpen()) {
                db.endTransaction();
            }
            closeIfTransient(db);
            this.unlockWrite();
        }
    }

    /**
     * Inserts a ScbeDataObject.
     * @param sdo the  <code>ScbeDataObject</code> to insert.
     * @throws SQLiteException in event of database errors
     */
    public void insertOne(ScbeDataObject sdo) {
        this.lockWrite();
        ISQLiteDatabase db = null;
        try {
            db = getDB(true);
            insertObject(sdo, db);
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "insertOne", se);
            throw se;
        } finally {
            closeIfTransient(db);
            this.unlockWrite();
        }
    }

    /**
     * Retrieves all ScbeDataObjects of a type. The list will be empty if there are none.
     */
    public List<ScbeDataObject> retrieveAll(ScbeClient.FilterOptions filterOption, String type, String campaignId) {
        String queryString;
        String creatorId;

        // the query is chosen by the position of the option within FilterOptions
        int ordinal = filterOption.ordinal();
        // This mapping depends on the order of the constants in ScbeClient.FilterOptions, so
        // reordering them changes which query runs. Ordinals not listed here, 0 and 3 among them,
        // fall through to the last branch.
        if (ordinal == 1 || ordinal == 2) {
            // non-deleted objects of the creator or without a creator
            queryString = "SELECT * FROM ScbeDataObjects WHERE (Deleted = 0) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
        } else if (ordinal == 4) {
            // objects of every creator
            queryString = "SELECT * FROM ScbeDataObjects"
                    + " WHERE (Type = ?);";
        } else if (ordinal == 5) {
            // non-deleted objects of other creators
            queryString = "SELECT * FROM ScbeDataObjects WHERE (Deleted = 0) AND (Type = ?) "
                    + "AND ((CreatorId != ?) AND (CreatorId != ''));";
        } else {
            // objects of the creator or without a creator, deleted ones included
            queryString = "SELECT * FROM ScbeDataObjects WHERE (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
        }

        // A null campaignId becomes "", and with it `CreatorId = ?` matches only rows without a
        // creator. For ordinal 5, both conditions then exclude '', so every row that has a creator
        // is returned.
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }

        ArrayList<ScbeDataObject> sdos = new ArrayList<>();
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            // The one-argument call must line up with the query that has a single placeholder, so
            // IgnoreCreatorId has to be the constant at ordinal 4. Any other pairing passes SQLite
            // the wrong number of bind arguments.
            if (filterOption == ScbeClient.FilterOptions.IgnoreCreatorId) {
                cursor = db.rawQuery(queryString, new String[] { type });
            } else {
                cursor = db.rawQuery(queryString, new String[] {type, creatorId});
            }
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sdos.add(new ScbeDataObject(cursor));
                cursor.moveToNext();
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveAll", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return sdos;
    }

    /**
     * Retrieve the most recent successful sync time from the ScbeSyncRecord table using the type (of
	 * ScbeDataObject) and creatorId. A zero record is inserted if none exists.
     * @param type The type of the ScbeDataObjects being synchronised.
     * @param campaignId The creatorId of the ScbeDataObjects being synchronised.
     * @return The value of the last sync time as a <code>BigInteger</code> or zero if none
     */
    public BigInteger retrieveLastSyncTime(String type, String campaignId) {
        String creatorId;
        boolean emptyRecord = false;
        BigInteger bigNum;
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }
        bigNum = BigInteger.ZERO;
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            cursor = db.rawQuery(
                            "SELECT LastSyncTime FROM ScbeSyncRecords"
                                    + " WHERE (CreatorId = ?) AND (Type = ?)"
                                    + " LIMIT 1;",
                            new String[] { creatorId, type });
            // ScbeSyncRecords has no unique constraint on CreatorId and Type, so several rows can
            // match; LIMIT 1 reads only one of them.
            if (cursor.getCount() == 0) {
                emptyRecord = true;
            } else {
                cursor.moveToFirst();
                // LastSyncTime is stored as decimal TEXT so values beyond SQLite's 64-bit INTEGER
                // range survive; for example, syncTime 1234 is stored as "1234" and read back as
                // BigInteger 1234. A non-numeric string throws NumberFormatException, which the
                // SQLiteException handler does not catch.
                bigNum = new BigInteger(cursor.getString(0));
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveLastSyncTime", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        // The read lock is released in the finally block above before this call. A
        // ReentrantReadWriteLock read lock cannot be upgraded, so taking the write lock inside
        // insertLastSyncTime while still holding the read lock would block forever. A zero row is
        // stored so that later lookups find a record for this type and creator.
        if (emptyRecord) {
            // store a zero sync time for this type and creator
            insertLastSyncTime(bigNum, type, campaignId);
        }
        return bigNum;
    }

    public void insertLastSyncTime(BigInteger syncTime, String type, String campaignId) {
        String creatorId;
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }
        ContentValues values = new ContentValues(3);
        // A null Id lets AUTOINCREMENT assign the key.
        values.putNull("Id");
        values.put("CreatorId", creatorId);
        values.put("Type", type);
        values.put("LastSyncTime", syncTime.toString());
        this.lockWrite();
        ISQLiteDatabase db = null;
            try {
                db = getDB(true);
                db.insert(LocalStorageSQLite.ScbeSQLiteTables.ScbeSyncRecords.toString(), null, values);
            } catch (SQLiteException se) {
                Log.e("LocalStorageSQLite", "insertLastSyncTime", se);
                throw se;
            } finally {
                closeIfTransient(db);
                this.unlockWrite();
            }
            return;
    }

    /**
     * Updates the last sync time for a type and creator, inserting a record if none exists.
     * @param syncTime The new date in BigInteger format.
     * @param campaignId The creatorId as a filter for the search.
     */
    public void updateLastSyncTime(BigInteger syncTime, String type, String campaignId) {
        String creatorId;
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }
        //now update the sync time value
        ISQLiteDatabase db = null;
        this.lockWrite();
        try {
            db = getDB(true);
            ContentValues values = new ContentValues(1);
            values.put("LastSyncTime",syncTime.toString());
            // Every matching row is updated, including duplicates.
            int numRowsAffected = db.update(
                    ScbeSQLiteTables.ScbeSyncRecords.toString(),
                    values,
                    "(CreatorId = ?) AND (Type = ?);",
                    new String[]{creatorId, type});
            // The update and the fallback insert run under the same write lock, so no other thread
            // using these locks can add a record for this key in between.
            if (numRowsAffected == 0) {
                insertLastSyncTime(syncTime, type, campaignId);
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "updateLastSyncTime", se);
            throw se;
        } finally {
             closeIfTransient(db);
             this.unlockWrite();
        }
    }

    /**
     *  Count the records of the specified object type in a table.
     * @param returnSerialized for ScbeDataObjects, whether only non-deleted objects are counted
     * @param type to filter by
     * @param tablename the table to count records within
     * @return the number of matching records
     */
    public int count(boolean returnSerialized, String type, String campaignId, ScbeSQLiteTables tablename) {
        String queryString;
        String creatorId;

        // Three variants for queryString depending on the parameters
        if (tablename == LocalStorageSQLite.ScbeSQLiteTables.ScbeSyncRecords) {
            queryString = "SELECT COUNT(*) FROM ScbeSyncRecords"
                    + " WHERE (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
        } else {
            if (tablename == LocalStorageSQLite.ScbeSQLiteTables.ScbeDataObjects) {
                // COUNT(*) yields exactly one row even when nothing matches, so moveToFirst
                // succeeds and column 0 holds the count, which is 0 when nothing matches.
                queryString = "SELECT COUNT(*), ClientId as _id ";
                if (returnSerialized) {
                    queryString += " FROM ScbeDataObjects WHERE (Deleted = 0) AND (Type = ?)"
                            + " AND ((CreatorId = ?) OR (CreatorId = ''));";
                } else {
                    queryString += " FROM ScbeDataObjects WHERE (Type = ?)"
                            + " AND ((CreatorId = ?) OR (CreatorId = ''));";
                }
            } else {
                queryString = null;
            }
        }

        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }

        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        int count;
        try {
            db = getDB(false);
            // Every query above has two placeholders, type first and then creator.
            cursor = db.rawQuery(queryString, new String[]{type, creatorId});
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "count", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return count;
    }

    /**
     * Count the number of ScbeDataObjects that have been locally modified.
     * @return the number of locally modified ScbeDataObjects
     */
    public int countLocallyModified(String type, String campaignId) {
        String creatorId;
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        int count;
        try {
            db = getDB(false);
            // Any positive LocallyModified value counts as modified.
            cursor = db.rawQuery(
                    "SELECT COUNT(*) FROM ScbeDataObjects"
                            + " WHERE (LocallyModified > 0) AND (Type = ?)"
                            + " AND ((CreatorId = ?) OR (CreatorId = ''));",
                    new String[] { type, creatorId });
            cursor.moveToFirst();
            count = cursor.getInt(0);
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "countLocallyModified", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return count;
    }

    /**
     * Retrieves all ScbeDataObjects that have been locally modified.
     * @param type Inserted into the query to filter the list returned.
     * @return The list of ScbeDataObjects.
     */
    public List<ScbeDataObject> retrieveLocallyModified(String type, String campaignId) {
        String creatorId;
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }
        ArrayList<ScbeDataObject> sdos = new ArrayList<>();
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            cursor = db.rawQuery(
                    "SELECT * FROM ScbeDataObjects"
                            + " WHERE (LocallyModified > 0)"
                                    + " AND (Type = ?)"
                            + " AND ((CreatorId = ?) OR (CreatorId = ''));",
                    new String[] { type, creatorId });
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sdos.add(new ScbeDataObject(cursor));
                cursor.moveToNext();
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveLocallyModified", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return sdos;
    }

    /**
     * Retrieves all ScbeDataObjects that have a non-empty localCollectionIdAdded or
     * localCollectionIdRemoved.
     * @param type the `type' value for the collection
     * @return the ScbeDataObjects with pending collection changes
     */
    public List<ScbeDataObject> retrieveLocalWithCollectionChanges(String type) {
        ArrayList<ScbeDataObject> sdos = new ArrayList<>();
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            cursor = db.rawQuery(
                    "SELECT * FROM ScbeDataObjects WHERE (Type = ?)"
                            + " AND ((LocalCollectionIdAdded <> '') OR (LocalCollectionIdRemoved <> ''));",
                    new String[]{type});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sdos.add(new ScbeDataObject(cursor));
                cursor.moveToNext();
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveLocalWithCollectionChanges", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return sdos;
    }

     /**
     * retrieves all ScbeDataObjects with the specified `collectionLocalId' string.
     * @param collectionLocalId The local Id of the collection to which returned SDOs belong
     * @param type The SDO type string to filter the returned list
     * @return The list of ScbeDataObjects that belong to the collection having `collectionLocalId'
     */
    public List<ScbeDataObject> retrieveCollectionMembers(String collectionLocalId, String type) {
        // Wrapping the id in % makes LIKE match any LocalCollectionId that contains it anywhere;
        // for example, "abc" becomes "%abc%" and matches "1abc2". SQLite LIKE ignores ASCII case,
        // and any % or _ inside collectionLocalId acts as a wildcard.
        String collectionId = "%" + collectionLocalId + "%";
        ArrayList<ScbeDataObject> sdos = new ArrayList<>();
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            cursor = db.rawQuery("SELECT * FROM ScbeDataObjects WHERE "
							+ "(Deleted = 0) AND ((LocalCollectionId LIKE ?) AND (Type = ?));",
					new String[] { collectionId, type });
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                sdos.add(new ScbeDataObject(cursor));
                cursor.moveToNext();
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveCollectionMembers", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return sdos;
    }

    /**
     * Retrieves a single ScbeDataObject by the local Id. Returns null if there is no result.
     * @param localId The local Id of the desired ScbeDataObject.
     * @param type to append to the query to filter the results.
     * @return The matching ScbeDataObject.
     */
    public ScbeDataObject retrieveDataObjectByLocalId(int localId, String type, String campaignId) {
        ScbeDataObject sdo = null;
        String creatorId;
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            cursor = db.rawQuery(
                    "SELECT * FROM ScbeDataObjects WHERE (LocalId = ?)"
                            + " AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''))"
                            + " LIMIT 1;",
                    new String[]{ String.valueOf(localId), type, creatorId });
            // With LIMIT 1 the cursor holds zero or one row; zero leaves sdo null.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                sdo = new ScbeDataObject(cursor);
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveDataObjectByLocalId", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return sdo;
    }

    /**
     * Retrieves a single ScbeDataObject by the clientId. Returns null if there is no result.
     * @param clientId The client Id of the desired ScbeDataObject.
     * @param campaignId the creatorId to filter by.
     * @param type should be included to limit the search query.
     * @return The ScbeDataObject that matches with the clientId.
     */
    public ScbeDataObject retrieveDataObjectByClientId(
            String clientId,
            String type, String campaignId) {
        ScbeDataObject sdo = null;
        String creatorId;
        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }
        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            cursor = db.rawQuery(
                    "SELECT * FROM ScbeDataObjects WHERE (ClientId = ?) AND (Type = ?)"
                            + " AND ((CreatorId = ?) OR (CreatorId = '')) LIMIT 1;",
                    new String[] { clientId, type, creatorId });
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                sdo = new ScbeDataObject(cursor);
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveDataObjectByClientId", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return sdo;
    }

    /**
     * Retrieve a single ScbeDataObject that matches with the ScbeId.
     * @param filterOption if search only done for matching creatorId.
     * @param scbeId The data object SCBE Id to be used in the query.
     * @return the matching ScbeDataObject or null.
     */
    public ScbeDataObject retrieveDataObjectByScbeId(ScbeClient.FilterOptions filterOption,
                                                     String scbeId, String type, String campaignId) {
        ScbeDataObject sdo = null;
        String queryString;
        String creatorId;

        // IgnoreCreatorId drops the creator filter. Both queries return deleted rows as well.
        if (filterOption == ScbeClient.FilterOptions.IgnoreCreatorId) {
            queryString = "SELECT * FROM ScbeDataObjects WHERE (Id = ?) AND (Type = ?) LIMIT 1;";
        } else {
            queryString = "SELECT * FROM ScbeDataObjects WHERE (Id = ?) AND (Type = ?)"
                    + " AND ((CreatorId = ?) OR (CreatorId = '')) LIMIT 1;";
        }

        if (campaignId == null) {
            creatorId = "";
        } else {
            creatorId = campaignId;
        }

        this.lockRead();
        Cursor cursor = null;
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            if (filterOption == ScbeClient.FilterOptions.IgnoreCreatorId) {
                cursor = db.rawQuery(queryString, new String[] {scbeId, type});
            } else {
                cursor = db.rawQuery(queryString, new String[]{ scbeId, type, creatorId });
            }
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                sdo = new ScbeDataObject(cursor);
            }
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "retrieveDataObjectByScbeId", se);
            throw se;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeIfTransient(db);
            this.unlockRead();
        }
        return sdo;
    }

    /**
     * Updates a single ScbeDataObject.
     * @param sdo The ScbeDataObject to update.
     */
    public void update (ScbeDataObject sdo) {
        // Fields are normalized before the lock is taken. No transaction is used here, unlike
        // updateList.
        normalizeFields(sdo);
        this.lockWrite();
        ISQLiteDatabase db = null;
        try {
            db = getDB(true);
            ContentValues values = sdo.createContentValues(false);
            final String[] whereValues = { String.valueOf(sdo.localId) };
            db.update(
                    ScbeSQLiteTables.ScbeDataObjects.toString(),  // table
                    values,
                    "LocalId = ?",
                    whereValues);
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "update", se);
            throw se;
        } finally {
            closeIfTransient(db);
            this.unlockWrite();
        }
    }

    /**
     * Updates a <code>List</code> of ScbeDataObjects in a single transaction.
     * @param sdos The list of ScbeDataObject instances to update.
     */
    public void updateList(final List<ScbeDataObject> sdos) {
        this.lockWrite();
        ISQLiteDatabase db = null;
        try {
            db = getDB(true);
            if (locksDisabled) {
                 db.beginTransactionNonExclusive();  // without the Java locks a non-exclusive transaction is used
            } else {
                 db.beginTransaction();
            }
            if (sdos.size() > 0) {
                for (ScbeDataObject dobj : sdos) {
                    updateObject(dobj, db);
                }
            }
            // As in insertList, a single failing update rolls back all of them.
            db.setTransactionSuccessful();
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "updateList", se);
            throw se;
        } finally {
            if (db != null && db.isOpen()) {
                db.endTransaction();
            }
            closeIfTransient(db);
            this.unlockWrite();
        }
    }

    /**
     * Delete a single ScbeDataObject that matches the local Id.
     * @param localId The sdo.localId property that will be used for the query.
     */
    public void delete(int localId) {
        this.lockWrite();
        ISQLiteDatabase db = null;
        try {
            db = getDB(true);

            // This removes the row itself instead of setting Deleted, so it no longer appears even
            // in queries that include deleted objects.
            db.delete(
                    ScbeSQLiteTables.ScbeDataObjects.toString(),
                    "(LocalId = ?);",
                    new String[] { String.valueOf(localId) }
            );
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "delete", se);
            throw se;
        } finally {
            closeIfTransient(db);
            this.unlockWrite();
        }
    }

    /**
     * Deletes all local ScbeDataObjects of a type belonging to the creator or having no creator.
     * @param type The SDO type to delete from the local database.
     * @param creatorId The creator whose objects are deleted
     */
    public void deleteUserData(String type, String creatorId) {
        // Rows without a creator are always deleted together with those of creatorId; a null
        // creatorId deletes only rows without a creator. Sync records are left untouched.
        if (creatorId == null) {
            creatorId = "";
        }
        this.lockWrite();
        ISQLiteDatabase db = null;
        try {
            db = getDB(true);
            db.delete(
                    ScbeSQLiteTables.ScbeDataObjects.toString(),  // name of table to delete from
                    "(Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));",
                    new String[] {type, creatorId} // arg to replace '?' wildcard(s) of where clause string
            );
        } catch (SQLiteException se) {
            Log.e("LocalStorageSQLite", "deleteUserData", se);
            throw se;
        } finally {
            closeIfTransient(db);
            this.unlockWrite();
        }
    }

    public int getLatestVersion() {
        this.lockRead();
        ISQLiteDatabase db = null;
        try {
            db = getDB(false);
            return db.getVersion();
        } finally {
            closeIfTransient(db);
            this.unlockRead();
        }
    }
}
