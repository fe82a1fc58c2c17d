package com.here.components.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.core.GeneralPersistentValueGroup;

public class NetworkManager {

    public enum NetworkType {
        NET_2G,
        NET_3G,
        NET_4G,
        WIFI,
        UNKNOWN
    }

    public static final String LOG_TAG = NetworkManager.class.getSimpleName();
    /**
     * Cache lifetime for the active network info. Queries within 5 s reuse the last result.
     */
    public static final long CHECK_CONNECTIVITY_INTERVAL_MS = 5000L;

    public static final boolean DEBUG = false;

    public static final String SETTINGS_MOBILE_DATA = "mobile_data";
    public static final int DEFAULT_2G_TIMEOUT_MS = 600000; // 10 minutes
    public static final int DEFAULT_3G_TIMEOUT_MS = 180000; // 3 minutes
    public static final int DEFAULT_FAST_NETWORK_TIMEOUT_MS = 60000; // 1 minute

    /**
     * Conservative average 2G download speed in bytes per millisecond.
     */
    @VisibleForTesting
    public static final long AVERAGE_2G_SPEED_IN_BYTE_MILLISECOND = 62;

    /**
     * Conservative average 3G download speed in bytes per millisecond.
     */
    @VisibleForTesting
    public static final long AVERAGE_3G_SPEED_IN_BYTE_MILLISECOND = 187;

    /**
     * Conservative average Wi-Fi and 4G download speed in bytes per millisecond.
     */
    @VisibleForTesting
    public static final long AVERAGE_WIFI_SPEED_IN_BYTE_MILLISECOND = 412;

    /**
     * Process-wide singleton, null until init() runs.
     */
    public static NetworkManager s_instance;

    public long m_lastTimeChecked;

    @NonNull
    public final ConnectivityManager m_connectivityManager;

    @NonNull
    public final IntentFilter m_networkIntentFilter;

    @Nullable
    public final WifiManager m_wifiManager;

    @Nullable
    public final TelephonyManager m_telephonyManager;

    @Nullable
    public WifiManager.WifiLock m_wifiLock;

    public final Object m_wifiLockMonitor = new Object();

    @Nullable
    public NetworkInfo m_networkInfo;

    public boolean m_notifiedMissingOnlineMode = false;

    /**
     * Holds the current signal strength 0..4 where 0 is the worst signal strength and 4 is the best.
     * It is -1 until the first signal strength update arrives.
     */
    public volatile int m_signalStrength = -1;

    /**
     * Synchronized so concurrent calls create one instance; later calls do nothing, even with
     * another context. A missing ConnectivityManager is fatal. Telephony and Wi-Fi managers may be
     * null. The Wi-Fi manager is taken from the application context rather than the given one.
     */
    public static synchronized void init(Context context) {
        if (s_instance == null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                throw new Error("NetworkManager could not initialize");
            }

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            WifiManager wifiManager = (WifiManager) context
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            s_instance = new NetworkManager(connectivityManager,
                                            wifiManager,
                                            telephonyManager);
            s_instance.registerSignalStrengthListener();
        }
    }

    /**
     * Returns an instance of NetworkManager.
     * If {@link #init(Context)} is not called before, the returned value may be null
     *
     * @return NetworkManager - the instance, or null if not initialized
     */
    @Nullable
    public static NetworkManager getInstance() {
        return s_instance;
    }

    /**
     * WARNING: Use only for testing purposes.
     */
    public static void reset() {
        s_instance = null;
    }

    /**
     * WARNING: Use only for testing purposes.
     */
    public static void setInstance(final NetworkManager instance) {
        s_instance = instance;
    }

    public NetworkManager(final @NonNull ConnectivityManager connectivityManager,
                          final @Nullable WifiManager wifiManager,
                          final @Nullable TelephonyManager telephonyManager) {
        m_connectivityManager = connectivityManager;
        m_wifiManager = wifiManager;
        m_telephonyManager = telephonyManager;
        // Covers both connectivity and Wi-Fi state broadcasts for receivers registered with
        // getNetworkIntentFilter().
        m_networkIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        m_networkIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    }

    /**
     * Returns true if application is both connected to network and has allowed using the network.
     *
     * Use this method to check if your application can (and allowed) to work in online mode.
     *
     * @see #isConnected()
     *
     * @return True if application can connect to the network, false otherwise.
     */
    public boolean isAppAndDeviceOnline() {
        return isConnected()
                && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    /**
     * Returns true if android.net.ConnectivityManager#getActiveNetworkInfo() is
     * {@link NetworkInfo#isConnected()}} and {@link NetworkInfo#isAvailable()} is also true
     */
    public boolean isConnected() {
        boolean result = false;

        // The info may be up to 5 s old. No active network counts as not connected.
        NetworkInfo networkInfo = getCachedNetworkInfo();
        if (networkInfo != null) {
            result = networkInfo.isConnected() && networkInfo.isAvailable();
        }

        if (DEBUG) {
            Log.v(LOG_TAG, "isConnected=" + result);
        }

        return result;
    }

    /**
     * Returns true if android.net.ConnectivityManager#getActiveNetworkInfo() is
     * {@link NetworkInfo#isConnectedOrConnecting()}
     */
    public boolean isConnectedOrConnecting() {
        boolean result = false;

        NetworkInfo networkManager = getCachedNetworkInfo();
        if (networkManager != null) {
            result = networkManager.isConnectedOrConnecting();
        }

        if (DEBUG) {
            Log.v(LOG_TAG, "isConnectedOrConnecting=" + result);
        }

        return result;
    }

    /**
     * @return true if device has WIFI enabled
     */
    public boolean isWifiEnabled() {
        return m_wifiManager != null && m_wifiManager.isWifiEnabled();
    }

    /**
     * @return current WIFI signal strength
     */
    public int getWifiSignalStrength() {
        // 0 means no Wi-Fi manager or connection info was available.
        int rssi = 0;

        final WifiInfo wifiInfo = obtainWifiInfo();
        if (wifiInfo != null) {
            rssi = wifiInfo.getRssi();
        }

        if (DEBUG) {
            Log.d(LOG_TAG, "WIFI signal strength: " + rssi);
        }

        return rssi;
    }

    /**
     * @return current WIFI link speed in 1Mbps steps
     */
    public int getWifiLinkSpeed() {
        int linkSpeedInMbps = 0;

        final WifiInfo wifiInfo = obtainWifiInfo();
        if (wifiInfo != null) {
            linkSpeedInMbps = wifiInfo.getLinkSpeed();
        }

        if (DEBUG) {
            Log.d(LOG_TAG, "WIFI link speed (MBPS): " + linkSpeedInMbps);
        }

        return linkSpeedInMbps;
    }

    /**
     * @return true if android.net.ConnectivityManager#getActiveNetworkInfo() is
     * {@link NetworkInfo#isRoaming()}
     */
    public boolean isRoaming() {
        boolean result = false;
        NetworkInfo networkInfo = getCachedNetworkInfo();

        if (networkInfo != null) {
            result = networkInfo.isRoaming();
        }

        return result;
    }

    /**
     * -1 until the first signal update, and it stays -1 when there is no TelephonyManager.
     */
    public int getSignalStrength() {
        return m_signalStrength;
    }

    /**
     * This method pulls the current network type from the android system and determines
     * the timeout to be used for the connection. In case of 2G networks the timeout will be 10 mins.
     * For 3G networks the timeout will be 3 mins for the data to arrive and for 4G/WIFI the
     * the timeout is 1 minute.
     *
     * @return timeout for the network connection
     */
    public long getTimeOutBasedOnNetwork() {
        // UNKNOWN gets the longest timeout, the same as 2G.
        switch (getNetworkType()) {
            case NET_2G:
                return DEFAULT_2G_TIMEOUT_MS;
            case NET_3G:
                return DEFAULT_3G_TIMEOUT_MS;
            case NET_4G:
            case WIFI:
                return DEFAULT_FAST_NETWORK_TIMEOUT_MS;
            case UNKNOWN:
            default:
                return DEFAULT_2G_TIMEOUT_MS;
        }
    }

    /**
     * @return true if the user has already been notified about the missing online mode.
     */
    public boolean hasNotifiedMissingOnlineMode() {
        return m_notifiedMissingOnlineMode;
    }

    /**
     * Marks whether the user has been notified about the missing online mode.
     *
     * @param notified true if the user has been notified.
     */
    public void setNotifiedMissingOnlineMode(final boolean notified) {
        m_notifiedMissingOnlineMode = notified;
    }

    /**
     * @return the network type
     * @see NetworkType
     */
    @NonNull
    public NetworkType getNetworkType() {
        NetworkType networkType;

        // Wi-Fi is decided from the cached active network first, so a device on Wi-Fi reports WIFI
        // even while LTE is up. Radio types not listed below give UNKNOWN.
        if (isTypeWifi()) {
            networkType = NetworkType.WIFI;
        } else {
            if (m_telephonyManager != null) {
                switch (m_telephonyManager.getNetworkType()) {
                    // 2G network
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = NetworkType.NET_2G;
                        break;
                    // 3G network
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkType = NetworkType.NET_3G;
                        break;
                    // 4G network
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = NetworkType.NET_4G;
                        break;
                    default:
                        networkType = NetworkType.UNKNOWN;
                }
            } else {
                networkType = NetworkType.UNKNOWN;
            }
        }

        return networkType;
    }

    public IntentFilter getNetworkIntentFilter() {
        return m_networkIntentFilter;
    }

    @Nullable
    private WifiInfo obtainWifiInfo() {
        return m_wifiManager == null ?
                null : m_wifiManager.getConnectionInfo();
    }

    private NetworkInfo getCachedNetworkInfo() {
        long elapsedRealTime = SystemClock.elapsedRealtime();

        // elapsedRealtime is monotonic, so wall-clock changes do not affect the cache.
        // m_lastTimeChecked starts at 0, so the first call refreshes unless the device booted less
        // than 5 s ago. In that case m_networkInfo stays null and reads as disconnected.
        if (elapsedRealTime - m_lastTimeChecked > CHECK_CONNECTIVITY_INTERVAL_MS) {
            if (DEBUG) {
                Log.v(LOG_TAG, "Check connectivity");
            }

            updateConnectivity();
        }

        return m_networkInfo;
    }

    private boolean isTypeWifi() {
        boolean typeWifi;

        NetworkInfo networkInfo = getCachedNetworkInfo();
        typeWifi = networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;

        if (DEBUG) {
            Log.v(LOG_TAG, "IS WIFI=" + typeWifi);
        }

        return typeWifi;
    }

    /**
     * NetworkConnectivityProvider also calls this on each notification, so the cache follows
     * broadcasts without waiting out the 5 s interval.
     */
    public void updateConnectivity() {
        if (m_connectivityManager == null) {
            return;
        }
        m_networkInfo = m_connectivityManager.getActiveNetworkInfo();
        m_lastTimeChecked = SystemClock.elapsedRealtime();
    }

    /**
     * Calculates an expected download time based on the network speed
     * @param sizeInBytes file size in bytes
     * @return expected download time using the current network, it may be zero
     * if the file size is 1 byte.
     */
    public long getExpectedDownloadTime(@IntRange(from = 1) final long sizeInBytes) {
        // Integer division truncates. 1,000,000 bytes gives 16129 ms on 2G and 2427 ms on Wi-Fi;
        // sizes below the per-ms speed give 0. UNKNOWN uses the 3G speed here, while the timeout
        // treats UNKNOWN as 2G.
        long downloadTime;

        switch (getNetworkType()) {
            case NET_2G:
                downloadTime = sizeInBytes / AVERAGE_2G_SPEED_IN_BYTE_MILLISECOND;
                break;
            case WIFI:
            case NET_4G:
                downloadTime = sizeInBytes / AVERAGE_WIFI_SPEED_IN_BYTE_MILLISECOND;
                break;
            case NET_3G:
            case UNKNOWN:
            default:
                downloadTime = sizeInBytes / AVERAGE_3G_SPEED_IN_BYTE_MILLISECOND;
                break;
        }

        if (DEBUG) {
            Log.v(LOG_TAG, "Network size : " + sizeInBytes +
                    ", expected download time : " + downloadTime +
                    ", network type : " + getNetworkType());
        }

        return downloadTime;
    }

    /**
     * Acquires the WIFI lock.
     *
     * @return true the WIFI lock was successfully acquired and false the WIFI lock was not acquired
     */
    public boolean acquireWifiLock() {
        // A single lock is created lazily and reused. It is reference-counted, so each successful
        // acquire needs its own release. Without a WifiManager this still returns true, so true
        // does not mean a lock is held.
        synchronized (m_wifiLockMonitor) {
            if (m_wifiLock == null && m_wifiManager != null) {
                try {
                    m_wifiLock = m_wifiManager.createWifiLock(NetworkManager.class.getSimpleName() +
                            "WifiLock");
                    m_wifiLock.setReferenceCounted(true);
                } catch (RuntimeException exception) {
                    return false;
                }
            }

            if (m_wifiLock != null) {
                try {
                    m_wifiLock.acquire();
                } catch (RuntimeException exception) {
                    return false;
                }
            } else if (DEBUG) {
                Log.v(LOG_TAG, "Could not acquire WIFI lock - Missing WifiManager");
            }

            return true;
        }
    }

    /**
     * Release the WIFI lock if it is held.
     */
    public void releaseWifiLock() {
        synchronized (m_wifiLockMonitor) {
            // The isHeld check keeps releases from outnumbering acquires, because releasing a
            // reference-counted lock with no acquires left throws.
            if (m_wifiLock != null && m_wifiLock.isHeld()) {
                try {
                    m_wifiLock.release();
                } catch (RuntimeException exception) {
                    // ignored, the lock stays as it is
                }
            }
        }
    }

    public static boolean isAirplaneModeOn(@NonNull final Context context) {
        // An absent setting reads as off.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isMobileDataEnabled(@NonNull final Context context) {
        // An absent setting reads as enabled; any value other than 1 reads as disabled.
        return Settings.Global.getInt(context.getContentResolver(),
                SETTINGS_MOBILE_DATA, 1) == 1;
    }

    @VisibleForTesting
    public void registerSignalStrengthListener() {
        // A PhoneStateListener binds to the looper of the thread that creates it, so it is always
        // created on the main thread. Off the main thread, nothing is posted when there is no
        // TelephonyManager.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            registerSignalStrengthListenerSync();
        } else {
            // Run on main thread.
            if (m_telephonyManager != null) {
                new Handler(Looper.getMainLooper())
                        .post(() -> registerSignalStrengthListenerSync());
            }
        }
    }

    @MainThread
    private void registerSignalStrengthListenerSync() {
        if (m_telephonyManager == null) {
            return;
        }
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
                // Runs on the main thread. The volatile field makes the new level visible to
                // readers on other threads.
                m_signalStrength = SignalStrengthCompat.getLevel(signalStrength);
                Log.d(LOG_TAG, "onSignalStrengthsChanged: " + m_signalStrength);
            }
        };
        m_telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }
}
