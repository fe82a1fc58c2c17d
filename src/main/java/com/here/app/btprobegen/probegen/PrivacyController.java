/*
 * Decides when probe generation may begin after a start location: a loop polled every 10 s checks
 * that at least 60000 ms have passed and that the current location is at least 500 m from the
 * start. When both hold it calls privacyRequirementsMet; if the count passes 1200000 ms first it
 * calls privacyTimeout. Either outcome stops the loop, and setCurrentLocation supplies newer
 * locations meanwhile.
 */
package com.here.app.btprobegen.probegen;

import android.location.Location;
import android.os.Handler;

import com.here.app.btprobegen.Logp;

class PrivacyController {
    private final static String LOG_TAG = "btpg:" + PrivacyController.class.getSimpleName();

    private static final long PRIVACY_CONTROLLER_LOOP_PERIOD_MS = 10000;

    private final PrivacyControllerListener m_listener;

    private boolean m_temporalPrivacyMet;
    private boolean m_spacialPrivacyMet;

    private Handler m_handler;
    private volatile Location m_currentLocation;
    private volatile Location m_startLocation;
    /**
     * Counted in loop ticks of 10000 ms, not read from a clock.
     */
    private volatile long m_timePassed;

    PrivacyController(PrivacyControllerListener listener) {
        m_listener = listener;
        m_temporalPrivacyMet = false;
        m_spacialPrivacyMet = false;
    }

    synchronized void setCurrentLocation(Location currentLocation) {
        m_currentLocation = currentLocation;
    }

    /**
     * A call while the loop runs is ignored; otherwise both flags and the time count reset.
     * startLocation must be non-null, since the distance check calls distanceTo on it.
     */
    synchronized void meetPrivacyRequirements(Location startLocation) {
        if (m_handler == null) { // not running
            m_handler = new Handler();
            m_startLocation = startLocation;
            m_currentLocation = startLocation;
            m_timePassed = 0;
            m_temporalPrivacyMet = false;
            m_spacialPrivacyMet = false;
            // The first check runs at once, with 0 ms passed.
            m_handler.postDelayed(m_privacyControlLoop, 0);
        }
    }

    synchronized void stop() {
        Logp.d(LOG_TAG, "stop()");
        if (m_handler != null) {
            m_handler.removeCallbacks(m_privacyControlLoop);
            m_handler = null;
        }
    }

    private final Runnable m_privacyControlLoop = new Runnable() {
        @Override
        public void run() {
            synchronized (PrivacyController.this) {
                if (m_handler != null) {
                    Logp.d(LOG_TAG, "m_privacyControlLoop");

                    checkTemporalPrivacyZone();
                    checkSpacialPrivacyZone();

                    // Each flag stays true once set, because its check is skipped afterwards.
                    if (m_temporalPrivacyMet && m_spacialPrivacyMet) {
                        m_listener.privacyRequirementsMet();
                        stop();
                    } else if (m_timePassed > Calibration.PrivacyControllerCalibration.MAX_PRIVACY_WAIT_TIME_MS) {
                        m_listener.privacyTimeout();
                        stop();
                    } else {
                        m_handler.postDelayed(this, PRIVACY_CONTROLLER_LOOP_PERIOD_MS);
                        m_timePassed += PRIVACY_CONTROLLER_LOOP_PERIOD_MS;
                    }
                }
            }
        }
    };

    private void checkTemporalPrivacyZone() {
        if (!m_temporalPrivacyMet) {
            Logp.d(LOG_TAG, "Time passed: " + m_timePassed + "ms out of " + Calibration.PrivacyControllerCalibration.TEMPORAL_PRIVACY_ZONE_MS + "ms");
            // Becomes true on the seventh run, when 60000 ms are counted.
            m_temporalPrivacyMet = (m_timePassed >= Calibration.PrivacyControllerCalibration.TEMPORAL_PRIVACY_ZONE_MS);
        }
    }

    private void checkSpacialPrivacyZone() {
        if (!m_spacialPrivacyMet) {
            // Straight-line distance from the start, not path length travelled.
            float distance = Math.abs(m_startLocation.distanceTo(m_currentLocation));
            Logp.d(LOG_TAG, "Distance traveled: " + distance + "m out of " + Calibration.PrivacyControllerCalibration.SPACIAL_PRIVACY_ZONE_METERS + "m");
            m_spacialPrivacyMet = (distance >= Calibration.PrivacyControllerCalibration.SPACIAL_PRIVACY_ZONE_METERS);
        }
    }
}
