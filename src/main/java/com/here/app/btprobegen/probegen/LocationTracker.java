/*
 * Wraps GPS updates from LocationManager, forwards each fix to a LocationConsumer, and reports
 * readiness: ready with the first fix after start, and not ready on stop. The update interval is
 * chosen from battery level, charging and manager state; if it changes while tracking is on,
 * updates are requested again with the new interval. All public entry points synchronize on the
 * tracker.
 */
package com.here.app.btprobegen.probegen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.here.app.btprobegen.BatteryState;
import com.here.app.btprobegen.Logp;
import com.here.app.btprobegen.probegen.ProbeGenerationManager.ManagerState;

class LocationTracker implements LocationListener {

    private final static String LOG_TAG = "btpg:" + LocationTracker.class.getSimpleName();

    private final LocationManager m_locationManager;

    private final LocationConsumer m_listener;

    /**
     * Set by start and stop; updateDataAcquisitionSpeed requests updates again only while this is
     * true.
     */
    private volatile boolean m_isOn; //begin check - update - request

    /**
     * True from the first fix after start until stop, so the ready report is sent once per start.
     */
    private volatile boolean m_isReady;

    private long m_minTimeBetweenUpdates;

    private long m_minDistanceBetweenUpdates;

    @SuppressLint("MissingPermission")
    LocationTracker(Context context, LocationConsumer consumer) {
        m_listener = consumer;
        m_isOn = false;
        m_isReady = false;
        // Stays Long.MAX_VALUE until the first updateDataAcquisitionSpeed, so a start before that
        // requests updates with the largest interval.
        m_minTimeBetweenUpdates = Long.MAX_VALUE;
        m_minDistanceBetweenUpdates = Calibration.LocationProviderCalibration.MIN_DISTANCE_CHANGE_BETWEEN_UPDATES_METERS;
        m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Calling requestLocationUpdates again with the same listener replaces the earlier request
     * rather than adding one.
     */
    synchronized void start() {
        m_isOn = true;
        requestLocationUpdates();
    }

    synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");
        m_isOn = false;
        // The not-ready report goes out even if no fix ever arrived, with a null location.
        updateStatus(false, null);
        m_locationManager.removeUpdates(this);
    }

    synchronized void updateDataAcquisitionSpeed(BatteryState newBatteryState, ManagerState newManagerState) {
        long newTimeBetweenUpdates = getTimeBetweenLocationUpdates(newBatteryState, newManagerState);

        // Requests again only when the interval actually changes, so repeated battery reports with
        // the same outcome cost nothing.
        if (m_minTimeBetweenUpdates != newTimeBetweenUpdates) {
            Logp.d(LOG_TAG, "newTimeBetweenUpdates: " + newTimeBetweenUpdates);

            m_minTimeBetweenUpdates = newTimeBetweenUpdates;

            if (m_isOn) {
                requestLocationUpdates();
            }
        }
    }

    /**
     * Worked cases: valid battery at 60%, not charging, SENDING_DATA gives 1000 ms; 40% not
     * charging gives 60000/4 = 15000 ms; charging at 20% gives 60000/6 = 10000 ms; any state other
     * than SENDING_DATA above 15% gives 60000/2 = 30000 ms; an invalid reading or 15% and below
     * gives Long.MAX_VALUE.
     */
    private long getTimeBetweenLocationUpdates(BatteryState batteryState, ManagerState state) {
        long timeBetweenLocationUpdatesMS;

        if (batteryState.isValid() && batteryState.batteryPercentage() > Calibration.BATTERY_KILL_SERVICE_PERCENT) {
            if (state != ManagerState.SENDING_DATA) {
                timeBetweenLocationUpdatesMS = Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_PRIVACY_CTRL_MS;
            } else if (batteryState.isCharging()) {
                if (batteryState.batteryPercentage() > Calibration.BATTERY_CRITICAL_PERCENT) {
                    timeBetweenLocationUpdatesMS = Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_FAST_MS;
                } else {
                    timeBetweenLocationUpdatesMS = Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_SLOW_MS;
                }
            } else if (batteryState.batteryPercentage() > Calibration.BATTERY_LOW_PERCENT) {
                timeBetweenLocationUpdatesMS = Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_FAST_MS;
            } else if (batteryState.batteryPercentage() <= Calibration.BATTERY_LOW_PERCENT && batteryState.batteryPercentage() > Calibration.BATTERY_CRITICAL_PERCENT) {
                timeBetweenLocationUpdatesMS = Calibration.LocationProviderCalibration.MIN_TIME_BETWEEN_LOCATION_UPDATES_VERY_SLOW_MS;
            } else {
                // Not charging at 25% or below.
                timeBetweenLocationUpdatesMS = Long.MAX_VALUE;
            }
        } else {
            timeBetweenLocationUpdatesMS = Long.MAX_VALUE;
        }

        return timeBetweenLocationUpdatesMS;
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() { //does not need to be in synchronized block
        Logp.d(LOG_TAG, "requestLocationUpdates()");
        // With GPS disabled nothing is requested, and the provider callbacks below do nothing, so
        // updates begin only on a later start or interval change.
        if (m_locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Logp.d(LOG_TAG, "GPS provider enabled.");
            Logp.d(LOG_TAG, "Requesting updates with minTime = " + m_minTimeBetweenUpdates);
            // Minimum distance is 0 meters, so only the time interval throttles the fixes.
            m_locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, m_minTimeBetweenUpdates, m_minDistanceBetweenUpdates, this);
            Logp.d(LOG_TAG, "Waiting to receive Location point.");
        } else {
            Logp.d(LOG_TAG, "GPS provider is not enabled.");
        }
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        // The first fix after start marks the tracker ready and is passed as the last known
        // location, then it is forwarded like any other fix.
        if (!m_isReady) {
            updateStatus(true, location);
        }
        m_listener.locationReceived(location);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        //Not Used
    }

    @Override
    public void onProviderEnabled(String s) {
        //Not Used
    }

    @Override
    public void onProviderDisabled(String s) {
        //Not Used
    }

    /**
     * Not synchronized itself; called only from synchronized methods.
     */
    private void updateStatus(boolean isReady, Location validLastKnownLocation) {
        m_isReady = isReady;
        m_listener.locationProviderStatusChanged(isReady, validLastKnownLocation);
    }
}
