/*
 * Holds transit departure data for a ResultSet that is a transit stop: the place link, station
 * info, departure list and departure status. A null result or one that is not a transit stop
 * resets these fields, sets the status back to IN_PROGRESS and invalidates. A transit stop
 * replaces the fields and notifies a change.
 */
package com.here.placedetails.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationDeparture;
import com.here.placedetails.datalayer.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class DeparturesModuleData extends AbsModuleData {

    @NonNull
    public ResultSet.DeparturesStatus departuresStatus = ResultSet.DeparturesStatus.IN_PROGRESS;
    @Nullable
    public StationInfo stationInfo;
    @NonNull
    public List<TransitStationDeparture> departures = new ArrayList<>();
    @Nullable
    public LocationPlaceLink placeLink;

    @Override
    public void setResultSet(@Nullable final ResultSet resultSet) {
        if (!hasContent(resultSet)) {
            // clear empties, in place, whichever list the field holds. After an earlier successful
            // update, that is the list object returned by the earlier ResultSet.
            departures.clear();
            departuresStatus = ResultSet.DeparturesStatus.IN_PROGRESS;
            stationInfo = null;
            placeLink = null;
            notifyDataSetInvalidated();
            return;
        }

        this.placeLink = resultSet.getPlaceLink();
        this.stationInfo = resultSet.getStationInfo();
        // The list from the ResultSet replaces the field rather than being copied into it.
        this.departures = resultSet.getDepartures();
        this.departuresStatus = resultSet.getDeparturesStatus();
        notifyDataSetChanged();
    }

    public static boolean hasContent(final ResultSet resultSet) {
        // Only transit stops have content. A stop with no departures still notifies a change.
        return resultSet != null && resultSet.isTransitStop();
    }

    @NonNull
    public List<TransitStationDeparture> getDepartures() {
        return departures;
    }

    @NonNull
    public ResultSet.DeparturesStatus getDeparturesStatus() {
        return departuresStatus;
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    @Nullable
    public StationInfo getStationInfo() {
        return stationInfo;
    }
}
