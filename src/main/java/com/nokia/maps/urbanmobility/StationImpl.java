/*
 * Builds a station from transit StationData by passing its place to PlaceImpl and keeping its
 * label and visibility flag, both of which also take part in equality.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.StationData;
import com.here.android.mpa.urbanmobility.Station;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

/**
 * Represents a public transport station.
 */
public class StationImpl extends PlaceImpl {

    private static Creator<Station, StationImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(Station.class);
    }

    private String stationLabel;
    private boolean visible;

    protected StationImpl(StationData data) {
        super(data.place);
        // An absent label becomes an empty string, so equals and hashCode can call methods on
        // stationLabel.
        stationLabel = data.label.orElse("");
        visible = data.visible;
    }

    public final String getStationLabel() {
        return stationLabel;
    }

    public final boolean isVisible() {
        return visible;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a StationWithDepartureBoardImpl never equals a
        // plain StationImpl built from the same data.
        if (o == null || getClass() != o.getClass()) return false;

        if (!super.equals(o)) return false;

        StationImpl other = (StationImpl) o;

        if (!stationLabel.equals(other.stationLabel)) return false;
        if (visible != other.visible) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes the place hash with the label and visibility using the usual multiplier of 31,
        // covering the same fields that equals compares.
        result = 31 * result + stationLabel.hashCode();
        result = 31 * result + (visible ? 1 : 0);
        return result;
    }

    public static void setStationCreator(Creator<Station, StationImpl> c) {
        creator = c;
    }

    /**
     * Passes null through. Otherwise setStationCreator must have been called first.
     */
    static Station wrap(StationImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
