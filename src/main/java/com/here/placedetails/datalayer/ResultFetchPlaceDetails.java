package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.PlaceIfc;
import com.here.components.transit.StationInfo;

/**
 * Both fields start null. PlacesCache.apply fills them from the cache and treats a null place as a
 * miss.
 */
public class ResultFetchPlaceDetails extends ResultFetch {

    public PlaceIfc m_place;

    public StationInfo m_stationInfo;

    /**
     * Default constructor for resultFetch in place details.
     *
     * @param source    response source.
     * @param errorCode error code for the message.
     */
    public ResultFetchPlaceDetails(
            @NonNull final ResponseSource source, @NonNull final ErrorCode errorCode) {

        super(source, errorCode);
    }

    /**
     * retrieves the place payload returned by the search operation.
     *
     * @return place payload
     */
    @Nullable
    public PlaceIfc getPlace() {
        return m_place;
    }

    @Nullable
    public StationInfo getStationInfo() {
        return m_stationInfo;
    }

    /**
     * set the payload of the response.
     *
     * @param place place payload of the response.
     */
    public void setPlace(@Nullable final PlaceIfc place) {
        m_place = place;
    }

    /**
     * May be null. PlacesCache sets null when station info could not be read from the stored JSON.
     */
    public void setStationInfo(final StationInfo stationInfo) {
        m_stationInfo = stationInfo;
    }
}
