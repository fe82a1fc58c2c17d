/*
 * Estimates acceleration from consecutive HERE position fixes and tells listeners when
 * acceleration or deceleration lasts long enough. onPositionUpdated divides the change in speed by
 * the time between fix timestamps and passes the result to onAccelerationUpdated. That method runs
 * a three-state machine and fires callbacks once a mode has lasted one second. start resets state
 * and registers with PositioningManager, and cancel unregisters. Both do nothing when no listener
 * has been added.
 */
package com.here.components.utils;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccelerationDetector implements PositioningManager.OnPositionChangedListener {
    public static final String LOG_TAG = "AccelerationDetector";

    // 5 km/h per second, expressed in m/s^2
    public static final double ACCELERATION_SPEED_THRESHOLD = 1.3888888888888888;
    /**
     * Mirror of the acceleration threshold: values at or below it count as deceleration.
     */
    public static final double DECELERATION_SPEED_THRESHOLD = -1.3888888888888888;

    /**
     * Minimum time in a mode, measured from m_lastAccelerationModeChange, before callbacks fire.
     */
    public static final long ACCELERATION_DURATION_THRESHOLD_MS = 1000;
    public static final long DECELERATION_DURATION_THRESHOLD_MS = 1000;

    /**
     * Previous usable fix; while null, the next fix only seeds it.
     */
    public GeoPosition m_lastGeoPosition;
    public AccelerationMode m_accelerationMode = AccelerationMode.CONSTANT;
    /**
     * Wall-clock ms of the last mode switch; reset to 0 by start and cancel.
     */
    public long m_lastAccelerationModeChange = 0;
    public boolean m_isActive;


    /**
     * Copy-on-write, so adding a listener during a notification loop does not disturb the
     * iteration.
     */
    @NonNull
    public List<Listener> m_listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onAccelerationDetected();

        void onDecelerationDetected();
    }

    public enum AccelerationMode {
        CONSTANT,
        ACCELERATING,
        DECELERATING
    }

    /**
     * Example: from CONSTANT, 2.0 moves to ACCELERATING at time t. At t+400ms, 1.5 fires nothing;
     * at t+1200ms, 1.6 fires onAccelerationDetected, and so does each later qualifying update.
     * Going from ACCELERATING to DECELERATING passes through CONSTANT, so it takes two updates.
     */
    private void onAccelerationUpdated(final double acceleration) {
        AccelerationMode newMode = m_accelerationMode;

        switch (m_accelerationMode) {
            case CONSTANT:
                if (acceleration >= ACCELERATION_SPEED_THRESHOLD) {
                    newMode = AccelerationMode.ACCELERATING;
                } else if (acceleration <= DECELERATION_SPEED_THRESHOLD) {
                    newMode = AccelerationMode.DECELERATING;
                }
                break;
            case ACCELERATING:
                if (acceleration >= ACCELERATION_SPEED_THRESHOLD) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - m_lastAccelerationModeChange >= ACCELERATION_DURATION_THRESHOLD_MS) {
                        for (Listener listener : m_listeners) {
                            listener.onAccelerationDetected();
                        }
                    }
                } else {
                    newMode = AccelerationMode.CONSTANT;
                }
                break;
            case DECELERATING:
                if (acceleration <= DECELERATION_SPEED_THRESHOLD) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - m_lastAccelerationModeChange >= DECELERATION_DURATION_THRESHOLD_MS) {
                        for (Listener listener : m_listeners) {
                            listener.onDecelerationDetected();
                        }
                    }
                } else {
                    newMode = AccelerationMode.CONSTANT;
                }
                break;
        }

        // The time is stamped only on a real switch, so staying in a mode keeps the start time the
        // duration check measures from.
        if (newMode != m_accelerationMode) {
            m_accelerationMode = newMode;
            m_lastAccelerationModeChange = System.currentTimeMillis();
        }
    }

    public void addListener(@NonNull final Listener listener) {
        // Duplicates, as judged by equals, are ignored.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void cancel() {
        // If removeListener throws, m_isActive keeps its value, but the state below is still
        // reset.
        if (!m_listeners.isEmpty()) {
            try {
                PositioningManager.getInstance().removeListener(this);
                m_isActive = false;
            } catch (Exception ex) {
            }

            m_accelerationMode = AccelerationMode.CONSTANT;
            m_lastAccelerationModeChange = 0;
            m_lastGeoPosition = null;
        }
    }

    public AccelerationMode getCurrentMode() {
        return m_accelerationMode;
    }

    public boolean isActive() {
        return m_isActive;
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition geoPos, boolean maintainsAccuracy) {
        // Speed values of 10000 and above are treated as unknown
        if (geoPos.getSpeed() < 10000) {
            // A fix whose speed is 10000 or more neither produces a reading nor replaces the
            // stored position.
            if (m_lastGeoPosition != null) {
                // Example: speeds 10 and 13 m/s with timestamps 2000 ms apart give dt 2.0 and 1.5
                // m/s², which passes the acceleration threshold.
                double dt = (geoPos.getTimestamp().getTime() - m_lastGeoPosition.getTimestamp().getTime()) / 1000.0;
                double acceleration = (geoPos.getSpeed() - m_lastGeoPosition.getSpeed());

                // A zero or negative dt (same or older timestamp) skips the reading, but the fix
                // is still stored.
                if (dt > 0) {
                    onAccelerationUpdated(acceleration / dt);
                }

                m_lastGeoPosition = geoPos;
            }

            m_lastGeoPosition = geoPos;
        }
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod method, PositioningManager.LocationStatus status) {
        //DO NOTHING
    }

    /**
     * Sets the mode directly, bypassing the thresholds; the switch time is left unchanged.
     */
    public void setCurrentMode(AccelerationMode accelerationMode) {
        this.m_accelerationMode = accelerationMode;
    }

    public void setLastAccelerationModeChangeMs(long lastAccelerationModeChange) {
        this.m_lastAccelerationModeChange = lastAccelerationModeChange;
    }

    /**
     * Call this method to start detection.
     */
    public void start() {
        // Listeners must be added first, or start does nothing. Resetting the state makes the
        // first fix only a seed.
        if (!m_listeners.isEmpty()) {
            m_accelerationMode = AccelerationMode.CONSTANT;
            m_lastAccelerationModeChange = 0;
            m_lastGeoPosition = null;

            try {
                // Only a weak reference is registered, so the caller must keep this detector
                // reachable for updates to continue.
                PositioningManager.getInstance().addListener(new WeakReference<PositioningManager.OnPositionChangedListener>(this));
                m_isActive = true;
            } catch (Exception ex) {
            }
        }
    }
}
