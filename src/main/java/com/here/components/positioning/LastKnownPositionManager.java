package com.here.components.positioning;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.GeneralPersistentValueGroup;

import java.lang.ref.WeakReference;

/**
 * This class keeps the user's last known position and persists it.
 *
 * This class will cache user's last position update and if position update happens after
 * every 2 minutes, then it will persist this updated position to the persistent store.
 * This behavior ensures that we don't persist user's last known position aggressively
 * and also makes sure that we store them somewhat near to their actual location
 */
public class LastKnownPositionManager implements PositioningManager.OnPositionChangedListener {

    /**
     * This tells minimum time gap before storing user's last known position to the persistent store
     */
    public static final int SAVE_POSITION_TIME_INTERVAL_MS = 2 * 60 * 1000; // 2 minutes
    /**
     * Null until startPositionListener loads the persisted value or the first valid update
     * arrives.
     */
    public GeoCoordinate m_lastKnownPosition;
    public boolean m_isListeningToPositionUpdates;
    /**
     * Starts at 0, so the first position that qualifies is saved at once, because the elapsed time
     * is far above 120 000 ms.
     */
    public long m_lastTimePositionUpdated;

    @Override
    public void onPositionUpdated(final PositioningManager.LocationMethod method, final GeoPosition position, final boolean mapMatched) {
        // Assumes the callback never passes a null position.
        GeoCoordinate geoCoordinate = position.getCoordinate();

        /** Verify if new position update is not null, valid and different from {@link #m_lastKnownPosition} position */
        if (geoCoordinate != null && geoCoordinate.isValid() && !isEqualToLastKnownPosition(geoCoordinate)) {
            m_lastKnownPosition = geoCoordinate;
        }

        /** Verify if we already have last known position cached and its different from last stored position */
        if (m_lastKnownPosition != null && !m_lastKnownPosition.equals(getPersistentPosition())) {

            /**
             * Persist last known position to the persistent store on conditions if its been two minutes,
             * since last save
             */
            if (isSavedPositionExpired()) {
                // The time is stamped only after a save. Example: a save at 0 s means an update at
                // 90 s is not persisted, and one at 120 s is.
                savePositionIntoPersistentStore(m_lastKnownPosition);
                m_lastTimePositionUpdated = System.currentTimeMillis();
            }
        }
    }

    /**
     * Save user's lastly known position to the persistent store
     *
     * @param lastKnownPosition last known position
     */
    public void savePositionIntoPersistentStore(@NonNull GeoCoordinate lastKnownPosition) {
        final GeneralPersistentValueGroup persistent = GeneralPersistentValueGroup.getInstance();
        persistent.LastKnownPosition.setAsync(m_lastKnownPosition);
    }

    /**
     *  Verifies if time gap between current system time and last time (in milliseconds)
     *  last known position is updated is at least {@link #SAVE_POSITION_TIME_INTERVAL_MS}
     *  @return true if gap is at least {@link #SAVE_POSITION_TIME_INTERVAL_MS}
     */
    public boolean isSavedPositionExpired() {
        // Wall-clock difference with >=, so exactly 120 000 ms qualifies. If the clock goes
        // backwards, the difference is negative and nothing is saved until it catches up.
        return System.currentTimeMillis() - getTimeLastPositionSaved() >= SAVE_POSITION_TIME_INTERVAL_MS;
    }

    @Override
    public void onPositionFixChanged(final PositioningManager.LocationMethod locationMethod, final PositioningManager.LocationStatus locationStatus) {
        // Nothing to do
    }

    /**
     * @return last known {@link GeoCoordinate} or null if no position is known
     */
    @Nullable
    public GeoCoordinate getLastKnownPosition() {
        return m_lastKnownPosition;
    }

    /**
     * @return last known {@link GeoCoordinate} stored in the persistent store or null if no such
     * value is available
     */
    @Nullable
    public GeoCoordinate getPersistentPosition() {
        return GeneralPersistentValueGroup.getInstance().LastKnownPosition.get();
    }


    public long getTimeLastPositionSaved() {
        return m_lastTimePositionUpdated;
    }

    /**
     * @return true if given geoCoordinate is equals to last lastKnownPosition
     */
    public boolean isEqualToLastKnownPosition(final GeoCoordinate geoCoordinate) {
        // Null-safe: returns false while no position is cached, whatever the argument is.
        return m_lastKnownPosition != null && m_lastKnownPosition.equals(geoCoordinate);
    }

    /**
     * Register for {@link PositioningManager} position updates if not already registered for
     * updates
     */
    public void startPositionListener() {
        // The flag is never reset, so only the first call registers; later calls do nothing.
        if (!m_isListeningToPositionUpdates) {
            m_isListeningToPositionUpdates = true;
            // Seeded from the stored value, so an unchanged position after a restart is not
            // written again.
            m_lastKnownPosition = getPersistentPosition();
            // Registered through a weak reference; this manager stays reachable through the field
            // that holds it in PositioningManagerAdapterImpl.
            PositioningManager.getInstance().addListener(new WeakReference<>(this));
        }
    }
}
