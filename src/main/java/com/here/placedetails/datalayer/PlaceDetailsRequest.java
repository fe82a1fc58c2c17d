/*
 * Carries a LocationPlaceLink for the combined place-details flow. execute returns null and there
 * is no cache key, so the request is not run itself. PlaceDetailsQuery.fetch reads its link to
 * build the place request.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;

public class PlaceDetailsRequest extends Request<ResultSet> {

    @NonNull
    public final LocationPlaceLink m_placeLink;

    public PlaceDetailsRequest(@NonNull LocationPlaceLink locationPlaceLink) {
        super(ResultSet.class);
        m_placeLink = locationPlaceLink;
    }

    @NonNull
    public LocationPlaceLink getPlaceLink() {
        return m_placeLink;
    }

    @Override
    public ResultSet execute() {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @NonNull
    @Override
    public String getRawResponse() {
        return "";
    }
}
