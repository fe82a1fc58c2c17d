/*
 * Finds the road element under the current position of a PositioningManager, taking it from a
 * map-matched position when the manager returns one and otherwise from the manager itself. Each
 * lookup records its source position in a RoadElementDump. When reading tunnel attributes throws,
 * isInTunnel logs which position the failing element came from and answers false.
 */
package com.here.components.positioning;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MatchedGeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.RoadElement;
import com.here.components.utils.HereLog;

/**
 * An API-specific wrapper around the concept of a RoadElement update.
 */
public class RoadElementAdapter {
    public static final String LOG_TAG = RoadElementAdapter.class.getSimpleName();

    @NonNull
    public final PositioningManager m_manager;
    @NonNull
    public final RoadElementDump m_roadElementDump;

    /**
     * This class is used to print which position the last {@link RoadElement} came from.
     */
    public static class RoadElementDump {
        public GeoPosition m_position;

        private RoadElementDump() {
        }

        public void setSource(@NonNull MatchedGeoPosition position) {
            m_position = position;
        }

        /**
         * Reads the manager's position again, separately from the read in getRoadElement.
         */
        public void setSource(@NonNull PositioningManager positioningManager) {
            m_position = positioningManager.getPosition();
        }

        @Override
        public String toString() {
            // Happens before any setSource call.
            if (m_position == null) {
                return "unknown position";
            } else {
                return "Current position: " +
                        " Source:" + m_position.getClass().getSimpleName() +
                        " isValid:" + m_position.isValid() +
                        " geoPosition:" + m_position +
                        " coordinate:" + m_position.getCoordinate();
            }
        }
    }

    public RoadElementAdapter(@NonNull PositioningManager manager) {
        m_manager = manager;
        m_roadElementDump = new RoadElementDump();
    }

    /**
     * @return Current RoadElement the user is in.
     */
    @Nullable
    public RoadElement getRoadElement() {
        RoadElement roadElement;
        GeoPosition position = m_manager.getPosition();

        // A null position also fails this test and falls through to the manager.
        if (position instanceof MatchedGeoPosition) {
            MatchedGeoPosition matchedPosition = (MatchedGeoPosition) position;
            m_roadElementDump.setSource(matchedPosition);
            roadElement = matchedPosition.getRoadElement();
        } else {
            m_roadElementDump.setSource(m_manager);
            roadElement = m_manager.getRoadElement();
        }
        return roadElement;
    }

    /**
     * @return true if we are in a tunnel, false if not.
     */
    public boolean isInTunnel() {
        RoadElement roadElement = getRoadElement();
        if (roadElement == null) {
            return false;
        }

        // A RuntimeException here is logged with the dump and reported as not in a tunnel, the
        // same answer as a missing road element.
        try {
            return roadElement.getAttributes().contains(RoadElement.Attribute.TUNNEL);
        } catch (RuntimeException e) {
            HereLog.wtf(LOG_TAG, m_roadElementDump.toString(), e);
            return false;
        }
    }
}
