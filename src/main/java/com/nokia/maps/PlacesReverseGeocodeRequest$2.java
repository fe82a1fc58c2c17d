/*
 * Receives the outcome of the offline discovery search that startSearch starts, and routes it. An
 * error is posted straight to the dispatcher; a success goes to a new worker thread for the
 * details lookup.
 */
package com.nokia.maps;

import com.here.android.mpa.search.DiscoveryResultPage;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;

final class PlacesReverseGeocodeRequest$2 implements ResultListener<DiscoveryResultPage> {
    final PlacesReverseGeocodeRequest request;

    PlacesReverseGeocodeRequest$2(PlacesReverseGeocodeRequest placesReverseGeocodeRequest) {
        this.request = placesReverseGeocodeRequest;
    }

    @Override
    public final void onCompleted(DiscoveryResultPage discoveryResultPage, ErrorCode errorCode) {
        // Cleared first so that a later cancel() no longer targets the finished discovery request.
        this.request.discoveryRequest = null;
        if (errorCode != ErrorCode.NONE) {
            UIDispatcher.post(new PlacesReverseGeocodeRequest$2$1(this, errorCode));
            return;
        }
        // Uses a separate thread because PlacesReverseGeocodeRequest$2$2 blocks while it waits for
        // the details request.
        new Thread(new PlacesReverseGeocodeRequest$2$2(this, discoveryResultPage)).start();
    }
}
