/*
 * Accepts item requests as started intents, hands each to a RequestProcessor and holds its own
 * partial wake lock while any request is pending. mPendingRequests counts accepted requests, and
 * the first one acquires the lock with a timeout. onResult, called per joined result, forwards
 * both responses to LiveService and decrements the counter, releasing the lock and stopping the
 * service at zero. Intent handling and completion are synchronized on the service, so counter and
 * lock changes stay consistent across threads.
 */
package com.here.live.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import androidx.legacy.content.WakefulBroadcastReceiver;
import android.support.v4.os.ResultReceiver;
import android.util.Log;

import com.here.live.core.data.LiveResponse;
import com.here.live.core.data.SensorData;
import com.here.live.core.utils.WakeLockWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.parceler.Parcels;

/**
 * The <code>RequestService</code> maintains communication with the back end.
 * It is used to request new items and holds a WakeLock while requests are pending.
 */
public class RequestService extends Service implements RequestProcessingListener {
    private static final boolean DEBUG = false;
    private static final String TAG = RequestService.class.getCanonicalName();
    private static final int WAKE_LOCK_TIMEOUT = 30000;

    public static final String EXTRA_EXCLUDE = TAG + ".EXTRA_EXCLUDE";
    public static final String EXTRA_ONLY = TAG + ".EXTRA_ONLY";
    public static final String EXTRA_SENSOR_DATA = TAG + ".EXTRA_SENSOR_DATA";
    public static final String EXTRA_RECEIVER = TAG + ".EXTRA_RECEIVER";

    private WakeLockWrapper mWakeLock;
    RequestProcessor mRequestProcessor;
    /**
     * Counts requests handed to the processor whose result has not yet come back. It is only
     * changed while holding the service's monitor.
     */
    int mPendingRequests = 0;

    public static void request(Context context, Collection<String> exclude, Collection<String> only,
                               SensorData sensorData, ResultReceiver resultReceiver) {
        Intent intent = createIntent(context.getApplicationContext(), exclude, only, sensorData,
                resultReceiver);
        WakefulBroadcastReceiver.startWakefulService(context.getApplicationContext(), intent);
    }

    static Intent createIntent(Context context, Collection<String> exclude, Collection<String> only,
                               SensorData sensorData, ResultReceiver resultReceiver) {
        final Intent intent = new Intent(context, RequestService.class);
        // A null collection leaves the extra absent, which handleIntent reads back as a null list
        // meaning no filter.
        if (exclude != null) {
            intent.putStringArrayListExtra(EXTRA_EXCLUDE, new ArrayList<String>(exclude));
        }
        if (only != null) {
            intent.putStringArrayListExtra(EXTRA_ONLY, new ArrayList<String>(only));
        }
        if (resultReceiver != null) {
            intent.putExtra(EXTRA_RECEIVER, resultReceiver);
        }
        // Sensor data is wrapped with Parceler. If it unwraps to null, doRequest rejects the
        // request.
        intent.putExtra(EXTRA_SENSOR_DATA, Parcels.wrap(sensorData));
        return intent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not implemented");
    }

    @Override
    public void onCreate() {
        mWakeLock = createWakeLock();
        mRequestProcessor = new RequestProcessor(getApplicationContext());
    }

    WakeLockWrapper createWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RequestService.class.getSimpleName());
        return new WakeLockWrapper(wakeLock);
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent arrives when the system restarts this sticky service. With nothing pending
        // there is no reason to keep running.
        if (intent != null) {
            try {
                handleIntent(intent);
            } finally {
                // Releases the wake lock taken by startWakefulService. By then handleIntent has
                // already acquired the service's own lock for an accepted request, so the device
                // stays awake without a gap.
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        } else if (mPendingRequests == 0) {
            stopService();
        }

        // Sticky, so the system recreates the service after it is killed and delivers a null
        // intent.
        return START_STICKY;
    }

    synchronized void handleIntent(Intent intent) {
        List<String> exclude = intent.getStringArrayListExtra(EXTRA_EXCLUDE);
        List<String> only = intent.getStringArrayListExtra(EXTRA_ONLY);
        boolean result = doRequest((SensorData) Parcels.unwrap(intent.getParcelableExtra(EXTRA_SENSOR_DATA)),
                exclude, only, (ResultReceiver) intent.getParcelableExtra(EXTRA_RECEIVER));
        if (result) {
            // Only the transition from zero to one acquires the lock; further requests share it.
            if (++mPendingRequests == 1) {
                mWakeLock.acquire(WAKE_LOCK_TIMEOUT);
            }
        } else if (mPendingRequests == 0) {
            stopService();
        }
    }

    void stopService() {
        stopSelf();
    }

    private synchronized void onRequestDone() {
        // The last outstanding result releases the lock and stops the service. A release failure
        // is logged so that stopping still happens.
        if (--mPendingRequests == 0) {
            try {
                mWakeLock.release();
            } catch (RuntimeException e) {
                Log.e(TAG, "Failed to release wakelock", e);
            }
            stopService();
        }
    }

    boolean doRequest(SensorData sensorData, List<String> exclude, List<String> only,
                      ResultReceiver resultReceiver) {

        // Without sensor data no request is made, and false tells handleIntent not to count it.
        if (sensorData == null) {
            return false;
        }

        mRequestProcessor.doRequest(sensorData, exclude, only, this, resultReceiver);
        return true;
    }

    void handleResponse(LiveResponse response, LiveResponse localData,
                        ResultReceiver resultReceiver) {
        // Both responses go to LiveService to be handled there rather than being applied here.
        LiveService.sendResponseIntent(this, response, localData, resultReceiver);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResult(ProcessingResult result) {
        // Forwarding happens before the counter drops, so the LiveService intent is started while
        // this service still holds its lock.
        handleResponse(result.backendResponse, result.localResponse, result.resultReceiver);
        onRequestDone();
    }

}
