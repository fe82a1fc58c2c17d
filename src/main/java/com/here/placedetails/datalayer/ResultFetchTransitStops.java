/*
 * Holds the result of a transit stop discovery: a list of place links next to the source and error
 * code kept by the ResultFetch base.
 */
package com.here.placedetails.datalayer;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.PlaceLinkIfc;

import java.util.List;

public class ResultFetchTransitStops extends ResultFetch {
    /**
     * Starts null; whenever the error code is NONE, this must be set before StopsHandler reads it,
     * because StopsHandler calls size() on the list.
     */
    public List<PlaceLinkIfc> m_discoveryResults;

    public ResultFetchTransitStops(@NonNull ResponseSource source, @NonNull ErrorCode errorCode) {
        super(source, errorCode);
    }

    @NonNull
    public List<PlaceLinkIfc> getDiscoveryResults() {
        return m_discoveryResults;
    }

    public void setDiscoveryResults(@NonNull List<PlaceLinkIfc> discoveryResults) {
        m_discoveryResults = discoveryResults;
    }
}
