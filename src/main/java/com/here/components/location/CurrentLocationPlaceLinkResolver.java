/*
 * Resolves the device position into a LocationPlaceLink. The last known coordinate is read from
 * the positioning adapter at construction and replaced by the current position whenever one is
 * available. A null or invalid coordinate is reported to the listener at once as BAD_LOCATION;
 * otherwise the wrapped resolver looks it up.
 */
package com.here.components.location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.PositioningManagerAdapter;

/**
 * Provides a simple API for managing PlaceLink building
 */
public class CurrentLocationPlaceLinkResolver {

    @NonNull
    public LocationPlaceLinkResolver m_locationPlaceLinkResolver;
    @Nullable
    public GeoCoordinate m_lastPosition;

    public CurrentLocationPlaceLinkResolver(
        @NonNull Context context,
        @NonNull LocationPlaceLinkResolver locationPlaceLinkResolver) {
        m_locationPlaceLinkResolver = locationPlaceLinkResolver;
        retrieveLastPosition(context);
    }

    private void retrieveLastPosition(Context context) {
        m_lastPosition = PositioningManagerAdapter.getPosition(context);
    }

    /**
     * A null current position keeps the previous coordinate instead of clearing it.
     */
    private void updatePositionIfPossible(){
        GeoCoordinate position = PositioningManagerAdapter.getCurrentPosition();
        if (position != null){
            m_lastPosition = position;
        }
    }

    public boolean checkForValidPosition(){
        updatePositionIfPossible();
        return m_lastPosition != null && m_lastPosition.isValid();
    }

    public void getCurrentLocation(@NonNull ResultListener<LocationPlaceLink> resultListener) {
        updatePositionIfPossible();
        // checkForValidPosition refreshes the position once more before testing that it is
        // non-null and valid.
        if (m_lastPosition == null || !checkForValidPosition()) {
            resultListener.onCompleted(null, ErrorCode.BAD_LOCATION);
        }else{
            m_locationPlaceLinkResolver.execute(m_lastPosition, resultListener);
        }
    }

    @NonNull
    public LocationPlaceLinkResolver getLocationPlaceLinkResolver() {
        return m_locationPlaceLinkResolver;
    }
}
