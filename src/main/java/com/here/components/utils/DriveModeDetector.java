/*
 * Turns GPS position updates into a four-state driving state machine and tells registered
 * listeners when driving starts or stops. start registers a weak reference to this detector with
 * the positioning manager. Each GPS update passes its speed to onSpeedUpdated, which picks the
 * next mode from the current mode, the speed thresholds and the time since the last mode change.
 * setDriveMode records the change and calls listeners only when m_isDriving flips. When the GPS
 * fix is lost, a handler posts a delayed forced STOPPED, which is cancelled if the fix comes back.
 */
package com.here.components.utils;

import android.os.Handler;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Drive mode detection/changes, speed retrieval.
 *
 */
public class DriveModeDetector implements PositioningManager.OnPositionChangedListener {
    public static final String LOG_TAG = DriveModeDetector.class.getSimpleName();
    public static final long DRIVE_DURATION_THRESHOLD_MS = 2000;
    public static final long STOP_DURATION_THRESHOLD = TimeUnit.MINUTES.toMillis(2);
    public static final double SPEED_UNDEFINED = -1;
    /**
     * 10000 / 3600, about 2.78, in the units GeoPosition.getSpeed reports; readings at or above it
     * count as moving.
     */
    public static final double DRIVE_VELOCITY_THRESHOLD = 10000.0 / 3600;
    public static final double STOP_VELOCITY_THRESHOLD = 0;
    public static final long GPS_LOST_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

    public final TimeSource m_timeSource;
    public DriveMode m_driveMode = DriveMode.STOPPED;
    public double m_speed;
    public boolean m_isActive;
    public CopyOnWriteArrayList<Listener> m_listeners;
    /**
     * Uptime of the last real mode change. It is set at construction so the first duration checks
     * have a base.
     */
    public long m_lastDriveModeChangeMs;
    /**
     * Becomes true on entering DRIVING and stays true through PAUSED_DRIVING until STOPPED is
     * entered.
     */
    public boolean m_isDriving;
    /**
     * Bound to the Looper of the thread that builds the detector, so the GPS-lost runnable runs on
     * that thread.
     */
    public Handler m_handler = new Handler();
    public Runnable m_gpsLostRunnable = () -> setDriveMode(DriveMode.STOPPED);

    public static volatile DriveModeDetector s_instance;

    /**
     * Double-checked locking: the volatile field plus the second null check under the lock stop
     * two threads from each creating an instance.
     */
    public static DriveModeDetector getInstance() {
        if (s_instance == null) {
            synchronized (DriveModeDetector.class) {
                if (s_instance == null) {
                    s_instance = new DriveModeDetector();
                }
            }
        }
        return s_instance;
    }

    public static void reset() {
        s_instance = null;
    }

    public DriveModeDetector() {
        this(new TimeSource());
    }

    public DriveModeDetector(TimeSource timeSource) {
        m_timeSource = timeSource;
        m_listeners = new CopyOnWriteArrayList<>();
        m_lastDriveModeChangeMs = m_timeSource.getUpTime();
        m_speed = SPEED_UNDEFINED;
    }

    public void addDriveModeListener(Listener listener) {
        if (listener != null && !m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void removeDriveModeListener(Listener listener) {
        m_listeners.remove(listener);
    }

    public DriveMode getDriveMode() {
        return m_driveMode;
    }

    public double getSpeed() {
        return m_speed;
    }

    public boolean isDriving() {
        return m_isDriving;
    }

    public boolean isActive() {
        return m_isActive;
    }

    /**
     * m_isActive guards against registering twice. If the positioning manager throws, the
     * exception is swallowed before the flag is set, so the detector stays inactive.
     */
    public void start() {
        try {
            if (!m_isActive) {
                PositioningManager.getInstance().addListener(
                        new WeakReference<PositioningManager.OnPositionChangedListener>(this));
                m_isActive = true;
            }
        } catch (Exception e) {
        }
    }

    public void stop() {
        try {
            if (m_isActive) {
                PositioningManager.getInstance().removeListener(this);
                m_isActive = false;
            }
        } catch (Exception e) {
        }
    }

    /**
     * A repeated mode is a no-op, so m_lastDriveModeChangeMs marks only real transitions. Example
     * path: STOPPED→STARTED_DRIVING (no call)→DRIVING (onDrivingStarted)→PAUSED_DRIVING→DRIVING
     * (no call, already driving)→PAUSED_DRIVING→STOPPED (onDrivingStopped).
     */
    private void setDriveMode(DriveMode driveMode) {
        if (driveMode != m_driveMode) { // ignore the same mode
            m_lastDriveModeChangeMs = m_timeSource.getUpTime();
            m_driveMode = driveMode;
            if (m_driveMode == DriveMode.DRIVING && !m_isDriving) {
                m_isDriving = true;
                for (Listener listener : m_listeners) {
                    listener.onDrivingStarted();
                }
            } else if (m_driveMode == DriveMode.STOPPED && m_isDriving) {
                m_isDriving = false;
                for (Listener listener : m_listeners) {
                    listener.onDrivingStopped();
                }
            }
        }
    }

    /**
     * Promotions are checked only when an update arrives. Example: speed 3.0 at t=0 moves STOPPED
     * to STARTED_DRIVING; 3.0 at 1500 ms stays; 3.0 at 2500 ms gives DRIVING; a drop below the
     * threshold before then gives STOPPED.
     */
    private void onSpeedUpdated(double speed) {
        if (speed >= 10000.0) {
            return; // ignore invalid value
        }
        DriveMode driveMode = m_driveMode;
        switch (m_driveMode) {
            case STOPPED:
                if (speed >= DRIVE_VELOCITY_THRESHOLD) {
                    driveMode = DriveMode.STARTED_DRIVING;
                }
                break;
            case STARTED_DRIVING:
                if (speed >= DRIVE_VELOCITY_THRESHOLD) {
                    if (m_timeSource.getUpTime() - m_lastDriveModeChangeMs > DRIVE_DURATION_THRESHOLD_MS) {
                        driveMode = DriveMode.DRIVING;
                    }
                } else {
                    driveMode = DriveMode.STOPPED;
                }
                break;
            case DRIVING:
                if (speed <= STOP_VELOCITY_THRESHOLD) {
                    driveMode = DriveMode.PAUSED_DRIVING;
                }
                break;
            case PAUSED_DRIVING:
                if (speed <= STOP_VELOCITY_THRESHOLD) {
                    // Timed from entering PAUSED_DRIVING. Zero readings at 60 s stay paused; the
                    // first zero reading after 120 s gives STOPPED; any positive reading returns
                    // to DRIVING.
                    if (m_timeSource.getUpTime() - m_lastDriveModeChangeMs > STOP_DURATION_THRESHOLD) {
                        driveMode = DriveMode.STOPPED;
                    }
                } else {
                    driveMode = DriveMode.DRIVING;
                }
                break;
        }
        setDriveMode(driveMode);
        // Runs after setDriveMode, so listeners still see the previous speed during their
        // callbacks. Speed is reported as 0 while STARTED_DRIVING or STOPPED.
        m_speed = isDriving() ? speed : 0;
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition position, boolean isMapMatched) {
        if (method == PositioningManager.LocationMethod.GPS) {
            onSpeedUpdated(position.getSpeed());
        }
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod method, PositioningManager.LocationStatus status) {
        // Each loss report posts another delayed stop and clears the speed at once, but the mode
        // does not change yet. Any other GPS status removes all pending stops.
        if (method == PositioningManager.LocationMethod.GPS) {
            if (status == PositioningManager.LocationStatus.TEMPORARILY_UNAVAILABLE
                    || status == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
                m_handler.postDelayed(m_gpsLostRunnable, GPS_LOST_TIMEOUT);
                m_speed = SPEED_UNDEFINED;
            } else {
                m_handler.removeCallbacks(m_gpsLostRunnable);
            }
        }
    }

    public interface Listener {
        void onDrivingStarted();

        void onDrivingStopped();
    }

    public enum DriveMode {
        STOPPED,
        STARTED_DRIVING,
        DRIVING,
        PAUSED_DRIVING
    }
}
