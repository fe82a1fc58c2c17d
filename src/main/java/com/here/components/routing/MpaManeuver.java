/*
 * Adapts a native HERE SDK maneuver to the app's Maneuver interface. Nearly every getter forwards
 * straight to the wrapped object, so values and nullness come from the SDK. The transport mode is
 * the one value converted, into the app's TransportMode. Arrival time and both place-link
 * locations have no native source here and return null. MpaStopOverManeuver overrides the start
 * location for stop-overs, and MpaRoute builds instances of both while wrapping a route's maneuver
 * list.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.RoadElement;
import com.here.components.data.PlaceLinkIfc;

import java.util.Date;
import java.util.List;

public class MpaManeuver implements Maneuver {

    /**
     * Set once in the constructor and never replaced, so each wrapper stays bound to one native
     * maneuver.
     */
    @NonNull
    public final com.here.android.mpa.routing.Maneuver m_maneuver;

    public MpaManeuver(@NonNull com.here.android.mpa.routing.Maneuver maneuver) {
        m_maneuver = maneuver;
    }

    @Override
    public com.here.android.mpa.routing.Maneuver.Action getAction() {
        return m_maneuver.getAction();
    }

    @Override
    public GeoBoundingBox getBoundingBox() {
        return m_maneuver.getBoundingBox();
    }

    @Override
    public GeoCoordinate getCoordinate() {
        return m_maneuver.getCoordinate();
    }

    @Override
    public int getDistanceFromPreviousManeuver() {
        return m_maneuver.getDistanceFromPreviousManeuver();
    }

    @Override
    public int getDistanceFromStart() {
        return m_maneuver.getDistanceFromStart();
    }

    @Override
    public int getDistanceToNextManeuver() {
        return m_maneuver.getDistanceToNextManeuver();
    }

    @Override
    public com.here.android.mpa.routing.Maneuver.Icon getIcon() {
        return m_maneuver.getIcon();
    }

    /**
     * Exposes the wrapped object directly, alongside the public field, for callers that need
     * native-only calls.
     */
    public com.here.android.mpa.routing.Maneuver getManeuver() {
        return m_maneuver;
    }

    @Override
    public List<GeoCoordinate> getManeuverGeometry() {
        return m_maneuver.getManeuverGeometry();
    }

    @Override
    public int getMapOrientation() {
        return m_maneuver.getMapOrientation();
    }

    @Override
    public String getNextRoadName() {
        return m_maneuver.getNextRoadName();
    }

    @Override
    public String getNextRoadNumber() {
        return m_maneuver.getNextRoadNumber();
    }

    @Nullable
    @Override
    public List<RoadElement> getRoadElements() {
        return m_maneuver.getRoadElements();
    }

    @Override
    public String getRoadName() {
        return m_maneuver.getRoadName();
    }

    @Override
    public String getRoadNumber() {
        return m_maneuver.getRoadNumber();
    }

    @Override
    public TransportMode getTransportMode() {
        // Mapped on every call rather than cached, since the native maneuver is the only state
        // this class keeps.
        return TransportMode.fromMpaTransportMode(m_maneuver.getTransportMode());
    }

    @Override
    public com.here.android.mpa.routing.Maneuver.Turn getTurn() {
        return m_maneuver.getTurn();
    }

    @Nullable
    @Override
    public Date getStartTime() {
        return m_maneuver.getStartTime();
    }

    @Nullable
    @Override
    public Date getArrivalTime() {
        // Always null here; of the time values, only the start time is taken from the native
        // maneuver.
        return null;
    }

    @Override
    public PlaceLinkIfc getStartLocation() {
        return null;
    }

    @Override
    public PlaceLinkIfc getArrivalLocation() {
        return null;
    }
}
