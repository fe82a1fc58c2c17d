/*
 * Keeps raw place JSON in a local SQLite table keyed by an id string, with a write-time column,
 * and turns cached JSON back into place objects for the details data layer. All reads and writes
 * are wrapped as runnables and run on a fixed thread pool through BackgroundTask, and they use the
 * shared static connection only while holding DATABASE_ACCESS_LOCK. Writes count toward a
 * threshold that triggers pruning down to the newest rows by ROWID. A read posts its result to the
 * main thread and then rewrites the same row to refresh it. Closing on application stop, or
 * through reset, clears the singleton so the next getInstance opens a new connection.
 */
package com.here.placedetails.datalayer;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Place;
import com.here.components.concurrent.HereAsyncTask;
import com.here.components.concurrent.NamedExecutors;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.data.PlaceIfc;
import com.here.components.data.PlaceImpl;
import com.here.components.transit.StationInfo;
import com.here.components.utils.HereLog;
import com.here.placedetails.utils.TransitUtils;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

/**
 * Local database backed cache for Places.
 */
public class PlacesCache extends SQLiteOpenHelper implements Cache<ResultFetchPlaceDetails, PlaceIfc> {

    public final static String LOG_TAG = PlacesCache.class.getName();

    public static final String DATABASE_NAME = "PlacesCache.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "places";

    public static final String ID_COLUMN = "ID";
    public static final String DATE_COLUMN = "DATE";
    public static final String JSON_COLUMN = "JSON";
    public static final String[] COLUMNS = {JSON_COLUMN};

    public static final String CREATE_TABLE_QUERY = "CREATE TABLE " +
            TABLE_NAME + "(" + ID_COLUMN + " TEXT PRIMARY KEY, " +
            DATE_COLUMN + " LONG, " +
            JSON_COLUMN + " TEXT)";

    public static final String INSERT_UPDATE_QUERY = "INSERT or REPLACE INTO " +
            TABLE_NAME + " (" + ID_COLUMN + ", " + DATE_COLUMN + ", " + JSON_COLUMN + ")" +
            " VALUES (?, ?, ?)";

    public static final String CLEAN_TABLE_QUERY = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static final byte NUMBER_OF_THREADS = 10;
    public static final byte MAX_RECORDS = 75;
    /**
     * Keeps only the MAX_RECORDS rows with the highest ROWID; with 85 rows, the 10 lowest ROWIDs
     * are deleted. REPLACE removes the old row before inserting, so a rewritten row normally takes
     * a new, higher ROWID and counts as recent.
     */
    public static final String TABLE_GC_QUERY = "DELETE FROM " + TABLE_NAME +
            " WHERE ROWID NOT IN (SELECT ROWID FROM " + TABLE_NAME + " ORDER BY ROWID DESC" +
            " LIMIT " + MAX_RECORDS + ")";
    /**
     * Number of inserts or updates after which a write runs prune itself instead of waiting for
     * the next constructor-time prune.
     */
    public static final byte INSERT_GC_THRESHOLD = 10;

    public final static ExecutorService EXECUTOR_SERVICE = NamedExecutors.newFixedThreadPool(
            NUMBER_OF_THREADS, LOG_TAG);

    /**
     * Shared by every instance and guarded by INSTANCE_LOCK; closeConnection sets it back to null.
     */
    public static PlacesCache s_instance = null;
    /**
     * Guarded by DATABASE_ACCESS_LOCK; null once the connection is closed, and every task checks
     * for that before touching it.
     */
    public static SQLiteDatabase s_database;

    public final static Object INSTANCE_LOCK = new Object();
    public final static Object DATABASE_ACCESS_LOCK = new Object();

    public Handler m_uiThreadHandler = null;
    /**
     * Reset to zero only inside prune, under the database lock.
     */
    public int m_insertsOrUpdatesWithoutCleanup = 0;

    /**
     * Compiled lazily against s_database and set to null on close, so a new connection compiles
     * fresh statements.
     */
    public SQLiteStatement m_insertOrReplaceStatement;
    public SQLiteStatement m_tableGCStatement;

    /**
     * Opening the writable database here runs onCreate on first use. The constructor then
     * registers a one-shot close on application stop and queues an initial prune.
     */
    public PlacesCache(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        m_uiThreadHandler = new Handler(Looper.getMainLooper());
        s_database = getWritableDatabase();

        try {
            ApplicationLifecycleManager.getInstance().addListener(
                    new SimpleApplicationLifecycleListener() {
                        @Override
                        public void onApplicationStopped(@NonNull Context applicationContext) {
                            // The listener removes itself, so each instance schedules at most one
                            // close.
                            ApplicationLifecycleManager.getInstance().removeListener(this);
                            performTask(() -> {
                                closeConnection();
                            });
                        }
                    }
            );
        } catch (IllegalStateException e) {
            // Registration failure is ignored
        }
        performTask(() -> {
            prune();
        });
    }

    /**
     * Closes under the access lock first, so no running task can use the closed handle, then
     * clears the singleton so getInstance builds a new instance.
     */
    private void closeConnection() {
        synchronized (DATABASE_ACCESS_LOCK) {
            if (s_database != null) {
                s_database.close();
                m_insertOrReplaceStatement = null;
                m_tableGCStatement = null;
                s_database = null;
            }
        }

        synchronized (INSTANCE_LOCK) {
            s_instance = null;
        }
    }

    /**
     * Bind positions 1 to 3 follow the ID, DATE, JSON order of INSERT_UPDATE_QUERY. The listener
     * is posted even when the connection was already closed and nothing was written.
     */
    private Runnable createAddPlaceRunnable(
            @NonNull final String placeId, @NonNull final String JSON,
            final PlacesCacheListener listener) {
        return () -> {
            synchronized (DATABASE_ACCESS_LOCK) {
                if (s_database != null) {
                    SQLiteStatement statement = getInsertOrReplaceStatement();
                    statement.bindString(1, placeId);
                    statement.bindLong(2, System.currentTimeMillis());
                    statement.bindString(3, JSON);
                    statement.executeInsert();

                    m_insertsOrUpdatesWithoutCleanup++;
                }
            }
            if (listener != null) {
                m_uiThreadHandler.post(() -> {
                    listener.placeAdded(placeId);
                });
            }

            Thread.yield();

            // With a threshold of 10, the tenth write since the last prune runs prune on this same
            // worker thread.
            if (m_insertsOrUpdatesWithoutCleanup >= INSERT_GC_THRESHOLD) {
                prune();
            }
        };
    }

    private Runnable createPlaceJSONRunnable(final String placeId,
                                             final PlacesCacheListener listener) {
        return new Runnable() {
            private void notifyListener(final String json, final PlaceImpl place,
                                        final StationInfo stationInfo) {
                m_uiThreadHandler.post(() -> {
                    listener.placeRetrieved(placeId, json, place, stationInfo);
                });
            }

            @Override
            public void run() {
                String json = null;
                PlaceImpl place = null;
                StationInfo stationInfo = null;

                // With a null listener the task reads nothing and does nothing.
                if (listener != null) {
                    synchronized (DATABASE_ACCESS_LOCK) {
                        if (s_database != null) {
                            // ID is the primary key, so at most one row matches; the limit of "1"
                            // states that directly.
                            Cursor cursor = s_database.query(
                                    TABLE_NAME, COLUMNS, ID_COLUMN + " = ?",
                                    new String[]{placeId}, null, null, null, "1");

                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    int index = cursor.getColumnIndex(JSON_COLUMN);
                                    if (index != -1) {
                                        json = cursor.getString(index);
                                    }
                                }
                                cursor.close();
                            }
                        }
                    }

                    if (json != null) {
                        Place placeNative = null;
                        try {
                            // A deserialization failure leaves place null, but station info is
                            // still attempted from the raw JSON.
                            placeNative = Extras.JsonSerializer.fromJson(json, Place.class);
                        } catch (UnintializedMapEngineException e) {
                            HereLog.wtf(LOG_TAG, "Engine issue in class 7");
                        }
                        if (placeNative != null) {
                            place = new PlaceImpl(placeNative);
                        }
                        try {
                            stationInfo = TransitUtils.getStationInfo(place, json);
                        } catch (Exception e) {
                            // Station info stays null
                        }
                    }

                    // Posted on hits and misses alike; a miss delivers null json, place and
                    // station info, and apply relies on this to stop waiting.
                    notifyListener(json, place, stationInfo);
                    Thread.yield();

                    // Runs the insert synchronously on this worker to refresh DATE and the row's
                    // ROWID, so recently read places survive pruning; the write also counts toward
                    // the prune threshold.
                    if (json != null) {
                        // Update timestamp
                        createAddPlaceRunnable(placeId, json, null).run();
                    }
                }
            }
        };
    }

    /**
     * Callers must hold DATABASE_ACCESS_LOCK and have checked that s_database is non-null.
     */
    private SQLiteStatement getInsertOrReplaceStatement() {
        if (m_insertOrReplaceStatement == null) {
            m_insertOrReplaceStatement = s_database.compileStatement(INSERT_UPDATE_QUERY);
        }
        return m_insertOrReplaceStatement;
    }

    private SQLiteStatement getTableGCStatement() {
        if (m_tableGCStatement == null) {
            m_tableGCStatement = s_database.compileStatement(TABLE_GC_QUERY);
        }
        return m_tableGCStatement;
    }

    /**
     * After closeConnection has run, this creates a new instance and reopens the database.
     */
    public static PlacesCache getInstance(Context context) {
        synchronized (INSTANCE_LOCK) {
            if (s_instance == null) {
                s_instance = new PlacesCache(context);
            }
        }

        return s_instance;
    }

    /**
     * Each task gets its own BackgroundTask on the shared ten-thread pool, so tasks may run in any
     * order.
     */
    private void performTask(final Runnable task) {
        new BackgroundTask().executeOnExecutor(EXECUTOR_SERVICE, task);
    }

    /**
     * Adds place in cache.
     *
     * @param placeId  place identifier.
     * @param json     place JSON to store.
     * @param listener is notified when place is added. Can be null.
     */
    public void addPlace(
            @NonNull final String placeId, @NonNull final String json,
            final PlacesCacheListener listener) {
        performTask(createAddPlaceRunnable(placeId, json, listener));
    }

    @Override
    public boolean contains(Request<ResultFetchPlaceDetails> request) {
        throw new UnsupportedOperationException();
    }

    /**
     * Obtains place JSON from cache.
     *
     * @param placeId  place identifier.
     * @param listener is notified when place JSON is obtained.
     */
    public void getPlaceJSON(
            @NonNull final String placeId, final PlacesCacheListener listener) {
        performTask(createPlaceJSONRunnable(placeId, listener));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_QUERY);
    }

    /**
     * Any version change drops the table and recreates it empty, discarding all cached places.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL(CLEAN_TABLE_QUERY);
        onCreate(db);
    }

    /**
     * Resets the counter before deleting, inside the lock, so writes running at the same time
     * count toward the next prune.
     */
    private void prune() {
        synchronized (DATABASE_ACCESS_LOCK) {
            if (s_database != null) {
                m_insertsOrUpdatesWithoutCleanup = 0;
                SQLiteStatement statement = getTableGCStatement();
                statement.executeUpdateDelete();
            }
        }
    }

    /**
     * Drop all records
     */
    public static void reset() {
        // Recreates the table empty, then closeConnection takes both locks in turn; the next
        // getInstance starts with a new connection.
        synchronized (DATABASE_ACCESS_LOCK) {
            if (s_database != null) {
                s_database.execSQL(CLEAN_TABLE_QUERY);
                s_database.execSQL(CREATE_TABLE_QUERY);
            }
        }
        synchronized (INSTANCE_LOCK) {
            if (s_instance != null) {
                s_instance.closeConnection();
            }
        }
    }

    // Cache methods
    @Override
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public void add(Request<?> request, ResultFetchPlaceDetails resultFetch) {
        // Caches only when the result has a place and both the key and the raw response are
        // non-empty. With key "a" and place id "b", the same JSON is stored under both ids; when
        // they match, it is stored once.
        final String key = request.getCacheKey();
        final String response = request.getRawResponse();

        if (resultFetch.getPlace() != null && !TextUtils.isEmpty(response) &&
                !TextUtils.isEmpty(key)) {
            final String id = resultFetch.getPlace().getId();

            if (!key.equals(id) && !TextUtils.isEmpty(id)) {
                addPlace(id, response, null);
            }

            addPlace(key, response, null);
        }
    }

    @Override
    public PlaceIfc get(Request<ResultFetchPlaceDetails> request) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean apply(
            @NonNull final Request<ResultFetchPlaceDetails> request,
            @NonNull final ResultFetchPlaceDetails resultFetchPlaceDetails) {
        // Starts with zero permits, so acquire blocks this thread until placeRetrieved releases on
        // the main thread. That happens on hits and misses alike, and a miss leaves place null, so
        // the result is false.
        final Semaphore waitForResult = new Semaphore(0);
        getPlaceJSON(request.getCacheKey(), new PlacesCacheListener() {
            @Override
            public void placeAdded(String placeId) {
            }

            @Override
            public void placeRetrieved(String placeId, String json, PlaceImpl place,
                                       StationInfo stationInfo) {
                resultFetchPlaceDetails.setPlace(place);
                resultFetchPlaceDetails.setStationInfo(stationInfo);
                waitForResult.release();
            }
        });

        try {
            waitForResult.acquire();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the result then reflects whatever place was set before
            // the interrupt.
            Thread.currentThread().interrupt();
        }

        return resultFetchPlaceDetails.getPlace() != null;
    }

    public static class BackgroundTask extends HereAsyncTask<Runnable, Void, Void> {
        public BackgroundTask() {
            super(PlacesCache.class.getSimpleName() + "." + BackgroundTask.class.getSimpleName());
        }

        /**
         * Runs only the first runnable passed; performTask always passes exactly one.
         */
        @Override
        public Void executeInBackground(final Runnable... params) {
            params[0].run();
            return null;
        }
    }
}
