/*
 * Final step of the offline path: reports the stored result and error to the listener if one
 * remains, then records analytics, counting a non-null result as success.
 */
package com.nokia.maps;

final class PlacesReverseGeocodeRequest$4 implements Runnable {
    private PlacesReverseGeocodeRequest request;

    PlacesReverseGeocodeRequest$4(PlacesReverseGeocodeRequest placesReverseGeocodeRequest) {
        this.request = placesReverseGeocodeRequest;
    }

    @Override
    public final void run() {
        if (this.request.listener != null) {
            this.request.listener.onCompleted(this.request.result, this.request.resultError);
        }
        // Tracking runs even when cancel() has cleared the listener.
        this.request.analyticsTracker.trackPlacesRequest(this.request.requestType, false, this.request.result != null);
    }
}
