/*
 * Each PlatformCalls hook is answered from Android system services, which are read again on every
 * call. The exception is the network snapshot, which is refreshed only by fetchNetworkInfo and
 * getNetworkReachibilityStatus. The constructor registers a lifecycle callback that counts started
 * activities and reports each change between foreground and background to the current listener.
 * The factory methods return anonymous objects that close over their listener. Deferred calls and
 * location fixes share the main-looper handler and run on the main thread, but each HTTP request
 * runs on its own new thread. Every database connection is recorded so that closeResources can
 * close them all.
 */
package com.here.sdk.analytics.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The Android side of the analytics core (PlatformCalls): device and network facts from the
 * system services, the event database on android.database's SQLite, HTTP through
 * HttpURLConnection, deferred calls on the main looper, key-value storage in shared preferences
 * and the app's foreground/background changes from the activity lifecycle.
 */
public class ApplicationContext extends PlatformCalls {
    private static final String LOG_TAG = Logger.tagFor(ApplicationContext.class);
    /**
     * This is the name of the private preferences file behind keyValueStorage. Changing it leaves
     * earlier stored values unreachable.
     */
    private static final String PREFERENCES_NAME = "analytics_core";

    private final Application m_app;
    /**
     * Deferred calls are posted here and location fixes are delivered on the same main looper, so
     * their listeners run on the main thread. cancelCall can only remove a runnable that was
     * posted through this same handler.
     */
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    /**
     * This holds every connection made by createSQLiteDatabaseConnect, synchronized on itself in
     * both places that touch it. Entries stay until closeResources clears the list, even after a
     * connection has closed itself.
     */
    private final List<SQLiteDatabaseConnect> m_databases = new ArrayList<>();
    /**
     * This is the snapshot of the active network, or null when there is none or there is no
     * connectivity service. isRoaming reads it without refreshing it.
     */
    private NetworkInfo m_networkInfo;
    private AppLifecycleListener m_lifecycleListener;
    /**
     * This counts the activities between onActivityStarted and onActivityStopped. The step from 0
     * to 1 means foreground and the step from 1 to 0 means background.
     */
    private int m_startedActivities;

    /**
     * Every instance registers its own lifecycle callback and nothing unregisters it, so each
     * instance keeps its own independent count.
     */
    public ApplicationContext(Application app) {
        m_app = app;
        m_app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment tests the count before this start, so only the first started
                // activity (0 to 1) reports foreground. The count moves even without a listener,
                // so a listener set later still sees correct transitions.
                if (m_startedActivities++ == 0 && m_lifecycleListener != null) {
                    m_lifecycleListener.onEnterForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The pre-decrement fires only when the last started activity stops (1 to 0). When
                // one activity opens another, the new one starts before the old one stops, so the
                // count goes 1, 2, 1 and no background is reported.
                if (--m_startedActivities == 0 && m_lifecycleListener != null) {
                    m_lifecycleListener.onEnterBackground();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // This takes the first network snapshot, so isRoaming has an answer before any refresh.
        fetchNetworkInfo();
    }

    @Override
    public LocationRequest createLocationRequest(LocationRequestListener listener) {
        LocationManager manager = (LocationManager) m_app.getSystemService(Context.LOCATION_SERVICE);
        return new LocationRequest() {
            private final LocationListener m_locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Removing the listener first makes isPending false by the time the request
                    // listener runs. It also ensures that a single fix is reported only once.
                    stop();
                    listener.onLocationUpdate(location.getLatitude(), location.getLongitude());
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // This is true from a successful start until the fix arrives or stop is called. A
            // start that throws leaves it false.
            private boolean m_pending;

            @SuppressLint("MissingPermission")
            @Override
            public void start() {
                // Without the location permission (or a provider) no update comes.
                try {
                    // This asks for one fix from the network provider only, delivered on the main
                    // looper. Both exceptions caught below leave m_pending false, so the core sees
                    // no request in progress.
                    manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, m_locationListener,
                            Looper.getMainLooper());
                    m_pending = true;
                } catch (SecurityException | IllegalArgumentException e) {
                    logWarn("No location: " + e.getMessage());
                }
            }

            @Override
            public void stop() {
                manager.removeUpdates(m_locationListener);
                m_pending = false;
            }

            @Override
            public boolean isPending() {
                return m_pending;
            }
        };
    }

    @Override
    public HttpClient createHttpClient(String baseUrl, HttpClientListener listener,
            String contentType) {
        return new HttpClient() {
            @Override
            public void sendRequest(String body) {
                // Every request gets a new thread, so requests can overlap, and the
                // HttpClientListener is called on that background thread.
                new Thread(() -> {
                    HttpURLConnection connection = null;
                    try {
                        connection =
                                (HttpURLConnection) new URL(baseUrl).openConnection();
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", contentType);
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                        // Integer division keeps only the status class. For example, 204 / 100 = 2
                        // succeeds, while 304 / 100 = 3, 500 / 100 = 5 and the -1 returned for an
                        // invalid response (-1 / 100 = 0) all fail without the body being read.
                        if (connection.getResponseCode() / 100 != 2) {
                            listener.httpClientDidFailWithError();
                            // The early return still passes through the finally block, so the
                            // connection is disconnected.
                            return;
                        }
                        ByteArrayOutputStream answer = new ByteArrayOutputStream();
                        try (InputStream in = connection.getInputStream()) {
                            byte[] buffer = new byte[4096];
                            // This copies the body in 4096-byte chunks until read returns -1 at
                            // the end of the stream.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                answer.write(buffer, 0, n);
                            }
                        }
                        // The whole response is decoded as UTF-8, whatever charset the server
                        // declares.
                        listener.httpClientDidCompleteRequest(
                                new String(answer.toByteArray(), StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        logWarn("Request failed: " + e);
                        listener.httpClientDidFailWithError();
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }).start();
            }
        };
    }

    @Override
    public DeferredCall createDeferredCall(DeferredCallListener listener, long interval) {
        return new DeferredCall() {
            // The pending flag is cleared before the listener runs. A fireCall or cancelCall made
            // from inside the listener therefore returns false.
            private final Runnable m_call = () -> {
                m_pending = false;
                listener.onDeferredCall();
            };
            private boolean m_pending;

            {
                // The call is scheduled as soon as the object is made, with the interval in
                // milliseconds. postDelayed returns false if the main looper is quitting, and then
                // the call is never pending.
                m_pending = m_handler.postDelayed(m_call, interval);
            }

            @Override
            public boolean isPending() {
                return m_pending;
            }

            @Override
            public boolean fireCall() {
                // Only a call that is still scheduled can fire. It is removed from the handler
                // first, so the listener runs now, on the caller's thread, and not again later.
                if (!cancelCall()) {
                    return false;
                }
                listener.onDeferredCall();
                return true;
            }

            @Override
            public boolean cancelCall() {
                // m_pending is the only record of whether the runnable is still queued. The
                // runnable resets it itself when it runs.
                if (!m_pending) {
                    return false;
                }
                m_handler.removeCallbacks(m_call);
                m_pending = false;
                return true;
            }
        };
    }

    @Override
    public SQLiteDatabaseConnect createSQLiteDatabaseConnect(String databasePath,
            SQLiteDatabaseConnectListener listener) {
        SQLiteDatabaseConnect connect = new SQLiteDatabaseConnect() {
            private SQLiteDatabase m_db;

            @Override
            public boolean openDatabase(boolean writeMode) {
                try {
                    // The file is checked before opening because CREATE_IF_NECESSARY would create
                    // it. In read-only mode a missing file makes openDatabase throw, and that is
                    // caught below.
                    boolean created = !new File(databasePath).exists();
                    m_db = SQLiteDatabase.openDatabase(databasePath, null, writeMode
                            ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY
                            : SQLiteDatabase.OPEN_READONLY);
                    // An existing file gives true. A new file gives whatever onDatabaseCreated
                    // returns, and m_db stays open in either case.
                    return !created || listener.onDatabaseCreated();
                } catch (SQLiteException e) {
                    logError("Cannot open " + databasePath + ": " + e.getMessage());
                    return false;
                }
            }

            @Override
            public SQLiteDatabaseStatementResult executeStatementForResult(String sqlStatement) {
                ArrayList<String> columns = new ArrayList<>();
                ArrayList<RowWithColumns> rows = new ArrayList<>();
                // The cursor is closed on both the success path and the failure path. A null m_db,
                // before openDatabase or after closeDatabase, throws NullPointerException, which
                // is reported as a failed query.
                try (Cursor cursor = m_db.rawQuery(sqlStatement, null)) {
                    for (String name : cursor.getColumnNames()) {
                        columns.add(name);
                    }
                    while (cursor.moveToNext()) {
                        ArrayList<OptionalString> row = new ArrayList<>();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            // Each cell is read as text, and SQL NULL becomes an unset
                            // OptionalString. This keeps NULL distinct from an empty string.
                            row.add(new OptionalString(!cursor.isNull(i), cursor.getString(i)));
                        }
                        rows.add(new RowWithColumns(row));
                    }
                    return new SQLiteDatabaseStatementResult(false, columns, rows);
                } catch (RuntimeException e) {
                    logError("Query failed: " + e.getMessage());
                    // The error flag is true, but the columns and rows gathered before the failure
                    // are still returned. Callers must check the flag before using them.
                    return new SQLiteDatabaseStatementResult(true, columns, rows);
                }
            }

            @Override
            public boolean executeStatement(String sqlStatement) {
                try {
                    // A null m_db throws NullPointerException here, which is reported as false
                    // just like an SQL error.
                    m_db.execSQL(sqlStatement);
                    return true;
                } catch (RuntimeException e) {
                    logError("Statement failed: " + e.getMessage());
                    return false;
                }
            }

            @Override
            public boolean closeDatabase() {
                // This makes closing idempotent: a second close, including the one made by
                // closeResources, does nothing and returns false.
                if (m_db == null) {
                    return false;
                }
                m_db.close();
                m_db = null;
                return true;
            }

            @Override
            public String sqlEscapeString(String sqlString) {
                // The whole value is quoted: every single quote is doubled and the result is
                // wrapped in quotes. For example, it's becomes 'it''s'.
                return DatabaseUtils.sqlEscapeString(sqlString);
            }
        };
        synchronized (m_databases) {
            m_databases.add(connect);
        }
        return connect;
    }

    @Override
    public void closeResources() {
        synchronized (m_databases) {
            // Every connection made here is closed, whether it is open or not, and the list is
            // then emptied. The connection objects stay usable and can be opened again.
            for (SQLiteDatabaseConnect connect : m_databases) {
                connect.closeDatabase();
            }
            m_databases.clear();
        }
    }

    private DisplayMetrics displayMetrics() {
        return m_app.getResources().getDisplayMetrics();
    }

    @Override
    public float getScreenDensity() {
        return displayMetrics().density;
    }

    @Override
    public int getScreenWidth() {
        return displayMetrics().widthPixels;
    }

    @Override
    public int getScreenHeight() {
        return displayMetrics().heightPixels;
    }

    @Override
    public void fetchNetworkInfo() {
        ConnectivityManager manager =
                (ConnectivityManager) m_app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When getSystemService gives null, the snapshot is null, and the device then counts as
        // not reachable and not roaming.
        m_networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
    }

    @Override
    public boolean isRoaming() {
        // This uses the last snapshot as it stands; call fetchNetworkInfo first for a current
        // answer.
        return m_networkInfo != null && m_networkInfo.isRoaming();
    }

    @Override
    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /** The offset from UTC now, in seconds. */
    @Override
    public int getTimezoneOffset() {
        // getOffset for the current instant includes any daylight saving now in effect. For
        // example, UTC+5:30 gives 19800000 / 1000 = 19800, and UTC-3 gives -10800.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    @Override
    public String getAndroidId() {
        return Settings.Secure.getString(m_app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public String getLibraryName() {
        return "analytics-android";
    }

    @Override
    public String getProductName() {
        // loadLabel returns a CharSequence, which may be styled, and it is flattened to plain text
        // here.
        return String.valueOf(m_app.getApplicationInfo().loadLabel(m_app.getPackageManager()));
    }

    private PackageInfo packageInfo() {
        try {
            return m_app.getPackageManager().getPackageInfo(m_app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, an empty PackageInfo is returned. Its
            // versionName is null and its versionCode is 0, so getProductBuild gives "0".
            return new PackageInfo();
        }
    }

    @Override
    public String getProductVersion() {
        return packageInfo().versionName;
    }

    @Override
    public String getProductBuild() {
        return String.valueOf(packageInfo().versionCode);
    }

    @Override
    public String getProductNamespace() {
        return m_app.getPackageName();
    }

    /** Apps have no hardware id on current Android: the device is known by its Android id. */
    @Override
    public String getDeviceId() {
        return getAndroidId();
    }

    /** There are no Play services to ask for an advertising id. */
    @Override
    public String getAdvertisingId() {
        return "";
    }

    @Override
    public String getBrowserUserAgent() {
        // This is the JVM's http.agent property, or an empty string when the property is not set.
        return System.getProperty("http.agent", "");
    }

    @Override
    public String getDeviceName() {
        return Build.DEVICE;
    }

    @Override
    public String getHardwareMachine() {
        return Build.HARDWARE;
    }

    @Override
    public String getHardwareModel() {
        return Build.MODEL;
    }

    @Override
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getSystemName() {
        return "Android";
    }

    @Override
    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public CarrierInfo getCarrierInfo() {
        TelephonyManager manager =
                (TelephonyManager) m_app.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator string is the MCC followed by the MNC. For example, "12345" splits into
        // "123" and "45".
        String operator = manager == null ? null : manager.getNetworkOperator();
        // More than three characters are required so that the MNC after the three-digit MCC is not
        // empty. An empty or short value leaves both codes empty.
        boolean hasCodes = operator != null && operator.length() > 3;
        // Without a telephony service, the name and both codes are all empty strings.
        return new CarrierInfo(manager == null ? "" : manager.getNetworkOperatorName(),
                hasCodes ? operator.substring(0, 3) : "", hasCodes ? operator.substring(3) : "");
    }

    // The subscriber and handset ids below are readable only by privileged apps on current
    // Android: they are not known.
    @Override
    public String getIMSI() {
        return "";
    }

    @Override
    public String getMEID() {
        return "";
    }

    @Override
    public String getIMEI() {
        return "";
    }

    @Override
    public String getMSISDN() {
        return "";
    }

    @Override
    public NetworkReachibilityStatus getNetworkReachibilityStatus() {
        // This refreshes the shared snapshot first, which also updates what isRoaming reports.
        fetchNetworkInfo();
        if (m_networkInfo == null || !m_networkInfo.isConnected()) {
            return NetworkReachibilityStatus.NOT_REACHABLE;
        }
        // Only TYPE_MOBILE counts as WWAN. Any other connected type, such as Ethernet or a VPN, is
        // reported as Wi-Fi.
        return m_networkInfo.getType() == ConnectivityManager.TYPE_MOBILE
                ? NetworkReachibilityStatus.REACHABLE_VIA_WWAN
                : NetworkReachibilityStatus.REACHABLE_VIA_WIFI;
    }

    @Override
    public String getUUID() {
        // Every call returns a new random id, and nothing is stored.
        return UUID.randomUUID().toString();
    }

    @Override
    public void logDebug(String message) {
        Log.d(LOG_TAG, message);
    }

    @Override
    public void logInfo(String message) {
        Log.i(LOG_TAG, message);
    }

    @Override
    public void logWarn(String message) {
        Log.w(LOG_TAG, message);
    }

    @Override
    public void logError(String message) {
        Log.e(LOG_TAG, message);
    }

    @Override
    public boolean setAppLifecycleListener(AppLifecycleListener listener) {
        // This replaces any earlier listener and always reports success. A null listener silences
        // the reports, while the activity count keeps running.
        m_lifecycleListener = listener;
        return true;
    }

    @Override
    public AppLifecycleListener getAppLifecycleListener() {
        return m_lifecycleListener;
    }

    @Override
    public KeyValueStorage keyValueStorage() {
        // Every storage object returned here writes to the same preferences file. apply saves in
        // the background, but reads through the same preferences see the new value at once.
        SharedPreferences preferences =
                m_app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return new KeyValueStorage() {
            @Override
            public boolean existsForKey(String key) {
                return preferences.contains(key);
            }

            @Override
            public void putIntWithKey(String key, long value) {
                // Integers are kept as longs, and getIntByKey reads a missing key as 0.
                preferences.edit().putLong(key, value).apply();
            }

            @Override
            public long getIntByKey(String key) {
                return preferences.getLong(key, 0);
            }

            @Override
            public void putRealWithKey(String key, double value) {
                // Preferences have no double type, so the raw IEEE bits are stored in a long and
                // come back unchanged. For example, 1.5 is stored as 0x3FF8000000000000, and a
                // missing key reads as bits 0, which is 0.0.
                preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
            }

            @Override
            public double getRealByKey(String key) {
                return Double.longBitsToDouble(preferences.getLong(key, 0));
            }

            @Override
            public void putStringWithKey(String key, String value) {
                preferences.edit().putString(key, value).apply();
            }

            @Override
            public OptionalString getStringByKey(String key) {
                // contains() sets the flag, so a missing key gives an unset value with a null
                // string.
                return new OptionalString(preferences.contains(key),
                        preferences.getString(key, null));
            }

            @Override
            public void removeByKey(String key) {
                preferences.edit().remove(key).apply();
            }
        };
    }

    /** No older event database is carried over on this platform. */
    @Override
    public boolean isSegmentDatabaseMigrationSupported() {
        return false;
    }

    @Override
    public SegmentDatabaseMigrator segmentDatabaseMigrator() {
        // This returns null, which matches isSegmentDatabaseMigrationSupported returning false;
        // callers check that first.
        return null;
    }
}
