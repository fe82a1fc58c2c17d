package com.here.placedetails.datalayer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.data.PlaceLinkIfc;
import com.here.components.transit.TransitStationInfo;
import com.here.placedetails.PlaceImageProvider;

/**
 * Enum singleton for the request processor.
 *
 */
public enum RequestProcessorProxy {

    /*
     * Singleton instance.
     */
    INSTANCE;

    /**
     * Reference to the default delegate.
     */
    public @NonNull RequestProcessorDelegate m_delegate;

    /**
     * Default constructor initializes delegate property.
     */
    private RequestProcessorProxy() {
        // Every process starts with the default delegate. setDelegate swaps it, and reset() puts
        // back a fresh default.
        m_delegate = createDelegate();
    }

    /**
     * creates the default delegate.
     *
     * @return default request processor delegate.
     */
    @NonNull
    public static RequestProcessorDelegate createDelegate() {
        // Each create call returns a new object; nothing is shared between calls.
        return new RequestProcessorDelegate() {
            @NonNull
            @Override
            public DiscoveryRequestProcessor createDiscoveryRequestProcessor() {
                return new DiscoveryRequestProcessor();
            }

            @NonNull
            @Override
            public PlaceImageProvider createPlaceImageProvider(@NonNull Context application) {
                return new PlaceImageProvider(application);
            }

            @NonNull
            @Override
            public PlaceRequestProcessor createPlaceRequestProcessor(@NonNull PlaceLinkIfc placeLink) {
                return new PlaceRequestProcessor();
            }

            @NonNull
            @Override
            public ReviewRequestProcessor createReviewRequestProcessor() {
                return new ReviewRequestProcessor();
            }

            @NonNull
            @Override
            public StationBoardRequestProcessor
            createStationBoardRequestProcessor(TransitStationInfo stationInfo) {
                return new StationBoardRequestProcessor(stationInfo);
            }
        };
    }

    /**
     * Resets the state of the singleton back to a default setting.
     */
    public static void reset() {
        // Replaces any delegate installed through setDelegate with a new default one.
        INSTANCE.setDelegate(createDelegate());
    }

    /**
     * creates a discovery request processor.
     *
     * @return concreate discovery request processor.
     */
    @NonNull
    public DiscoveryRequestProcessor createDiscoveryRequestProcessor() {
        // Every create method forwards to the delegate current at call time, so a delegate set
        // later affects only later calls.
        return m_delegate.createDiscoveryRequestProcessor();
    }

    /**
     * creates a new default instance of a place image provider.
     *
     * @param context an application instance of a context.
     * @return conrete place image provider.
     */
    @NonNull
    public PlaceImageProvider createPlaceImageProvider(@NonNull final Context context) {
        return m_delegate.createPlaceImageProvider(context);
    }

    /**
     * creates a concreate request processor to process a place request.
     *
     * @param placeLink link to the place in which to get more information on.
     * @return concreate place place request processor.
     */
    @NonNull
    public PlaceRequestProcessor createPlaceRequestProcessor(@NonNull PlaceLinkIfc placeLink) {
        return  m_delegate.createPlaceRequestProcessor(placeLink);
    }

    /**
     * create a request processor used to retrieve user reviews.
     *
     * @return concreate request processor.
     */
    @NonNull
    public ReviewRequestProcessor createReviewRequestProcessor() {
        return m_delegate.createReviewRequestProcessor();
    }

    /**
     * creates a request processor for station boards.
     *
     * @param stationInfo inforamtion on the area  in which to retrieve information.
     * @return concreate request processor.
     */
    @NonNull
    public StationBoardRequestProcessor
    createStationBoardRequestProcessor(TransitStationInfo stationInfo) {
        return m_delegate.createStationBoardRequestProcessor(stationInfo);
    }


    /**
     * Getter for the delegate property.
     *
     * @return the delegate propery.
     */
    @NonNull
    public RequestProcessorDelegate getDelegate() {
        return m_delegate;
    }

    /**
     * Setter for the delegate property.
     *
     * @param delegate replacement value for the property.
     */
    public void setDelegate(@NonNull final RequestProcessorDelegate delegate) {
        // Takes effect for every later create call on INSTANCE.
        m_delegate = delegate;
    }

}
