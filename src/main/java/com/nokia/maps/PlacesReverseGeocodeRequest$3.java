/*
 * Listens for the place-details lookup started by PlacesReverseGeocodeRequest$2$2. On success it
 * stores the place's address as the request's result, and on every outcome it signals the waiting
 * thread through the shared flag.
 */
package com.nokia.maps;

import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Place;
import com.here.android.mpa.search.ResultListener;

import java.util.concurrent.atomic.AtomicBoolean;

final class PlacesReverseGeocodeRequest$3 implements ResultListener<Place> {
    private PlacesReverseGeocodeRequest request;
    private AtomicBoolean done;

    PlacesReverseGeocodeRequest$3(PlacesReverseGeocodeRequest placesReverseGeocodeRequest, AtomicBoolean atomicBoolean) {
        this.request = placesReverseGeocodeRequest;
        this.done = atomicBoolean;
    }

    @Override
    public final void onCompleted(Place place, ErrorCode errorCode) {
        if (errorCode == ErrorCode.NONE) {
            // Replace html line breaks in the address text
            String replaceAll = place.getLocation().getAddress().getText().replaceAll("<br/>", ", ");
            // The cleaned text is written back into the Address object itself, so the stored
            // result carries it: "Main St<br/>City" becomes "Main St, City".
            place.getLocation().getAddress().setText(replaceAll);
            this.request.result = place.getLocation().getAddress();
        }
        // Set on every outcome, including errors, because PlacesReverseGeocodeRequest$2$2 polls
        // this flag with no timeout.
        this.done.set(true);
    }
}
