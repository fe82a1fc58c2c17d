package com.here.app.trafficprobegen.probegen;

import android.location.Location;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.here.app.AppPersistentValueGroup;
import com.here.app.trafficprobegen.Logp;
import com.here.components.utils.TimeSource;

/**
 * This class is responsible for providing the conditions necessary to provide privacy.
 * Privacy for the traffic probe data must be maintained by forcing the subscriber to be
 * a certain distance away (spatial zone) and a certain amount of time has passed from their origin (temporal zone).
 */
public class PrivacyController { // NOPMD
    public static final String LOG_TAG = "btpg:" + PrivacyController.class.getSimpleName();

    /**
     * Coordinates are stored as int degrees × 100000, cut to 5 decimals. For example, 52.1234567
     * is stored as 5212345 and restored as 52.12345. ±180 × 100000 fits in an int.
     */
    public static final double PERSISTENT_STORAGE_CONVERSION_FACTOR = 100000.0;

    @NonNull
    public final PrivacyControllerListener m_listener;
    @NonNull
    public final TimeSource m_timeSource;

    public Handler m_handler;
    public volatile long m_startTime;
    public volatile Location m_startLocation;
    public volatile Location m_currentLocation;
    /**
     * Both flags are cleared when a new session starts. Once met, a zone stays met for the rest
     * of that session.
     */
    public boolean m_spacialPrivacyMet;
    public boolean m_temporalPrivacyMet;

    /**
     * Initializes an instance of the privacy controller.
     * @param listener Will be notified when privacy requirements are met or timeout.
     * @param timeSource A source for current time.
     */
    public PrivacyController(@NonNull final PrivacyControllerListener listener, @NonNull final TimeSource timeSource) {
        m_listener = listener;
        m_timeSource = timeSource;
        m_spacialPrivacyMet = false;
        m_temporalPrivacyMet = false;
    }

    /**
     * Stops the privacy controller and clears the timer handler.
     */
    public synchronized void destroy() {
        Logp.d(LOG_TAG, "destroy()");
        stop();
        // A zero start time puts the next session far outside the reuse window, so the stored
        // point is not reused.
        AppPersistentValueGroup.getInstance().TrafficPGPrivacyStartTime.set(0L); // clear the persistent storage
    }

    /**
     * Sets up the variables that need to be monitored to meet the privacy requirements, and starts the
     * periodic loop used to monitor them.
     * If the previous privacy session was started recently, the stored start location and time
     * of that session are reused.
     * @param currentLocation Location used as the start location of a new privacy session
     */
    public synchronized void meetPrivacyRequirements(final Location currentLocation) {
        // While a session is running, further calls and their locations are ignored until stop().
        if (m_handler == null) {
            m_handler = new Handler();
            m_spacialPrivacyMet = false;
            m_temporalPrivacyMet = false;
            m_currentLocation = currentLocation;

            // Obtain the stored application time.
            final long storedTimeInMillis = AppPersistentValueGroup.getInstance().TrafficPGPrivacyStartTime.get();

            // Get the current time in milliseconds.
            final long currentTimeInMillis = System.currentTimeMillis();
            // This value is in milliseconds. For example, a session stored 30 min ago gives
            // 1800000, which is under 7200000, so it is reused.
            final long differenceInHours = (currentTimeInMillis - storedTimeInMillis);

            Logp.d(LOG_TAG, "time since last privacy refresh: " + differenceInHours + " ms");

            // A reused session keeps its original start time. If TimeSource reports wall-clock
            // time, a session stored more than 20 min ago times out on the first check unless both
            // zones are already met.
            if (differenceInHours < Calibration.PrivacyControllerCalibration.MAX_PARAMETER_REUSE_TIME_MS) {
                // The time obtained from the persistent storage was within the max reuse time.
                Logp.d(LOG_TAG, "Previous privacy session is valid. Restoring saved values.");

                // Parse the stored location information.
                final int latitude = AppPersistentValueGroup.getInstance().TrafficPGPrivacyStartLatitude.get();
                final int longitude = AppPersistentValueGroup.getInstance().TrafficPGPrivacyStartLongitude.get();

                // Build the location.
                m_startLocation = new Location(currentLocation.getProvider());
                // The restored point has only 5 decimals of precision and takes its provider from
                // the current fix.
                m_startLocation.setLatitude(latitude / PERSISTENT_STORAGE_CONVERSION_FACTOR);
                m_startLocation.setLongitude(longitude / PERSISTENT_STORAGE_CONVERSION_FACTOR);

                // Set the start time.
                m_startTime = storedTimeInMillis;
            } else {
                Logp.d(LOG_TAG, "Previous privacy session is not valid. Using new values.");

                // The stored parameters are older than the max reuse time, so they are not reused.
                m_startLocation = currentLocation;
                m_startTime = m_timeSource.getCurrentTime();

                // Store the location and time.
                AppPersistentValueGroup.getInstance().TrafficPGPrivacyStartLatitude.set((int)(m_startLocation.getLatitude() * PERSISTENT_STORAGE_CONVERSION_FACTOR));
                AppPersistentValueGroup.getInstance().TrafficPGPrivacyStartLongitude.set((int)(m_startLocation.getLongitude() * PERSISTENT_STORAGE_CONVERSION_FACTOR));
                // The time is written only when a new session starts. Reused sessions keep the
                // original stamp, so reuse never extends past 2 h from the first start.
                AppPersistentValueGroup.getInstance().TrafficPGPrivacyStartTime.set(System.currentTimeMillis());
            }

            // Start the privacy monitor loop.
            m_handler.postDelayed(m_privacyControlLoop, 0);
        }
    }

    /**
     * Updates the current location being used to calculate the distance since the last starting
     * location.
     * @param location New location to use for distance calculations
     */
    public synchronized void setCurrentLocation(@NonNull final Location location) {
        // This only changes the point used by the next loop pass. It does not start the loop.
        m_currentLocation = location;
    }

    /**
     * Stops the privacy controller loop timer. It can be started again with another meetPrivacyRequirements call.
     */
    public synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");
        if (m_handler != null) {
            m_handler.removeCallbacks(m_privacyControlLoop);

            // After this, meetPrivacyRequirements() can start a new session.
            m_handler = null;
        }
    }

    /**
     * Loop responsible for monitoring the privacy requirements. When these requirements are met
     * the listener is notified with the privacy met event. The loop also monitors a maximum wait
     * time and timeout privacy requirements.
     * <p>
     * The spatial and temporal zones which ensure user privacy are checked and if both are met a
     * successful notification is executed.
     * <p>If not satisfied, a timer is checked to determine if the maximum wait time is exceeded. If
     * true timeout is notified to the listener, otherwise the loop continues executing.
     */
    public final Runnable m_privacyControlLoop = new Runnable() {
        @Override
        public void run() {
            synchronized (PrivacyController.this) {
                if (m_handler != null) {
                    Logp.d(LOG_TAG, "m_privacyControlLoop");
                    // Each zone is checked only until it is met, and then stays met.
                    checkTemporalPrivacyZone();
                    checkSpacialPrivacyZone();

                    // Determine if the temporal and spatial zones indicate privacy was respected.
                    if (m_temporalPrivacyMet && m_spacialPrivacyMet) {
                        // After success or timeout the loop is not reposted, so each session
                        // notifies the listener exactly once.
                        m_listener.privacyRequirementsMet();
                    } else {
                        // Check if the maximum wait time has been passed.
                        final long timeSinceStart = (m_timeSource.getCurrentTime() - m_startTime);
                        // This is inclusive: a pass at exactly 20 min reposts once more. A fresh
                        // session therefore gets about 121 checks before timing out.
                        if (timeSinceStart <= Calibration.PrivacyControllerCalibration.MAX_PRIVACY_WAIT_TIME_MS) {
                            m_handler.postDelayed(this, Calibration.PrivacyControllerCalibration.LOOP_PERIOD_MS);
                        } else {
                            // The maximum wait time has been passed.
                            m_listener.privacyTimeout();
                        }
                    }
                }
            }
        }
    };

    /**
     * Called from the privacy control loop to monitor completion of the spatial zone.
     * <p>
     * If the spatial zone has not yet been completed, i.e. the subscriber has not yet traveled far enough away
     * from the start location, the user position is checked again to determine if completed
     * now.
     */
    private void checkSpacialPrivacyZone() {
        if (!m_spacialPrivacyMet) {
            // Check if the user has traveled far enough.
            final float traveledMetersFromStart = Math.abs(m_startLocation.distanceTo(m_currentLocation));
            Logp.d(LOG_TAG, "Distance traveled: " + traveledMetersFromStart + "m out of "+ Calibration.PrivacyControllerCalibration.SPACIAL_PRIVACY_ZONE_METERS + "m");
            m_spacialPrivacyMet = (traveledMetersFromStart >= Calibration.PrivacyControllerCalibration.SPACIAL_PRIVACY_ZONE_METERS);
        }
    }

    /**
     * Called from the privacy control loop to monitor completion of the temporal zone.
     * <p>
     * If the temporal zone has not yet been completed, i.e. the time passed has not exceeded the
     * temporal zone time, the time is then checked again to determine if it has been completed
     * now.
     */
    private void checkTemporalPrivacyZone() {
        if (!m_temporalPrivacyMet) {
            final long timePassedInMs = (m_timeSource.getCurrentTime() - m_startTime);
            Logp.d(LOG_TAG, "Time passed: " + timePassedInMs + "ms out of "+ Calibration.PrivacyControllerCalibration.TEMPORAL_PRIVACY_ZONE_MS + "ms");
            // This is inclusive: exactly 60000 ms counts as met.
            m_temporalPrivacyMet = (timePassedInMs >= Calibration.PrivacyControllerCalibration.TEMPORAL_PRIVACY_ZONE_MS);
        }
    }
}
