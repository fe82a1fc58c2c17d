package com.here.guidance;

import androidx.annotation.NonNull;

import com.here.components.utils.DriveModeDetector;

/**
 * Adds up time spent driving, as reported by the detector, between start() and stop().
 */
public class SimpleDriveStatisticTracker implements DriveModeDetector.Listener {
    public static final String LOG_TAG = "SimpleDriveStatisticTracker";

    @NonNull
    public DriveModeDetector m_driveModeDetector;

    public boolean m_running;
    public boolean m_driving;

    public long m_drivingStartTime = 0;
    public long m_trackedTime = 0;

    public SimpleDriveStatisticTracker(@NonNull DriveModeDetector driveModeDetector) {
        this.m_driveModeDetector = driveModeDetector;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the total driving time that was tracked until now.
     * @return total driving time tracked until now in milliseconds.
     */
    public long getDrivenTime() {
        // Includes the open segment. Example: 60000 ms tracked plus 10000 ms driving now gives
        // 70000.
        long trackedTime = m_trackedTime;
        if (isDriving()) {
            trackedTime += (getCurrentTimeMillis() - m_drivingStartTime);
        }
        return trackedTime;
    }

    /**
     * Returns the speed reported by the drive mode detector.
     * @return speed reported by the drive mode detector.
     */
    public double getSpeed() {
        return m_driveModeDetector.getSpeed();
    }

    /**
     * Returns true if m_driving is currently true
     * @return true if m_driving is currently true
     */
    public boolean isDriving() {
        return m_driving;
    }

    /**
     * Returns true if m_running is currently true
     * @return true if m_running is currently true
     */
    public boolean isRunning() {
        return m_running;
    }

    @Override
    public void onDrivingStarted() {
        // A repeated start event is ignored, so the segment start time is not moved.
        if (!isDriving()) {
            m_drivingStartTime = getCurrentTimeMillis();
            m_driving = true;
        }
    }

    @Override
    public void onDrivingStopped() {
        if (isDriving()) {
            m_driving = false;
            // Closes the open segment into the total.
            m_trackedTime += getCurrentTimeMillis() - m_drivingStartTime;
        }
    }

    /**
     * Clears only the total. An ongoing segment keeps its start time.
     */
    public void reset() {
        m_trackedTime = 0;
    }

    public void start() {
        if (!isRunning()) {
            // Each run counts from zero.
            reset();
            m_driveModeDetector.addDriveModeListener(this);
            m_running = true;
            // The detector may already be driving when registered, and then no start event would
            // arrive.
            if (m_driveModeDetector.isDriving()) {
                onDrivingStarted();
            }
        }
    }

    public void stop() {
        if (isRunning()) {
            m_driveModeDetector.removeDriveModeListener(this);
            // Closes any open segment, so getDrivenTime stays fixed after stop.
            onDrivingStopped();
            m_running = false;
        }
    }
}
