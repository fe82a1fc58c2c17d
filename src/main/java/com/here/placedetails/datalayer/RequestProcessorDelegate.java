package com.here.placedetails.datalayer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.data.PlaceLinkIfc;
import com.here.components.transit.TransitStationInfo;
import com.here.placedetails.PlaceImageProvider;

/**
 * Factory for the request processors used by the data layer.
 *
 */
public interface RequestProcessorDelegate {
    /**
     * Create a discovery request processor.
     *
     * @return a concrete discovery request processor.
     */
    @NonNull
    DiscoveryRequestProcessor createDiscoveryRequestProcessor();

    /**
     * creates a new default instance of a place image provider.
     *
     * @param application an application instance of a context.
     * @return conrete place image provider.
     */
    @NonNull
    PlaceImageProvider createPlaceImageProvider(@NonNull final Context application);

    /**
     * Create an place request processor.
     *
     * @param placeLink Link to associate with the request.
     * @return new Request Processor To be implemented by sub class.
     */
    @NonNull
    PlaceRequestProcessor createPlaceRequestProcessor(@NonNull PlaceLinkIfc placeLink);

    /**
     * create a review request processor.
     *
     * @return a review request processor.
     */
    @NonNull
    ReviewRequestProcessor createReviewRequestProcessor();

    /**
     * creates a request processor for station boards.
     *
     * @param stationInfo information on the area  in which to retrieve information
     * @return concreate request processor.
     */
    @NonNull
    StationBoardRequestProcessor
    createStationBoardRequestProcessor(TransitStationInfo stationInfo);
}
