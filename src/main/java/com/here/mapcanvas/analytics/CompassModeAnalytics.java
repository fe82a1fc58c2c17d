/*
 * Accumulates the statistics for one compass-mode session and logs them as a single compass
 * summary event. setCompassModeStarted and setCompassModeStopped open and close a timed session,
 * while onTiltChanged and the calibration listener callbacks close the current time segment and
 * start a new one. Each segment is charged, in whole seconds, to the tilt or accuracy level it was
 * spent at. submitSummary folds in the time of a session that is still running, logs the totals,
 * and then clears the counters so the next summary counts only later time.
 */
package com.here.mapcanvas.analytics;

import android.hardware.SensorManager;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.CompassManager;

/**
 * Tracks user interaction with the compass/rotational mode, and reports summaries to Analytics.
 */
public class CompassModeAnalytics implements CompassManager.CompassCalibrationListener {

    public final CompassManager m_compassManager;
    /**
     * Maps an integer tilt to the total whole seconds spent at that tilt.
     */
    public final SparseIntArray m_usedTilts = new SparseIntArray();

    /**
     * A value of -1 means compass mode is not running; otherwise it holds the System.nanoTime()
     * value at the start.
     */
    public long m_compassStarted = -1;
    /**
     * Whole seconds from segments that are already closed; the running segment is added on demand
     * by getCompassModeDuration.
     */
    public int m_compassDuration = 0;

    public int m_currentCalibration = 0;
    /**
     * A value of -1 stops calculateCalibratedTimes from charging any time.
     */
    public long m_lastTimeCalibrated = -1;
    public int m_calibrateTimeHigh = 0;
    public int m_calibrateTimeMedium = 0;
    public int m_calibrateTimeLow = 0;

    public int m_calibrateSucceed = 0;
    public int m_calibrateFail = 0;

    public long m_lastTiltChange = -1;
    public int m_currentTilt = 0;

    /**
     * Defaults to APPCLOSE, so a summary reports that reason unless setRotationalModeExit was
     * called.
     */
    public AnalyticsEvent.CompassSummary.RotationalModeExit
            m_rotationalModeExit = AnalyticsEvent.CompassSummary.RotationalModeExit.APPCLOSE;

    public CompassModeAnalytics(@NonNull CompassManager compassManager) {
        m_compassManager = compassManager;
    }

    public void setCompassModeStarted() {
        m_compassStarted = System.nanoTime();
        m_lastTiltChange = m_compassStarted;

        // The accuracy is read once here; later changes arrive only through the calibration
        // callbacks.
        m_currentCalibration = m_compassManager.getCompassAccuracy();
        m_lastTimeCalibrated = m_compassStarted;
        // SENSOR_STATUS_ACCURACY_HIGH is 3, so at levels 0 to 2 the next level up is passed, for
        // example 2 when the accuracy is MEDIUM (1 is LOW); at HIGH the current level is passed.
        if (m_currentCalibration < SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            m_compassManager.registerCalibrationListener(this, m_currentCalibration + 1);
        } else {
            m_compassManager.registerCalibrationListener(this, m_currentCalibration);
        }
    }

    public void setCompassModeStopped() {
        // This guard makes a repeated stop call, or a stop without a start, a no-op, so time is
        // not counted twice.
        if (m_compassStarted < 0) { // Compass mode is not running.
            return;
        }

        // Every segment is rounded on its own, so a 1.4 s session adds 1 and a 0.4 s session adds
        // 0.
        m_compassDuration += Math.round((System.nanoTime() - m_compassStarted) / 1e9f);
        m_compassStarted = -1;
        // Both pending segments are closed before their timestamps are set to -1, or the time at
        // the last tilt and accuracy level would be lost.
        updateTiltUsage();
        m_lastTiltChange = -1;
        calculateCalibratedTimes();
        m_lastTimeCalibrated = -1;
        m_compassManager.unregisterCalibrationListener(this);
    }

    public void setRotationalModeExit(CompassHeadingMapRotator.ExitReason exitReason) {
        switch (exitReason) {
        case COMPASS_ICON:
            m_rotationalModeExit = AnalyticsEvent.CompassSummary.RotationalModeExit.COMPASSICON;
            break;
        case MAP_PANNING:
            m_rotationalModeExit = AnalyticsEvent.CompassSummary.RotationalModeExit.MAPPANNING;
            break;
        case CONTEXT_SWITCH:
            m_rotationalModeExit = AnalyticsEvent.CompassSummary.RotationalModeExit.CONTEXTSWITCH;
            break;
        case APP_CLOSE:
            m_rotationalModeExit = AnalyticsEvent.CompassSummary.RotationalModeExit.APPCLOSE;
            break;
        default:
            throw new UnrecognizedCaseException(exitReason);
        }
    }

    public void onCalibrateSucceed() {
        m_calibrateSucceed++;
    }

    public void onCalibrateFail() {
        m_calibrateFail++;
    }

    public void submitSummary() {
        // For a running session, the elapsed time is folded into the totals, and the three
        // timestamps are then moved to now so the next summary does not count this time again.
        if (m_compassStarted >= 0) {
            updateTiltUsage();
            calculateCalibratedTimes();
            m_compassDuration = getCompassModeDuration();
            m_compassStarted = System.nanoTime();
            m_lastTiltChange = m_compassStarted;
            m_lastTimeCalibrated = m_compassStarted;
        }

        // Avoid sending empty summary events.
        if (getCompassModeDuration() > 0) {
            // Logging happens only when the rounded duration is at least 1 second.
            Analytics.log(new AnalyticsEvent.CompassSummary(
                    getCompassModeDuration(),
                    m_rotationalModeExit,
                    m_calibrateTimeHigh,
                    m_calibrateTimeMedium,
                    m_calibrateTimeLow,
                    0,
                    m_calibrateSucceed,
                    m_calibrateFail,
                    getMostUsedTilt()
            ));
        }

        // Resetting the computed values
        m_compassDuration = 0;
        // Only the accumulated counters are cleared; the current tilt, calibration level and exit
        // reason are kept, and timestamps of a running session were moved to now above.
        m_calibrateTimeHigh = 0;
        m_calibrateTimeMedium = 0;
        m_calibrateTimeLow = 0;
        m_calibrateSucceed = 0;
        m_calibrateFail = 0;
        m_usedTilts.clear();
    }

    /**
     * Level 0 is not tracked, so calculateCalibratedTimes would add nothing here; the early return
     * also leaves the level at 0.
     */
    @Override
    public void onCompassCalibrationNeeded() {
        // Nothing to record while the accuracy is already unreliable
        if (m_currentCalibration == 0) {
            return;
        }

        calculateCalibratedTimes();
        // Unlike the upgrade path, the new level comes from the manager and is not simply
        // decremented.
        m_currentCalibration = m_compassManager.getCompassAccuracy();
        m_lastTimeCalibrated = System.nanoTime();
    }

    @Override
    public void onCompassCalibrationNoLongerNeeded() {
        // HIGH is the top level, so there is nothing to step up to.
        if (m_currentCalibration == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
            return;
        }

        calculateCalibratedTimes();
        // The level rises by exactly one step, and the listener is then re-registered with that
        // new level.
        m_currentCalibration = m_currentCalibration + 1;
        m_compassManager.unregisterCalibrationListener(this);
        m_compassManager.registerCalibrationListener(this, m_currentCalibration);
        m_lastTimeCalibrated = System.nanoTime();
    }

    private void calculateCalibratedTimes() {
        if (m_lastTimeCalibrated < 0) {
            return;
        }

        // Time at level 0 (unreliable) falls to the default branch and is never charged.
        switch (m_currentCalibration) {
        case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
            m_calibrateTimeLow += Math
                    .round((System.nanoTime() - m_lastTimeCalibrated) / 1e9f);
            break;
        case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
            m_calibrateTimeMedium += Math.round((System.nanoTime() - m_lastTimeCalibrated) / 1e9f);
            break;
        case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
            m_calibrateTimeHigh += Math.round((System.nanoTime() - m_lastTimeCalibrated) / 1e9f);
            break;
        default:
            break;
        }
    }

    public void onTiltChanged(float tilt) {
        updateTiltUsage();
        // The tilt is truncated toward zero, so 29.9 is stored under key 29.
        m_currentTilt = (int) tilt;
        m_lastTiltChange = System.nanoTime();
    }

    private int getCompassModeDuration() {
        if (m_compassStarted >= 0) {
            return m_compassDuration + Math.round((System.nanoTime() - m_compassStarted) / 1e9f);
        }
        return m_compassDuration;
    }

    private void updateTiltUsage() {
        if (m_lastTiltChange >= 0) {
            // Record the time spent at the current tilt
            final long duration = System.nanoTime() - m_lastTiltChange;
            // An existing key has the new seconds added to its total; a new key starts at those
            // seconds.
            if (m_usedTilts.indexOfKey(m_currentTilt) >= 0) {
                m_usedTilts.put(
                        m_currentTilt,
                        m_usedTilts.get(m_currentTilt) + Math.round(duration / 1e9f));
            } else { // Key does not exist in the array
                m_usedTilts.put(m_currentTilt, Math.round(duration / 1e9f));
            }
        }
    }

    /**
     * This returns the key with the largest total; on a tie, the first key in ascending order
     * wins.
     */
    private int getMostUsedTilt() {
        if (m_usedTilts.size() < 1) {
            // No entries, use current tilt value
            return m_currentTilt;
        }

        if (m_usedTilts.size() < 2) {
            // Only one entry, use that.
            return m_usedTilts.keyAt(0);
        }

        int index = m_usedTilts.keyAt(0);
        for (int i = 1; i < m_usedTilts.size(); i++) {
            final int key = m_usedTilts.keyAt(i);
            // With {10: 5, 30: 8}, index moves from 10 to 30 because 5 < 8.
            if (m_usedTilts.get(index) < m_usedTilts.get(key)) {
                index = key;
            }
        }
        return index;
    }
}
