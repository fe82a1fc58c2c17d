/*
 * Collects everything loaded for one place page: the place, its link, station info, departures,
 * collections and an images provider. One constructor copies source, error code, place and station
 * info from a ResultFetchPlaceDetails. The transitStop flag is derived state, recomputed whenever
 * the place, the link or the station info is set. Departures are kept in a single list that is
 * cleared and refilled, and only departures with a line name are kept.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.LocationPlaceLink;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitStationDeparture;
import com.here.scbedroid.datamodel.collection;

import com.here.components.data.PlaceIfc;
import com.here.components.data.PlaceImpl;
import com.here.components.data.TransitStopPlaceLink;
import com.here.placedetails.ImagesProvider;

import java.util.ArrayList;
import java.util.List;

public class ResultSet extends ResultFetch {
    @Nullable
    public List<collection> collections;
    @NonNull
    public List<TransitStationDeparture> departures = new ArrayList<>();
    @NonNull
    public DeparturesStatus departuresStatus = DeparturesStatus.IN_PROGRESS;
    @Nullable
    public PlaceIfc place;
    @Nullable
    public LocationPlaceLink placeLink;
    @Nullable
    public StationInfo stationInfo;
    /**
     * Derived in updateTransitStop and not set from outside this class.
     */
    public boolean transitStop;
    @Nullable
    public ImagesProvider<? super ResultSet> imagesProvider;

    @Nullable
    public List<collection> getCollections() {
        return collections;
    }

    @NonNull
    public List<TransitStationDeparture> getDepartures() {
        return departures;
    }

    @NonNull
    public DeparturesStatus getDeparturesStatus() {
        return departuresStatus;
    }

    @Nullable
    public ImagesProvider getImagesProvider() {
        return imagesProvider;
    }

    @Nullable
    public PlaceIfc getPlace() {
        return place;
    }

    @Nullable
    public LocationPlaceLink getPlaceLink() {
        return placeLink;
    }

    @Nullable
    public StationInfo getStationInfo() {
        return stationInfo;
    }

    public boolean isTransitStop() {
        return transitStop;
    }

    public void setCollections(@Nullable List<collection> collections) {
        this.collections = collections;
    }

    public void setDepartures(@Nullable List<TransitStationDeparture> selectedTransitDepartures) {
        // The list is cleared first, so passing null leaves it empty; for input [A, one with an
        // empty line name, one with a null line name] only A is kept.
        departures.clear();

        if (selectedTransitDepartures == null) {
            return;
        }

        for (TransitStationDeparture departure : selectedTransitDepartures) {
            if (departure.lineName != null && !departure.lineName.isEmpty()) {
                departures.add(departure);
            }
        }
    }

    public void setDeparturesStatus(@NonNull DeparturesStatus status) {
        departuresStatus = status;
    }

    public void setImagesProvider(@Nullable ImagesProvider<? super ResultSet> imagesProvider) {
        this.imagesProvider = imagesProvider;
        if (this.imagesProvider != null) {
            // The provider gets this result as its source whenever a non-null provider is set.
            this.imagesProvider.setSource(this);
        }
    }

    public void setPlace(@Nullable PlaceIfc place) {
        this.place = place;
        updateTransitStop();
    }

    public void setPlaceLink(@Nullable LocationPlaceLink placeLink) {
        this.placeLink = placeLink;
        updateTransitStop();
    }

    public void setStationInfo(@Nullable StationInfo stationInfo) {
        this.stationInfo = stationInfo;
        if (this.stationInfo != null) {
            // Null station info leaves the status unchanged but empties the departures.
            departuresStatus = DeparturesStatus.OK;
        }
        updateTransitStop();
        setDepartures(stationInfo == null ? null : stationInfo.departures);
    }

    /**
     * The place is set before the station info, and each setter recomputes transitStop; the place
     * link is not copied here, so callers set it afterwards.
     */
    public ResultSet(@NonNull ResultFetchPlaceDetails result) {
        this(result.getSource(), result.getErrorCode());
        setPlace(result.getPlace());
        setStationInfo(result.getStationInfo());
    }

    public ResultSet(@NonNull ResponseSource source, @NonNull ErrorCode errorCode) {
        super(source, errorCode);
    }

    /**
     * Any non-null place must be a PlaceImpl; another type throws here.
     */
    public final void updateTransitStop() {
        // A stop is known from the link type, the station info or related "stops" of the place
        transitStop = placeLink instanceof TransitStopPlaceLink
                || stationInfo != null
                || place != null && ((PlaceImpl) place).m_place.getRelated().get("stops") != null;
    }

    public enum DeparturesStatus {
        /**
         * Loading/updating is in progress
         */
        IN_PROGRESS,
        /**
         * Getting departures was OK
         */
        OK,
        /**
         * Network issue occurred!
         */
        NETWORK_ISSUE
    }
}
