/*
 * Delivers a successful online reverse-geocode result. It records analytics first, then passes the
 * address, which may be null, to the listener with ErrorCode.NONE.
 */
package com.nokia.maps;

import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;

final class PlacesReverseGeocodeRequest$5$1 implements Runnable {
    private PlacesReverseGeocodeRequest$5 owner;
    private Address address;

    PlacesReverseGeocodeRequest$5$1(PlacesReverseGeocodeRequest$5 placesReverseGeocodeRequest$5, Address address) {
        this.owner = placesReverseGeocodeRequest$5;
        this.address = address;
    }

    @Override
    public final void run() {
        // The error flag compares NONE with itself and so is false; the success flag is whether an
        // address was found.
        this.owner.request.analyticsTracker.trackPlacesRequest(this.owner.request.requestType, ErrorCode.NONE != ErrorCode.NONE, this.address != null);
        if (this.owner.listener != null) {
            this.owner.listener.onCompleted(this.address, ErrorCode.NONE);
        }
    }
}
