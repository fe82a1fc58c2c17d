/*
 * Reverse-geocodes a coordinate into an Address. execute2 chooses the path: when the engine
 * reports online and offlineOnly is not set, it posts the start of an online
 * PlacesReverseGeocodeRequest$5 task searching around the coordinate; otherwise it defers to the
 * base class. startSearch builds the offline variant as a discovery request, whose completion
 * flows through $2, $2$2, $3 and $4. Both paths report through the shared listener field, which
 * cancel() clears, and both record analytics; execute2 returns only whether the request could be
 * started.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.android.mpa.search.ReverseGeocodeRequest;
import com.nokia.maps.annotation.Online;

/**
 * ReverseGeocodeRequest search request implementation.
 */
@Online
@Deprecated
public class PlacesReverseGeocodeRequest extends PlacesBaseRequest<Address> {
    static {
        MapsUtils.ensureClassLoaded(ReverseGeocodeRequest.class);
    }

    /**
     * Set by execute2 and cleared by cancel(); the posted callbacks check it before reporting.
     */
    ResultListener<Address> listener = null;
    /**
     * Assigned only inside the posted runnable, so it can still be null right after execute2
     * returns.
     */
    private PlacesRequestTask activeRequest = null;
    /**
     * Package-visible so that PlacesReverseGeocodeRequest$2 can clear it when the search
     * completes.
     */
    PlacesDiscoveryRequest discoveryRequest = null;
    AnalyticsTracker analyticsTracker = Analytics.getTracker();
    /**
     * When true, execute2 takes the offline path even if the engine is online.
     */
    boolean offlineOnly = false;
    private GeoCoordinate coordinate;

    private static Accessor<ReverseGeocodeRequest, PlacesReverseGeocodeRequest> accessor;
    private static Creator<ReverseGeocodeRequest, PlacesReverseGeocodeRequest> creator;
    /**
     * Passed with the coordinate to setSearchArea for online searches.
     */
    private static int searchRadius = 10000;

    PlacesReverseGeocodeRequest(GeoCoordinate coordinate)
    {
        this.requestType = PlacesConstants.PlacesRequestType.REVERSE_GEOCODE;
        this.coordinate = coordinate;
    }

    public static void setFactories(Accessor<ReverseGeocodeRequest,
            PlacesReverseGeocodeRequest> ac,
            Creator<ReverseGeocodeRequest, PlacesReverseGeocodeRequest> cr)
    {
        accessor = ac;
        creator = cr;
    }

    /**
     * Requires setFactories to have run first, because accessor is null until then.
     */
    static PlacesReverseGeocodeRequest fromRequest(ReverseGeocodeRequest request)
    {
        return accessor.get(request);
    }

    @Override
    public final ErrorCode execute2(ResultListener<Address> listener) {
        ErrorCode errorCode = ErrorCode.NONE;
        // This early exit skips analytics tracking and leaves the stored listener unchanged.
        if (listener == null) {
            errorCode = ErrorCode.INVALID_PARAMETER;
        } else {
            this.listener = listener;
            boolean onlineAllowed = false;
            try {
                // Any exception from the engine check counts as offline.
                onlineAllowed = MapsEngine.getInstance().isOnline();
            } catch (Exception e) {}
            if (!offlineOnly && onlineAllowed) {
                errorCode = ErrorCode.NONE;
                if (coordinate == null) {
                    errorCode = ErrorCode.QUERY_LOCATION_CONTEXT_MISSING;
                }
                if (errorCode == ErrorCode.NONE) {
                    final PlacesReverseGeocodeRequest self = this;
                    // The online task is created and started inside the posted runnable, so
                    // execute2 returns NONE before the search begins.
                    UIDispatcher.post(new Runnable() {
                        @Override
                        public final void run() {
                            self.activeRequest = new PlacesReverseGeocodeRequest$5(self,
                                    self.requestType, self.listener);
                            self.activeRequest.setSearchArea(self.coordinate,
                                    searchRadius);
                            self.activeRequest.start();
                        }
                    });
                }

            } else { // Offline search: offline mode requested or engine not online
                errorCode = super.execute2(this.listener);
            }
            // A request is tracked as failed only when starting it failed; a request that starts
            // is tracked later, when its result is delivered.
            if(errorCode != ErrorCode.NONE) {
                this.analyticsTracker.trackPlacesRequest(this.requestType, true, false);
            }
            return errorCode;
        }
        return errorCode;
    }

    @Override
    public final void cancel()
    {
        this.listener = null;
        // Only one in-flight request is cancelled, and the online task takes precedence.
        if (this.activeRequest != null) {
            this.activeRequest.cancel(true);
        } else if (this.discoveryRequest != null) {
            this.discoveryRequest.cancel();
        }
    }

    @Override
    protected final ErrorCode startSearch()
    {
        ErrorCode errorCode;

        // For a coordinate of 52.5, 13.4 this gives "52.5,13.4", used both as the discovery query
        // and as the "at" parameter.
        String latLonString = this.coordinate.getLatitude() + "," + this.coordinate.getLongitude();
        this.discoveryRequest = PlacesApi.getInstance()
                .createDiscoveryRequest(PlacesConstants.ConnectivityMode.OFFLINE, latLonString);
        if (this.discoveryRequest == null) {
            errorCode = ErrorCode.BAD_REQUEST;
        } else {
            this.discoveryRequest.addCustomParameter("at", latLonString);
            if(this.collectionSize != PlacesConstants.DEFAULT_COLLECTION_SIZE) {
                this.discoveryRequest.setCollectionSize(this.collectionSize);
            }
            // The returned code only says whether the search started; the address arrives later
            // through PlacesReverseGeocodeRequest$2.
            errorCode = this.discoveryRequest.execute2(new PlacesReverseGeocodeRequest$2(this));
        }
        return errorCode;
    }
}
