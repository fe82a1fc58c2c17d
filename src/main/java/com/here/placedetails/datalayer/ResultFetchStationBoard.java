/*
 * Holds the result of a station board lookup: the station info with its departures, next to the
 * source and error code kept by ResultFetch.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.transit.StationInfo;

public class ResultFetchStationBoard extends ResultFetch {
    /**
     * May be null, because the setter accepts null and the getter returns the field as it is.
     */
    public StationInfo m_stationInfo;

    public StationInfo getStationInfo() {
        return m_stationInfo;
    }

    public void setStationInfo(@Nullable StationInfo results) {
        m_stationInfo = results;
    }

    public ResultFetchStationBoard(@NonNull ResponseSource source, @NonNull ErrorCode errorCode) {
        super(source, errorCode);
    }
}
