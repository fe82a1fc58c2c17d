/*
 * Delivers a failed offline discovery search to the caller. If a listener is still registered, it
 * reports a null address with the search's error code; after cancel() has cleared the listener,
 * nothing is reported.
 */
package com.nokia.maps;

import com.here.android.mpa.search.ErrorCode;

final class PlacesReverseGeocodeRequest$2$1 implements Runnable {
    private PlacesReverseGeocodeRequest$2 owner;
    private ErrorCode code;

    PlacesReverseGeocodeRequest$2$1(PlacesReverseGeocodeRequest$2 placesReverseGeocodeRequest$2, ErrorCode errorCode) {
        this.owner = placesReverseGeocodeRequest$2;
        this.code = errorCode;
    }

    @Override
    public final void run() {
        if (this.owner.request.listener != null) {
            this.owner.request.listener.onCompleted(null, this.code);
        }
    }
}
