package com.here.app.trafficprobegen.probegen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.trafficprobegen.BatteryState;
import com.here.app.trafficprobegen.Logp;
import com.here.components.permissions.PermissionsHelper;

import java.lang.ref.WeakReference;

/**
 * The following class is responsible to provide the current location using Android's LocationManager.
 */
public class LocationTracker implements // NOPMD
        LocationListener {

    public static final String LOG_TAG = "btpg:" + LocationTracker.class.getSimpleName();

    /**
     * The context is held weakly. Once it is cleared, the permission check fails and no more
     * updates are requested.
     */
    public final WeakReference<Context> m_contextWeakReference;
    @NonNull
    public final LocationManager m_locationManager;
    @NonNull
    public final LocationConsumer m_listener;
    public volatile boolean m_isOn;
    public volatile boolean m_isReady;
    /**
     * This is copied into fixes that carry no bearing, and is reset to 0 by start().
     */
    public float m_lastKnownBearing;
    public long m_minTimeBetweenUpdates;
    public long m_minDistanceBetweenUpdates;

    /**
     * Initialize an instance.
     * @param context Context, used to get the LocationManager.
     * @param consumer Object which will recieve new location information.
     */
    public LocationTracker(@NonNull final Context context, @NonNull final LocationConsumer consumer) {
        m_listener = consumer;
        m_isOn = false;
        m_isReady = false;
        // Long.MAX_VALUE is also the no-probing value. Until updateDataAcquisitionSpeed() runs,
        // start() requests updates with this interval.
        m_minTimeBetweenUpdates = Long.MAX_VALUE;
        m_minDistanceBetweenUpdates = Calibration.LocationProviderCalibration.MIN_DISTANCE_CHANGE_BETWEEN_UPDATES_METERS;
        m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the application context is kept. The LocationManager is taken from the given
        // context.
        m_contextWeakReference = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Deallocate any references.
     */
    public synchronized void destroy() {
        // stop() runs first, so the listener is told the provider is not ready before the context
        // reference goes.
        stop();
        m_contextWeakReference.clear();
    }

    /**
     * Sends a request for location updates from the LocationManager.
     */
    @SuppressLint("MissingPermission") // we use the arePermissionsGranted method and log a message if they are not
    private void requestLocationUpdates() {
        Logp.d(LOG_TAG, "requestLocationUpdates()");
        // Only the GPS provider is used. If it is disabled or permissions are missing, m_isOn
        // stays true but nothing is requested, and the tracker never becomes ready until a later
        // request succeeds.
        if (m_locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && arePermissionsGranted()) {
            Logp.d(LOG_TAG, "GPS provider enabled.");
            Logp.d(LOG_TAG, "Requesting updates with minTime = "+ m_minTimeBetweenUpdates);
            // Requesting again with the same listener replaces the earlier request. An interval
            // change relies on this.
            m_locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    m_minTimeBetweenUpdates,
                    m_minDistanceBetweenUpdates,
                    this
            );

            Logp.d(LOG_TAG, "Waiting to receive Location point.");
        } else {
            Logp.d(LOG_TAG, "GPS provider is not enabled.");
        }
    }

    /**
     * Starts the LocationProvider
     */
    public synchronized void start() {
        // Resetting the bearing keeps a bearing from a previous run out of the new fixes.
        m_lastKnownBearing = 0;
        m_isOn = true;
        requestLocationUpdates();
    }

    /**
     * Stops the LocationProvider
     */
    public synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");
        m_isOn = false;
        // The listener is told "not ready" with a null location on every stop(), even if the
        // tracker was never started.
        updateStatus(false, null);

        m_locationManager.removeUpdates(this);
    }

    /**
     * Returns true if location permissions are granted
     * @return true if permissions are granted, false otherwise
     */
    private boolean arePermissionsGranted() { // NOPMD
        return m_contextWeakReference.get() != null
               && PermissionsHelper.areMandatoryPermissionsGranted(m_contextWeakReference.get());
    }

    /**
     * Main entry point for setting location update frequency.
     * @param batteryState current battery state
     * @param probeGenManagerState probe generation manager state
     */
    public synchronized void updateDataAcquisitionSpeed(@NonNull final BatteryState batteryState,
                                                        @Nullable final ProbeGenerationManager.ManagerState probeGenManagerState) {
        final long newTimeBetweenUpdates = getTimeBetweenLocationUpdates(batteryState, probeGenManagerState);
        // Updates are re-requested only when the interval changes, not on every 20 s controller
        // pass.
        if (m_minTimeBetweenUpdates != newTimeBetweenUpdates) {
            Logp.d(LOG_TAG, "newTimeBetweenUpdates: " + newTimeBetweenUpdates);
            m_minTimeBetweenUpdates = newTimeBetweenUpdates;

            // While the tracker is off, the interval is only stored and takes effect on the next
            // start().
            if (m_isOn) {
                // update the location provider options so the new time interval takes place
                requestLocationUpdates();
            }
        }
    }

    /**
     * Returns the desired time between location updates in milliseconds.
     *
     * @param batteryState current battery state
     * @param probeGenManagerState probe generation manager state
     * @return time in milliseconds between 2 consecutive location updates
     */
    private long getTimeBetweenLocationUpdates(final @NonNull BatteryState batteryState, // NOPMD
                                               @Nullable final ProbeGenerationManager.ManagerState probeGenManagerState) {
        // This comparison is inclusive, unlike the controller's stop check. At exactly 50% and not
        // charging it returns Long.MAX_VALUE. An invalid state does the same.
        if (!batteryState.isValid() || (!batteryState.isCharging() && batteryState.batteryPercentage() <= Calibration.BATTERY_LOW_PERCENT)) {
            // no battery state info, or battery low and not charging.
            // everything stops here.
            Logp.d(LOG_TAG, "No probing");
            return Long.MAX_VALUE;
        }

        // A null manager state also takes this branch.
        if (probeGenManagerState != ProbeGenerationManager.ManagerState.SENDING_DATA) {
            // keep probe interval constant while not sending data
            Logp.d(LOG_TAG, "Started probing: "+ Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_PRIVACY_CTRL_MS);
            return Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_PRIVACY_CTRL_MS;
        } else {
            if (batteryState.isCharging()) {
                // While charging: 26% gives 5000 ms, and 25% or less gives 10000 ms.
                if (batteryState.batteryPercentage() > Calibration.BATTERY_CRITICAL_PERCENT) {
                    logProbeInterval(batteryState.isCharging(), Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_MEDIUM_MS, batteryState.batteryPercentage());

                    // probe with higher data rate on battery charge, if more than 25%
                    return Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_MEDIUM_MS;
                }

                // no medium data rate is allowed, phone battery in critical state
                logProbeInterval(batteryState.isCharging(), Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_SLOW_MS, batteryState.batteryPercentage());
                return Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_SLOW_MS;
            } else {
                // phone is not in charge
                if (batteryState.batteryPercentage() > Calibration.BATTERY_LOW_PERCENT) {
                    // Not charging at 51% gives 10000 ms.
                    logProbeInterval(batteryState.isCharging(), Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_SLOW_MS, batteryState.batteryPercentage());

                    // probe with minimal data rate on battery level above 50%, if not charging
                    return Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_SLOW_MS;
                } else {
                    Logp.d(LOG_TAG, "Probing turn off");
                    // phone battery low and not charging
                    return Long.MAX_VALUE;
                }
            }
        }
    }

    private void logProbeInterval(final boolean isCharging, final long probeInterval, final float batteryPercentage) {
        Logp.d(LOG_TAG, "Battery is charging: " + isCharging + " probe interval is: " + probeInterval + " battery percentage: " + batteryPercentage);
    }

    // LocationListener methods.
    @Override
    public synchronized void onLocationChanged(final Location location) {
        // Report the lastKnownBearing if the location hasn't obtained the bearing.
        if (location.hasBearing()) {
            m_lastKnownBearing = location.getBearing();
        } else {
            // The received Location object is modified in place before it is passed on.
            location.setBearing(m_lastKnownBearing);
        }

        // The first fix after start() flips the status to ready and is reported with it before
        // being delivered as a location.
        if (!m_isReady) {
            updateStatus(true, location);
        }

        // The listener runs while the tracker's lock is held.
        m_listener.locationReceived(location);
    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        // intentionally left blank - not needed
    }

    @Override
    public void onProviderEnabled(final String provider) {
        // intentionally left blank - not needed
    }

    @Override
    public void onProviderDisabled(final String provider) {
        // intentionally left blank - not needed
    }

    /**
     * Updates the ready state and notifies the listener about it.
     * @param isReady Whether the location provider is ready or not.
     * @param lastKnownLocation Maybe a valid location.
     */
    private void updateStatus(final boolean isReady, @Nullable final Location lastKnownLocation) {
        // This method is not synchronized itself. It is reached only from synchronized methods.
        m_isReady = isReady;
        m_listener.locationProviderStatusChanged(isReady, lastKnownLocation);
    }
}
