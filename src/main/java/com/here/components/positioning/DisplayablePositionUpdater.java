/*
 * Tracks a displayable position through three states kept in m_positionChangeUpdatesStatus. From
 * STOPPED, start() goes straight to RUNNING when a valid position exists, or to WAITING_POSITION,
 * where it registers for fix callbacks. onPositionFixChanged posts m_positionFixRunnable to the
 * main-looper handler, which seeds m_lastLocation, unregisters, notifies and enters RUNNING; from
 * then on m_updateRunnable reposts itself. Both runnables check the status first, so posts still
 * queued after stop() do nothing. stop() also clears the handler, listener and last location that
 * the other members share.
 */
package com.here.components.positioning;

import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;

import java.lang.ref.WeakReference;

/**
 * Notifies a listener about displayable position changes.
 *
 * Once a valid position is known, the current position is polled every
 * 'DISTANCE_UPDATE_TIME_DELAY' through PositioningManagerAdapter#getCurrentPosition() instead of
 * using the received GeoPosition updates, and the listener is notified when the position moved
 * more than 'DISTANCE_UPDATE_METERS_THRESHOLD'. While no valid position is known, it waits for a
 * position fix before starting to poll.
 */
public class DisplayablePositionUpdater implements PositioningManager.OnPositionChangedListener {

    public static final double DISTANCE_UPDATE_METERS_THRESHOLD = 10;
    public static final long DISTANCE_UPDATE_TIME_DELAY = 15 * DateUtils.SECOND_IN_MILLIS;

    public static final String LOG_TAG = DisplayablePositionUpdater.class.getSimpleName();

    public PositionChangeUpdatesStatus m_positionChangeUpdatesStatus = PositionChangeUpdatesStatus.STOPPED;
    @Nullable
    public DisplayablePositionUpdateListener m_listener;
    public GeoCoordinate m_lastLocation;
    public Handler m_updateHandler;

    /**
     * Runs on the main looper every 15 seconds while RUNNING. For example, a move of 12 m from
     * m_lastLocation notifies the listener and moves m_lastLocation, while a move of 9 m leaves
     * both unchanged. Slow drift is therefore measured against the last notified point, not the
     * last poll, and is reported once it adds up to more than 10 m.
     */
    public final Runnable m_updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (m_positionChangeUpdatesStatus == PositionChangeUpdatesStatus.STOPPED) {
                return;
            }
            GeoCoordinate lastLocation = m_lastLocation;
            GeoCoordinate newLocation = PositioningManagerAdapter.getCurrentPosition();
            if (newLocation != null && newLocation.isValid() && lastLocation != null && lastLocation.isValid()) {
                double distance = lastLocation.distanceTo(newLocation);
                if (distance > DISTANCE_UPDATE_METERS_THRESHOLD) {
                    triggerDistanceUpdate(newLocation);
                }
            }
            // The re-post sits outside the validity check, so the poll keeps repeating every 15 s
            // also through a poll without a valid position.
            m_updateHandler.postDelayed(m_updateRunnable, DISTANCE_UPDATE_TIME_DELAY);
        }
    };

    public final Runnable m_positionFixRunnable = new Runnable() {
        @Override
        public void run() {
            // Fix callbacks can post this runnable several times. Only the first run that finds a
            // valid position acts, because it switches to RUNNING and later runs return here, so
            // the update loop is never started twice.
            if (m_positionChangeUpdatesStatus != PositionChangeUpdatesStatus.WAITING_POSITION) {
                return;
            }
            GeoCoordinate location = PositioningManagerAdapter.getCurrentPosition();
            if (location == null || !location.isValid()) {
                return;
            }
            PositioningManager.getInstance().removeListener(DisplayablePositionUpdater.this);
            // m_lastLocation must be set before triggerDistanceUpdate, which writes into it; the
            // copy keeps those writes off the object returned by the adapter.
            m_lastLocation = new GeoCoordinate(location);
            m_positionChangeUpdatesStatus = PositionChangeUpdatesStatus.RUNNING;
            triggerDistanceUpdate(location);
            m_updateHandler.postDelayed(m_updateRunnable, DISTANCE_UPDATE_TIME_DELAY);
        }
    };

    /**
     * @return True if the listener has been started, false if it was already started.
     */
    public boolean start(@NonNull final DisplayablePositionUpdateListener listener) {
        if (m_positionChangeUpdatesStatus != PositionChangeUpdatesStatus.STOPPED) {
            return false;
        }

        m_listener = listener;
        m_updateHandler = new Handler(Looper.getMainLooper());
        m_lastLocation = null;

        GeoCoordinate location = PositioningManagerAdapter.getCurrentPosition();
        if (location == null || !location.isValid()) {
            m_positionChangeUpdatesStatus = PositionChangeUpdatesStatus.WAITING_POSITION;
            PositioningManager.getInstance().addListener(new WeakReference<>(this));
        } else {
            // Unlike the fix path, no notification is sent here; the listener first hears of a
            // position once a poll sees it moved more than the threshold.
            m_lastLocation = new GeoCoordinate(location);
            m_positionChangeUpdatesStatus = PositionChangeUpdatesStatus.RUNNING;
            m_updateHandler.postDelayed(m_updateRunnable, DISTANCE_UPDATE_TIME_DELAY);
        }
        return true;
    }

    /**
     * Overwrites the latitude and longitude of m_lastLocation in place and leaves its altitude, so
     * callers must set m_lastLocation first. The listener check matters because stop() sets
     * m_listener to null.
     */
    private void triggerDistanceUpdate(@NonNull final GeoCoordinate location) {
        m_lastLocation.setLatitude(location.getLatitude());
        m_lastLocation.setLongitude(location.getLongitude());

        if (m_listener != null) {
            m_listener.onPositionUpdated(location);
        }
    }

    /**
     * @return True if the listener has been stopped, false if it was already stopped (or not
     * started).
     */
    public boolean stop() {
        if (m_positionChangeUpdatesStatus == PositionChangeUpdatesStatus.STOPPED) {
            return false;
        }

        // The manager listener is registered only while waiting; in RUNNING, m_positionFixRunnable
        // has already removed it.
        if (m_positionChangeUpdatesStatus == PositionChangeUpdatesStatus.WAITING_POSITION) {
            PositioningManager.getInstance().removeListener(this);
        }

        m_positionChangeUpdatesStatus = PositionChangeUpdatesStatus.STOPPED;
        m_updateHandler.removeCallbacks(m_positionFixRunnable);
        m_updateHandler.removeCallbacks(m_updateRunnable);
        // The null handler is what makes onPositionFixChanged ignore later callbacks.
        m_updateHandler = null;
        m_listener = null;
        m_lastLocation = null;
        return true;
    }

    @Override
    public void onPositionUpdated(final PositioningManager.LocationMethod locationMethod, final GeoPosition geoPosition, final boolean b) {

    }

    @Override
    public void onPositionFixChanged(final PositioningManager.LocationMethod locationMethod, final PositioningManager.LocationStatus locationStatus) {
        if (m_updateHandler == null) {
            return;
        }
        // Ignores the callback arguments and asks the manager for its current method and status,
        // posting only when that status is AVAILABLE.
        PositioningManager.LocationMethod method = PositioningManager.getInstance().getLocationMethod();
        PositioningManager.LocationStatus status = PositioningManager.getInstance().getLocationStatus(method);

        if (status == PositioningManager.LocationStatus.AVAILABLE) {
            m_updateHandler.post(m_positionFixRunnable);
        }
    }

    public enum PositionChangeUpdatesStatus {
        STOPPED,
        WAITING_POSITION,
        RUNNING
    }

    public interface DisplayablePositionUpdateListener {
        void onPositionUpdated(@NonNull GeoCoordinate geoCoordinate);
    }
}
