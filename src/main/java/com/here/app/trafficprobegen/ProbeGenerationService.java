/*
 * Runs probe generation as a started service that records whether Bluetooth or WiFi triggered it.
 * Both onCreate and onStartCommand go through handleStart. It fixes the connection type once,
 * persists it, acquires the wake lock, registers the receivers and starts the controller.
 * stopGeneration undoes each of these steps and clears the persisted type. Because the type is
 * persisted, a sticky restart with a null intent resumes the same kind of generation, while a
 * cleared type makes the restarted service stop itself.
 */
package com.here.app.trafficprobegen;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.here.app.maps.R;
import com.here.app.menu.preferences.utils.TrafficSettingsActivity;

import com.here.app.AppPersistentValueGroup;
import com.here.components.utils.NotificationUtils;
import com.here.components.utils.OSVersionUtil;

import java.lang.ref.WeakReference;

public class ProbeGenerationService extends Service {
    public static final String TAG = "btpg:" + ProbeGenerationService.class.getSimpleName();
    static final String EXTRA_CONNECTION_TYPE = "CONNECTION_TYPE";
    static final int TYPE_UNKNOWN = 0;
    static final int TYPE_BLUETOOTH = 1;
    static final int TYPE_WIFI = 2;

    public ProbeGenerationController probeController;
    public PowerManager.WakeLock wakeLock;
    public BroadcastReceiver idleReceiver;
    /**
     * These flags let stopGeneration unregister only the receivers that handleStart actually
     * registered.
     */
    public boolean idleReceiverRegistered;
    public BroadcastReceiver connectionReceiver;
    public boolean connectionReceiverRegistered;
    /**
     * Doubles as the running flag: TYPE_UNKNOWN means generation has not started in this instance.
     */
    public int connectionType;

    @SuppressLint("WakelockTimeout")
    public final int handleStart(final Intent intent, boolean stopInvalid) {
        // Once a type is set, later start requests are ignored, even ones carrying a different
        // type; a service started for Bluetooth and then asked to start for WiFi keeps running
        // with type 1.
        if (connectionType != TYPE_UNKNOWN) {
            Logp.d(TAG, "Service is already running. Ignoring this start request.");
            return START_STICKY;
        }

        // Without an intent the service was restarted by the system: reuse the stored connection type
        connectionType = (intent != null) ? intent.getIntExtra(EXTRA_CONNECTION_TYPE, TYPE_UNKNOWN) : AppPersistentValueGroup.getInstance().TrafficPGConnectionType.get();
        if (connectionType == TYPE_UNKNOWN) {
            Logp.d(TAG, "Invalid connection type");
            // stopInvalid is false only for the call from onCreate, which must not stop the
            // service before onStartCommand delivers its intent.
            if (stopInvalid) {
                stopForeground(true);
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        Logp.d(TAG, "Connection type: " + connectionType);
        AppPersistentValueGroup.getInstance().TrafficPGConnectionType.set(connectionType);
        // The lock is acquired without a timeout, so it stays held until stopGeneration releases
        // it.
        wakeLock.acquire();

        if (OSVersionUtil.isAtLeastAndroidM()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            registerReceiver(this.idleReceiver, intentFilter);
            idleReceiverRegistered = true;
        }

        if (connectionType == TYPE_WIFI) {
            IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(this.connectionReceiver, intentFilter);
            connectionReceiverRegistered = true;
        } else if (connectionType == TYPE_BLUETOOTH) {
            IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            registerReceiver(this.connectionReceiver, intentFilter);
            connectionReceiverRegistered = true;
        }

        probeController.start();
        return START_STICKY;
    }

    public void stopGeneration() {
        stopForeground(true);
        probeController.destroy();
        // Releasing a wake lock that is not held throws, and the lock is only held if handleStart
        // got past the type check.
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        if (OSVersionUtil.isAtLeastAndroidM() && idleReceiverRegistered) {
            try {
                unregisterReceiver(idleReceiver);
            } catch (IllegalArgumentException ex) {
                Logp.e(TAG, "Can't unregister receiver", ex);
            }
            idleReceiverRegistered = false;
        }
        if (connectionReceiverRegistered) {
            try {
                unregisterReceiver(connectionReceiver);
            } catch (IllegalArgumentException ex) {
                Logp.e(TAG, "Can't unregister receiver", ex);
            }
            connectionReceiverRegistered = false;
        }
        // With the persisted type cleared, a later restart with a null intent reads TYPE_UNKNOWN
        // and stops instead of resuming.
        AppPersistentValueGroup.getInstance().TrafficPGConnectionType.set(TYPE_UNKNOWN);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Logp.d(TAG, "onCreate");

        this.probeController = new ProbeGenerationController(new WeakReference<>(this));
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(1, "HereWeGo:TRAFFIC_IMPROVEMENT_SERVICE");
        this.idleReceiver = new DeviceIdleReceiver(this);
        this.connectionReceiver = new ConnectionStateReceiver(this);
        this.connectionType = TYPE_UNKNOWN;

        // When the system recreates the service, this resumes from the persisted type; if the
        // stored type is TYPE_UNKNOWN nothing happens here, and onStartCommand sets the type from
        // its intent.
        handleStart(null, false);

        // On Android O and later the service is promoted to the foreground on every creation,
        // matching the receivers' startForegroundService calls; 3214 is the notification id.
        if (OSVersionUtil.isAtLeastAndroidO()) {
            Intent intent = new Intent(this, TrafficSettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            startForeground(3214, NotificationUtils.creteNotificationBuilder(this, "ProbeGenerationService").setSmallIcon(R.drawable.update_notification_status_bar).setOngoing(true).setContentTitle(getString(R.string.app_probe_generation_service_notification_title)).setContentIntent(pendingIntent).setStyle(new NotificationCompat.BigTextStyle().bigText(getString(R.string.app_probe_generation_service_notification_text))).build());
        }
    }

    @Override
    public void onDestroy() {
        Logp.d(TAG, "onDestroy");
        stopGeneration();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logp.d(TAG, "onStartCommand");
        return handleStart(intent,true);
    }
}
