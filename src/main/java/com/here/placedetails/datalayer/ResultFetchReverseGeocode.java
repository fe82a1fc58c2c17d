/*
 * Carries the outcome of a reverse geocode fetch: the resolved location place link, which stays
 * null until it is set, next to the source and error code that the ResultFetch base keeps.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.Nullable;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.LocationPlaceLink;

public class ResultFetchReverseGeocode extends ResultFetch {
    @Nullable
    public LocationPlaceLink m_locationPlaceLink;

    public ResultFetchReverseGeocode(ResponseSource source, ErrorCode errorCode) {
        super(source, errorCode);
    }

    @Nullable
    public LocationPlaceLink getLocationPlaceLink() {
        return m_locationPlaceLink;
    }

    public void setLocationPlaceLink(@Nullable LocationPlaceLink locationPlaceLink) {
        m_locationPlaceLink = locationPlaceLink;
    }
}
