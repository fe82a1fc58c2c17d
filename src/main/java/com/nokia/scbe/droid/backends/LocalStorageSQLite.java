package com.nokia.scbe.droid.backends;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nokia.scbe.droid.ScbeClient;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Local data storage backend based on SQLite. Data objects of all types are kept in the ScbeDataObjects table and the
 * last synchronization times in the ScbeSyncRecords table.
 */

@TargetApi(16)
public class LocalStorageSQLite extends SQLiteOpenHelper {

    private static final String TAG = LocalStorageSQLite.class.getSimpleName();

    /**
     * Names of the tables used by this storage.
     */
    public enum ScbeSQLiteTables {
        ScbeDataObjects,
        ScbeSyncRecords
    }

    boolean keepConnection = false;
    boolean walEnabled = false;

    SQLiteDatabase database = null;
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Constructs new LocalStorageSQLite that obtains a new database handle for each operation.
     *
     * @param context     the Android context of operation
     */
    public LocalStorageSQLite(Context context) {
        this(context, false);
    }

    /**
     * Constructs new LocalStorageSQLite.
     *
     * @param context  the Android context of operation
     * @param holdConnection set to true to keep one SQLite database handle open across operations, false to obtain
     *            a new handle for each operation
     */
    public LocalStorageSQLite(Context context, boolean holdConnection) {
        // This opens database file "scbe" at schema version 1 with the default cursor factory.
        super(context, "scbe", null, 1);
        keepConnection = holdConnection;
    }

    /**
     * Obtains a database handle; when a connection is kept, the shared writable handle is returned.
     *
     * @param writer if set to true, obtain a writeable SQLite handle, otherwise a readable one
     */
    private SQLiteDatabase getDatabase(boolean writer) {
        SQLiteDatabase db;
        // A held connection is always the writable handle, so it serves both reads and writes. It
        // is reopened if it was closed since the last call.
        if (keepConnection) {
            if (database == null || !database.isOpen()) {
                database = getWritableDatabase();
            }

            db = database;
        } else {
            if (writer) {
                db = getWritableDatabase();
            } else {
                db = getReadableDatabase();
            }
        }

        return db;
    }

    /**
     * Closes the SQLite database handle obtained with the getDatabase method, unless a common handle is kept open.
     */
    private void closeDatabase(SQLiteDatabase db) {
        // A held handle stays open across operations until cleanUp or close.
        if (keepConnection) {
            return;
        }

        // The helper hands the same handle to concurrent readers, so it is left open while
        // another reader still holds the read lock.
        if (lock.getReadLockCount() > 1) {
            return;
        }

        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    private void insertObject(ScbeDataObject obj, SQLiteDatabase database) {
        normalizeFields(obj);
        // The row id comes back as a long and is cast to int, so ids above Integer.MAX_VALUE would
        // not fit. insertOrThrow raises on errors instead of returning -1.
        int last = (int) database.insertOrThrow("ScbeDataObjects", null, obj.createContentValues(true));
        obj.localId = last;
    }

    private void lockRead(String operation) {
        // With WAL enabled, concurrency is left to SQLite, which lets readers run alongside one
        // writer. walEnabled must not change between a lock and its matching unlock, or the unlock
        // would either skip a held lock or release one never taken; the latter throws
        // IllegalMonitorStateException.
        if (walEnabled) {
            // no locks
        } else {
            lock.readLock().lock();
        }
    }

    private void updateObject(ScbeDataObject obj, SQLiteDatabase database) {
        normalizeFields(obj);
        String clause = String.valueOf(obj.localId);
        // The match is by LocalId alone, so type and creator are not checked.
        database.update("ScbeDataObjects", obj.createContentValues(false), "LocalId = ?", new String[]{clause});
    }

    private void unlockRead(String operation) {
        if (walEnabled) {
            // no locks
        } else {
            lock.readLock().unlock();
        }
    }

    private void lockWrite(String operation) {
        if (walEnabled) {
            // no locks
        } else {
            lock.writeLock().lock();
        }
    }

    private void unlockWrite(String operation) {
        if (walEnabled) {
            // no locks
        } else {
            lock.writeLock().unlock();
        }
    }

    void normalizeFields(ScbeDataObject obj) {
        // replace null text fields with empty strings before storing
        if (obj.creatorId == null || obj.creatorId.length() == 0) {
            obj.creatorId = "";
        }
        if (obj.type == null || obj.type.length() == 0) {
            obj.type = "";
        }
        if (obj.id == null || obj.id.length() == 0) {
            obj.id = "";
        }
        if (obj.clientId == null || obj.clientId.length() == 0) {
            obj.clientId = "";
        }
        if (obj.data == null || obj.data.length() == 0) {
            obj.data = "";
        }
        if (obj.localCollectionId == null || obj.localCollectionId.length() == 0) {
            obj.localCollectionId = "";
        }
        if (obj.localCollectionIdAdded == null || obj.localCollectionIdAdded.length() == 0) {
            obj.localCollectionIdAdded = "";
        }
        if (obj.localCollectionIdRemoved == null || obj.localCollectionIdRemoved.length() == 0) {
            obj.localCollectionIdRemoved = "";
        }
    }

    /**
     * Closes the database handle kept open when a connection is held.
     */
    public void cleanUp() {
        // In per-operation mode, each handle is already closed after its operation.
        if (!keepConnection) {
            return;
        }

        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    @Override
    public void close() {
        // This is the same as cleanUp. When no connection is held, it returns without closing
        // anything.
        cleanUp();
    }

    /**
     * Returns the number of all objects stored locally, of a specified type.
     *
     * @param excludeDeleted used for the ScbeDataObjects table to decide whether all objects or only those not marked
     *            as deleted are counted
     * @param objectType the type of object to count
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     * @param table ScbeDataObjects or ScbeSyncRecords
     */
    public int count(boolean excludeDeleted, final String objectType, final String creatorId,
            final ScbeSQLiteTables table) {
        String countSql = null;

        if (table == ScbeSQLiteTables.ScbeSyncRecords) {
            countSql = "SELECT COUNT(*) FROM ScbeSyncRecords WHERE (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
        } else if (table == ScbeSQLiteTables.ScbeDataObjects) {
            if (excludeDeleted) {
                // Column 0 is the count; getInt(0) reads nothing else from this row.
                countSql = "SELECT COUNT(*), ClientId as _id  FROM ScbeDataObjects WHERE (Deleted = 0) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
            } else {
                countSql = "SELECT COUNT(*), ClientId as _id  FROM ScbeDataObjects WHERE (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
            }
        }

        // A null creatorId becomes "", which can be bound as a query argument and then matches
        // only the rows shared by all creators.
        String creator = (creatorId == null) ? "" : creatorId;

        int result = 0;
        SQLiteDatabase database = null;
        Cursor cursor = null;

        // The lock is taken before the try block, so the finally block unlocks only a lock that
        // was actually acquired.
        lockRead("count");

        try {
            database = getDatabase(false);
            cursor = database.rawQuery(countSql, new String[] {
                    objectType, creator
            });
            // COUNT(*) always yields exactly one row, even when nothing matches, so column 0 is
            // always present.
            cursor.moveToFirst();
            result = cursor.getInt(0);
        } catch (SQLiteException e) {
            Log.e(TAG, "count", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("count");
        }

        return result;
    }

    /**
     * Returns the count of objects that have local modifications that are not synchronized, of a specified type.
     *
     * @param objectType the type of object to count
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public int countLocallyModified(final String objectType, final String creatorId) {
        final String countSql = "SELECT COUNT(*) FROM ScbeDataObjects WHERE (LocallyModified > 0) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
        String creator = (creatorId == null) ? "" : creatorId;

        int result = 0;
        SQLiteDatabase database = null;
        Cursor cursor = null;

        lockRead("countLocallyModified");

        try {
            database = getDatabase(false);
            cursor = database.rawQuery(countSql, new String[] {
                    objectType, creator
            });
            cursor.moveToFirst();
            result = cursor.getInt(0);
        } catch (SQLiteException e) {
            Log.e(TAG, "countLocallyModified", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("countLocallyModified");
        }

        return result;
    }

    /**
     * Hard deletes a specific object from the backing store.
     *
     * @param localId the local table identifier of the data object to delete
     */
    public void delete(int localId) {
        String clause = String.valueOf(localId);
        SQLiteDatabase database = null;

        lockWrite("delete");

        try {
            database = getDatabase(true);
            // The match is by LocalId alone, with no type or creator condition. An unknown id
            // deletes nothing.
            database.delete("ScbeDataObjects", "(LocalId = ?);", new String[] {
                clause
            });
        } catch (SQLiteException e) {
            Log.e(TAG, "delete", e);
            throw e;
        } finally {
            closeDatabase(database);
            unlockWrite("delete");
        }
    }

    /**
     * Hard deletes the user data from the backing store.
     *
     * @param objectType specifies the object type to delete
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public void deleteUserData(final String objectType, final String creatorId) {
        String creator2 = (creatorId == null) ? "" : creatorId;
        SQLiteDatabase database = null;

        lockWrite("deleteUserData");

        try {
            database = getDatabase(true);
            database
                    .delete(
                            "ScbeDataObjects",
                            "(Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));",
                            new String[] {
                                    objectType,
                                    creator2
                            });
        } catch (SQLiteException e) {
            Log.e(TAG, "deleteUserData", e);
            throw e;
        } finally {
            closeDatabase(database);
            unlockWrite("deleteUserData");
        }
    }

    /**
     * Returns the version of the underlying database.
     *
     */
    public int getLatestVersion() {
        SQLiteDatabase db = null;
        lockRead("getLatestVersion");
        try {
            db = getDatabase(false);
            return db.getVersion();
        } finally {
            closeDatabase(db);
            unlockRead("getLatestVersion");
        }
    }

    /**
     * Stores the last synchronization time between client and server.
     *
     * @param time the value used as lastSyncTime
     * @param objectType specifies the object type to synchronize
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public void insertLastSyncTime(BigInteger time, String objectType, String creatorId) {
        SQLiteDatabase database = null;

        String creator2 = (creatorId == null) ? "" : creatorId;
        ContentValues values = new ContentValues(3);

        // A null Id lets AUTOINCREMENT assign the key.
        values.putNull("Id");
        values.put("CreatorId", creator2);
        values.put("Type", objectType);
        // For example, a first read for type "note" with a null creatorId stores CreatorId "" and
        // LastSyncTime "0".
        values.put("LastSyncTime", time.toString());

        lockWrite("insertLastSyncTime");

        try {
            database = getDatabase(true);
            database.insert("ScbeSyncRecords", null, values);
        } catch (SQLiteException e) {
            Log.e(TAG, "insertLastSyncTime", e);
            throw e;
        } finally {
            closeDatabase(database);
            unlockWrite("insertLastSyncTime");
        }
    }

    /**
     * Only inserts a list of data objects in one transaction, does not attempt to update existing ones. No checks are
     * made on the type of data objects.
     *
     * @param items the list of data objects to insert in the backing store
     */
    public void insertList(List<ScbeDataObject> items) {
        SQLiteDatabase database = null;
        lockWrite("insertList");

        try {
            database = getDatabase(true);
            if (walEnabled) {
                // With WAL, a non-exclusive transaction lets readers continue while this list is
                // written. Without WAL, the exclusive transaction and the write lock keep other
                // operations out.
                database.beginTransactionNonExclusive();
            } else {
                database.beginTransaction();
            }

            if (items.size() > 0) {
                for (ScbeDataObject obj : items) {
                    insertObject(obj, database);
                }
            }

            // All inserts commit together. If any insert throws, this line is skipped and
            // endTransaction rolls the whole list back. An empty list commits an empty
            // transaction.
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            Log.e(TAG, "insertList", e);
            throw e;
        } finally {
            // If getDatabase threw, database is still null and there is no transaction to end.
            if (database != null && database.isOpen()) {
                database.endTransaction();
            }

            closeDatabase(database);
            unlockWrite("insertList");
        }
    }

    /**
     * Inserts a single data object.
     *
     * @param obj the data object to insert in the backing store
     */
    public void insertOne(ScbeDataObject obj) {
        SQLiteDatabase database = null;
        lockWrite("insertOne");

        try {
            database = getDatabase(true);
            insertObject(obj, database);
        } catch (SQLiteException e) {
            Log.e(TAG, "insertOne", e);
            throw e;
        } finally {
            closeDatabase(database);
            unlockWrite("insertOne");
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // This runs each time the database is opened, before onCreate or onUpgrade, and brings WAL
        // mode in line with walEnabled. For that reason, walEnabled must be set before the first
        // handle is obtained.
        if (walEnabled) {
            if (!db.isWriteAheadLoggingEnabled()) {
                db.enableWriteAheadLogging();
            }
        } else {
            if (db.isWriteAheadLoggingEnabled()) {
                db.disableWriteAheadLogging();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db
                .execSQL("CREATE TABLE ScbeDataObjects (LocalId INTEGER PRIMARY KEY ASC AUTOINCREMENT, CreatorId TEXT, Type TEXT, LocallyModified INTEGER, Id TEXT, ClientId TEXT UNIQUE ON CONFLICT IGNORE, Deleted INTEGER, Data TEXT, LocalCollectionId TEXT, LocalCollectionIdAdded TEXT, LocalCollectionIdRemoved TEXT) ;");
        db
                .execSQL("CREATE TABLE ScbeSyncRecords (Id INTEGER PRIMARY KEY ASC AUTOINCREMENT, CreatorId TEXT, Type TEXT, LastSyncTime TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // implement to upgrade to latest SQL schema as necessary
    }

    /**
     * Returns a list of objects stored in the backing store.
     *
     * @param filter the filter mode as enumerated in FilterOptions
     * @param objectType specifies the object type to retrieve
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public List<ScbeDataObject> retrieveAll(ScbeClient.FilterOptions filter, final String objectType,
            final String creatorId) {
        String sqlQuery = null;

        // Any filter not listed falls to default and returns deleted rows too. Deleted and
        // ChildOfParent both return only rows with Deleted = 0. A null filter throws
        // NullPointerException at the switch.
        switch (filter) {
        default:
            sqlQuery = "SELECT * FROM ScbeDataObjects WHERE (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
            break;

        case Deleted:
        case ChildOfParent:
            sqlQuery = "SELECT * FROM ScbeDataObjects WHERE (Deleted = 0) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));";
            break;

        case ExcludeCreatorId:
            // This returns only other creators' non-deleted rows. Rows shared through an empty
            // CreatorId are excluded as well.
            sqlQuery = "SELECT * FROM ScbeDataObjects WHERE (Deleted = 0) AND (Type = ?) AND ((CreatorId != ?) AND (CreatorId != ''));";
            break;
        }

        String creator2 = (creatorId == null) ? "" : creatorId;
        List<ScbeDataObject> items = new ArrayList<ScbeDataObject>();
        lockRead("retrieveAll");

        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = getDatabase(false);
            cursor = database.rawQuery(sqlQuery, new String[] {
                    objectType, creator2
            });
            cursor.moveToFirst();

            // For an empty result, moveToFirst returns false and isAfterLast is already true, so
            // the loop is skipped and an empty list is returned.
            while (!cursor.isAfterLast()) {
                ScbeDataObject curr = new ScbeDataObject(cursor);
                items.add(curr);
                cursor.moveToNext();
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveAll", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveAll");
        }

        return items;
    }

    /**
     * Retrieves all locally stored, non-deleted objects of the given type whose LocalCollectionId contains the
     * supplied collection id.
     *
     * @param collectionId the collectionId to match for retrieving all locally stored objects assigned to the supplied
     *            collectionId
     * @param objectType one of the supported object types
     */
    public List<ScbeDataObject> retrieveCollectionMembers(String collectionId, final String objectType) {
        // The id is matched as a substring anywhere in LocalCollectionId. For example, "7" becomes
        // "%7%" and matches "7", "17" and "a7b". Any % or _ inside collectionId also act as LIKE
        // wildcards, and a null collectionId becomes "%null%".
        collectionId = "%" + collectionId + "%"; // because of the use of LIKE operator
        List<ScbeDataObject> items = new ArrayList<ScbeDataObject>();
        lockRead("retrieveCollectionMembers");

        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = getDatabase(false);
            cursor = database
                    .rawQuery(
                            "SELECT * FROM ScbeDataObjects WHERE (Deleted = 0) AND ((LocalCollectionId LIKE ?) AND (Type = ?));",
                            new String[] {
                                    collectionId, objectType
                            });
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ScbeDataObject curr = new ScbeDataObject(cursor);
                items.add(curr);
                cursor.moveToNext();
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveCollectionMembers", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveCollectionMembers");
        }

        return items;
    }

    /**
     * Obtains a single locally stored data object using the supplied ClientId, or null if none is found.
     *
     * @param clientId the ClientId of the object you want to retrieve from local storage
     * @param objectType specifies the object type to retrieve
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public ScbeDataObject retrieveDataObjectByClientId(String clientId, final String objectType,
            final String creatorId) {
        ScbeDataObject result = null;
        String creator2 = (creatorId == null) ? "" : creatorId;

        lockRead("retrieveDataObjectByClientId");
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = getDatabase(false);
            cursor = database
                    .rawQuery(
                            "SELECT * FROM ScbeDataObjects WHERE (ClientId = ?) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = '')) LIMIT 1;",
                            new String[] {
                                    clientId, objectType, creator2
                            });

            // LIMIT 1 gives at most one row. When there is none, null is returned.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                result = new ScbeDataObject(cursor);
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveDataObjectByClientId", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveDataObjectByClientId");
        }

        return result;
    }

    /**
     * Obtains a single locally stored data object using the supplied LocalId, or null if none is found.
     *
     * @param localId the LocalId of the object you want to retrieve
     * @param objectType specifies the object type to retrieve
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public ScbeDataObject retrieveDataObjectByLocalId(int localId, final String objectType,
            final String creatorId) {
        ScbeDataObject result = null;
        String clause = String.valueOf(localId);
        String creator2 = (creatorId == null) ? "" : creatorId;

        lockRead("retrieveDataObjectByLocalId");
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = getDatabase(false);
            cursor = database
                    .rawQuery(
                            "SELECT * FROM ScbeDataObjects WHERE (LocalId = ?) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = '')) LIMIT 1;",
                            new String[] {
                                    clause, objectType, creator2
                            });

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                result = new ScbeDataObject(cursor);
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveDataObjectByLocalId", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveDataObjectByLocalId");
        }

        return result;
    }

    /**
     * Obtains a single locally stored data object using the supplied ScbeId, or null if none is found.
     *
     * @param scbeId the object id you want to retrieve
     * @param objectType specifies the object type to retrieve
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     * @param filterOption the filter used to retrieve the object; IgnoreCreatorId matches any creator id
     */
    public ScbeDataObject retrieveDataObjectByScbeId(final ScbeClient.FilterOptions filterOption,
            String scbeId, final String objectType, final String creatorId) {
        ScbeDataObject result = null;
        Cursor cursor = null;
        String sqlQuery = null;

        // The argument array below must match this choice: two placeholders without the creator
        // clause, three with it.
        if (filterOption == ScbeClient.FilterOptions.IgnoreCreatorId) {
            sqlQuery = "SELECT * FROM ScbeDataObjects WHERE (Id = ?) AND (Type = ?) LIMIT 1;";
        } else {
            sqlQuery = "SELECT * FROM ScbeDataObjects WHERE (Id = ?) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = '')) LIMIT 1;";
        }

        String creator2 = (creatorId == null) ? "" : creatorId;

        lockRead("retrieveDataObjectByScbeId");
        SQLiteDatabase database = null;

        // select base on scbe created _id
        try {
            database = getDatabase(false);
            if (filterOption == ScbeClient.FilterOptions.IgnoreCreatorId) {
                cursor = database.rawQuery(sqlQuery, new String[] {
                        scbeId, objectType
                });
            } else {
                cursor = database.rawQuery(sqlQuery, new String[] {
                        scbeId, objectType, creator2
                });
            }

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                result = new ScbeDataObject(cursor);
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveDataObjectByScbeId", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveDataObjectByScbeId");
        }

        return result;
    }

    /**
     * Obtains the last synchronization time between client and server. If no record exists, a record with time zero
     * is stored and zero is returned.
     *
     * @param objectType specifies the object type to synchronize
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public BigInteger retrieveLastSyncTime(final String objectType, final String creatorId) {
        String creator2 = (creatorId == null) ? "" : creatorId;
        Cursor cursor = null;
        boolean isNewRecord = false;

        BigInteger result = BigInteger.ZERO;
        lockRead("retrieveLastSyncTime");
        SQLiteDatabase database = null;

        try {
            database = getDatabase(false);
            cursor = database
                    .rawQuery(
                            "SELECT LastSyncTime FROM ScbeSyncRecords WHERE (CreatorId = ?) AND (Type = ?) LIMIT 1;",
                            new String[] {
                                    creator2, objectType
                            });

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                // LastSyncTime is stored as TEXT through BigInteger.toString and parsed back here.
                // A stored value that is not a decimal integer throws NumberFormatException, which
                // the SQLiteException handler below does not catch.
                result = new BigInteger(cursor.getString(0));
                isNewRecord = false;
            } else {
                isNewRecord = true;
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveLastSyncTime", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveLastSyncTime");

            // The insert runs only after the read lock is released, because a
            // ReentrantReadWriteLock cannot upgrade a held read lock to a write lock. Calling
            // insertLastSyncTime while still holding the read lock would block that thread forever
            // on lockWrite. The original creatorId is passed on, and insertLastSyncTime maps null
            // to "" the same way.
            if (isNewRecord) {
                insertLastSyncTime(result, objectType, creatorId);
            }
        }

        return result;
    }

    /**
     * Retrieves all locally stored objects of the given type whose LocalCollectionIdAdded or LocalCollectionIdRemoved
     * field is not empty.
     *
     * @param objectType one of the supported object types
     */
    public List<ScbeDataObject> retrieveLocalWithCollectionChanges(final String objectType) {
        List<ScbeDataObject> items = new ArrayList<ScbeDataObject>();
        lockRead("retrieveLocalWithCollectionChanges");

        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = getDatabase(false);
            cursor = database
                    .rawQuery(
                            "SELECT * FROM ScbeDataObjects WHERE (Type = ?) AND ((LocalCollectionIdAdded <> '') OR (LocalCollectionIdRemoved <> ''));",
                            new String[] {
                                    objectType
                            });
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ScbeDataObject curr = new ScbeDataObject(cursor);
                items.add(curr);
                cursor.moveToNext();
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveLocalWithCollectionChanges", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveLocalWithCollectionChanges");
        }

        return items;
    }

    /**
     * Obtains a list of locally stored data objects that are marked as locally modified.
     *
     * @param objectType specifies the object type to retrieve
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public List<ScbeDataObject> retrieveLocallyModified(final String objectType,
            final String creatorId) {
        String creator2 = (creatorId == null) ? "" : creatorId;
        List<ScbeDataObject> items = new ArrayList<ScbeDataObject>();

        lockRead("retrieveLocallyModified");
        SQLiteDatabase database = null;
        Cursor cursor = null;

        try {
            database = getDatabase(false);
            cursor = database
                    .rawQuery(
                            "SELECT * FROM ScbeDataObjects WHERE (LocallyModified > 0) AND (Type = ?) AND ((CreatorId = ?) OR (CreatorId = ''));",
                            new String[] {
                                    objectType, creator2
                            });
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ScbeDataObject curr = new ScbeDataObject(cursor);
                items.add(curr);
                cursor.moveToNext();
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "retrieveLocallyModified", e);
            throw e;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

            closeDatabase(database);
            unlockRead("retrieveLocallyModified");
        }

        return items;
    }

    /**
     * Updates a specific data object, matched by its LocalId.
     *
     * @param obj the data object to update in the backing store
     */
    public void update(ScbeDataObject obj) {
        // The object's fields are normalized before the lock is taken, so the caller's object is
        // changed even if the update later fails.
        normalizeFields(obj);
        String clause = String.valueOf(obj.localId);
        ContentValues values = obj.createContentValues(false);
        SQLiteDatabase database = null;
        lockWrite("update");

        try {
            database = getDatabase(true);
            database.update("ScbeDataObjects", values, "LocalId = ?", new String[] {
                clause
            });
        } catch (SQLiteException e) {
            Log.e(TAG, "update", e);
            throw e;
        } finally {
            closeDatabase(database);
            unlockWrite("update");
        }
    }

    /**
     * Updates the last synchronization time between client and server, inserting a record if none exists.
     *
     * @param time the value used as lastSyncTime
     * @param objectType specifies the object type to synchronize
     * @param creatorId an optional creatorId separating populations within the same backend and type. Objects with no declared creator id
     *            are considered to belong to all creator ids.
     */
    public void updateLastSyncTime(BigInteger time, final String objectType, final String creatorId) {
        String creator2 = (creatorId == null) ? "" : creatorId;
        SQLiteDatabase database = null;
        lockWrite("updateLastSyncTime");

        try {
            database = getDatabase(true);
            ContentValues values = new ContentValues(1);
            values.put("LastSyncTime", time.toString());

            // ScbeSyncRecords has no uniqueness rule on (CreatorId, Type), so every matching
            // record is updated. Zero rows means no record exists yet for this pair.
            int rows = database.update("ScbeSyncRecords", values,
                    "(CreatorId = ?) AND (Type = ?);", new String[] {
                            creator2, objectType
                    });

            if (rows == 0) {
                // The write lock is already held here. insertLastSyncTime takes it again, which
                // works because the write lock is reentrant for the same thread.
                insertLastSyncTime(time, objectType, creatorId);
            }
        } catch (SQLiteException e) {
            Log.e(TAG, "updateLastSyncTime", e);
            throw e;
        } finally {
            closeDatabase(database);
            unlockWrite("updateLastSyncTime");
        }
    }

    /**
     * Updates a list of data objects in one transaction, each matched by its LocalId. No checks are made on the type
     * of data objects.
     *
     * @param items the list of data objects to update
     */
    public void updateList(List<ScbeDataObject> items) {
        SQLiteDatabase database = null;
        lockWrite("updateList");

        try {
            database = getDatabase(true);
            if (walEnabled) {
                database.beginTransactionNonExclusive();
            } else {
                database.beginTransaction();
            }

            if (items.size() > 0) {
                for (ScbeDataObject obj : items) {
                    updateObject(obj, database);
                }
            }

            // All updates commit together, and an exception from any one rolls back the whole
            // list. An object whose LocalId has no row changes nothing and raises no error.
            database.setTransactionSuccessful();
        } catch (SQLiteException e) {
            Log.e(TAG, "updateList", e);
            throw e;
        } finally {
            if (database != null && database.isOpen()) {
                database.endTransaction();
            }

            closeDatabase(database);
            unlockWrite("updateList");
        }
    }
}
