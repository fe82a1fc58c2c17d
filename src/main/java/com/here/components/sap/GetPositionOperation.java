/*
 * Answers position requests with a one-shot location fix, while keeping the GPS provider and a
 * partial CPU wake lock running for GPS_TIMEOUT after the latest request. handle starts GPS if it
 * is off, restarts the shutdown timer, and asks for a single update unless one is already pending.
 * The single-update listener builds a GetPositionCommand, hands its JSON to the callback through
 * sendCommand, unregisters itself and clears m_waitingForPositionUpdate. Requests that arrive
 * while an update is pending start no second update, so only the callback passed with the first
 * one is answered. cancel stops GPS at once, and the delayed runnable stops it when the timer
 * expires; both flags are volatile and are read across these paths.
 */
package com.here.components.sap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.permissions.PermissionsHelper;
import com.here.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service operation to get current position.
 */
public class GetPositionOperation extends ServiceOperation {
    public static final String LOG_TAG = GetPositionOperation.class.getSimpleName();
    public static final boolean DEBUG = false;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * this object; m_shutdownRunnable runs on that thread.
     */
    public final Handler m_shutdownHandler = new Handler();

    @NonNull
    public final LocationManager m_locationManager;
    public final PowerManager m_powerManager;
    public final PowerManager.WakeLock m_cpuWakeLock;
    public final Criteria m_locationCriteria;

    public volatile boolean m_keepingGpsActive;
    public volatile boolean m_waitingForPositionUpdate;
    /**
     * Incremented only in sendCommand, after the callback has run, and read by getResponseCount.
     */
    public int m_sendCurrentPositionCounter = 0;

    public static final long GPS_TIMEOUT = 30000; // milliseconds

    /**
     * Does nothing with the fixes it receives. Registering it in startupGps keeps the GPS provider
     * running, and the same instance has to be passed to removeUpdates in shutdownGps to
     * unregister it.
     */
    public LocationListener m_gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {}

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override
        public void onProviderEnabled(String provider) {}

        @Override
        public void onProviderDisabled(String provider) {}
    };

    /**
     * Runs GPS_TIMEOUT after the most recent handle call. The flag check makes it do nothing if
     * cancel has already shut GPS down.
     */
    public Runnable m_shutdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (m_keepingGpsActive) {
                shutdownGps();
            }
        }
    };

    @UiThread
    public GetPositionOperation(Context context) {
        // Looks up both system services from the context and passes them to the two-argument
        // constructor.
        this(Preconditions.checkNotNull((LocationManager) context.getSystemService(
                Context.LOCATION_SERVICE
        )), Preconditions.checkNotNull((PowerManager) context.getSystemService(
                Context.POWER_SERVICE
        )));
    }

    public GetPositionOperation(@NonNull LocationManager locationManager,
                                @NonNull PowerManager powerManager) {
        m_locationManager = locationManager;
        m_powerManager = powerManager;

        // Fine accuracy is used both to pick the best provider and for the single update request.
        m_locationCriteria = new Criteria();
        m_locationCriteria.setAccuracy(Criteria.ACCURACY_FINE);

        // Created once and reused: acquired in startupGps and released in shutdownGps, so the CPU
        // keeps running while the screen is off.
        m_cpuWakeLock = m_powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOG_TAG);
    }

    @UiThread
    @SuppressLint({"WakelockTimeout", "MissingPermission"})
    private void startupGps() {
        m_cpuWakeLock.acquire();
        // Asks for GPS fixes every 1000 ms with no minimum distance, for as long as the session
        // lasts.
        m_locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 1000, 0, m_gpsListener
        );

        // handle checks this flag before calling startupGps. A second acquire on the
        // reference-counted wake lock would need two releases.
        m_keepingGpsActive = true;
    }

    @UiThread
    private void shutdownGps() {
        // The isHeld check avoids releasing a lock that is not held, which Android rejects with an
        // exception.
        if (m_cpuWakeLock != null && m_cpuWakeLock.isHeld()) {
            m_cpuWakeLock.release();
        }

        if (m_locationManager != null) {
            m_locationManager.removeUpdates(m_gpsListener);
        }

        m_keepingGpsActive = false;
    }

    @UiThread
    private void postponeGpsShutdown() {
        // Removing before posting leaves exactly one pending shutdown. For example, requests at 0
        // s and 20 s give one shutdown at 50 s.
        m_shutdownHandler.removeCallbacks(m_shutdownRunnable);
        m_shutdownHandler.postDelayed(m_shutdownRunnable, GPS_TIMEOUT);
    }

    @SuppressLint("MissingPermission")
    @UiThread
    private void sendCurrentPosition(@NonNull OnOperationCompleted onCompletedCallback) {
        // With enabledOnly set to true, a result of the passive provider means no active provider
        // can deliver a fix, so the reply is LOCKED at once and no update is awaited.
        String bestProvider = m_locationManager.getBestProvider(m_locationCriteria, true);
        if (LocationManager.PASSIVE_PROVIDER.equals(bestProvider)) {
            sendCommand(new GetPositionCommand(ServiceCommandResultCode.LOCKED),
                        onCompletedCallback);
            return;
        }

        // Set before the request is made, so a handle call that arrives before the fix is
        // delivered does not issue another request.
        m_waitingForPositionUpdate = true;

        // A null Looper delivers the callback on the calling thread's looper, which is the UI
        // thread here.
        m_locationManager.requestSingleUpdate(m_locationCriteria, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                GetPositionCommand command;
                if (location == null) {
                    command = new GetPositionCommand(ServiceCommandResultCode.ERROR);
                } else {
                    command = new GetPositionCommand(location, ServiceCommandResultCode.SUCCESS);
                    command.setLocationStatus(PositioningManager.LocationStatus.AVAILABLE);
                }

                sendCommand(command, onCompletedCallback);
                // Unregisters the one-shot listener after the result has been sent; the flag is
                // cleared last.
                m_locationManager.removeUpdates(this);
                m_waitingForPositionUpdate = false;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}

            @Override
            public void onProviderEnabled(String provider) {}

            @Override
            public void onProviderDisabled(String provider) {}
        }, null);
    }

    private void sendCommand(GetPositionCommand command,
                             @NonNull OnOperationCompleted onCompletedCallback) {
        // Null input is dropped silently, and the counter does not change.
        if ((command == null) || (onCompletedCallback == null)) {
            return;
        }

        JSONObject resultJson;
        try {
            resultJson = command.toJson();
        } catch (JSONException e) {
            // A serialization failure still yields a reply, built from the command's error result,
            // so the callback is invoked in either case.
            resultJson = command.getErrorResult();
        }

        onCompletedCallback.onCompleted(resultJson);
        ++m_sendCurrentPositionCounter;
    }

    @Override
    public boolean arePermissionsGranted(@NonNull Context context) {
        return PermissionsHelper.areMandatoryPermissionsGranted(context);
    }

    @UiThread
    @Override
    public void handle(@NonNull JSONObject commandJson,
                       @Nullable OnOperationCompleted onCompletedCallback) {
        // With no callback nothing happens: GPS is not started and no timer is scheduled.
        if (onCompletedCallback == null) {
            return;
        }

        if (!m_keepingGpsActive) {
            startupGps();
        }
        // Called on every request, so repeated requests keep extending the GPS session.
        postponeGpsShutdown();

        if (!m_waitingForPositionUpdate) {
            sendCurrentPosition(onCompletedCallback);
        }
    }

    @UiThread
    @Override
    public void cancel() {
        // Stops GPS without waiting for the timer; the runnable that is still posted later finds
        // the flag false.
        if (m_keepingGpsActive) {
            shutdownGps();
        }

        // Clearing this lets the next handle call issue a new single update even if the old
        // listener is still registered.
        m_waitingForPositionUpdate = false;
    }

    @VisibleForTesting
    public int getResponseCount() {
        return m_sendCurrentPositionCounter;
    }

    @VisibleForTesting
    public boolean getKeepingGpsActive() {
        return m_keepingGpsActive;
    }

    @VisibleForTesting
    public boolean getWaitingForPositionUpdate() {
        return m_waitingForPositionUpdate;
    }
}
