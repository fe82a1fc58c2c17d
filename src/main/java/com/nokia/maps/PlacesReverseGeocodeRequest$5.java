/*
 * The online request task created by execute2. It turns the task's result list into a single
 * address, or its error code into a failure report. Either one is posted through UIDispatcher for
 * delivery.
 */
package com.nokia.maps;

import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ResultListener;

import java.util.List;

final class PlacesReverseGeocodeRequest$5 extends PlacesRequestTask {
    final PlacesReverseGeocodeRequest request;
    final ResultListener<Address> listener;

    PlacesReverseGeocodeRequest$5(PlacesReverseGeocodeRequest placesReverseGeocodeRequest, PlacesConstants.PlacesRequestType type, ResultListener<Address> listener) {
        super(type);
        this.request = placesReverseGeocodeRequest;
        this.listener = listener;
    }

    @Override
    protected final void onResult(Object obj) {
        // The result is taken to be a list of Location. Only the first entry's address is used:
        // three locations yield the first one's address, and an empty list yields null.
        List list = (List) obj;
        Address address = null;
        // When no listener is held, nothing is posted, not even analytics.
        if (this.listener != null) {
            address = list.size() > 0 ? ((Location) list.get(0)).getAddress() : null;
            UIDispatcher.post(new PlacesReverseGeocodeRequest$5$1(this, address));
        }
    }

    @Override
    protected final void onError(ErrorCode errorCode) {
        if (this.listener != null) {
            UIDispatcher.post(new Runnable(){
                @Override
                public final void run() {
                    // The error flag is true for any code other than NONE; the success flag is
                    // false here.
                    request.analyticsTracker.trackPlacesRequest(request.requestType, errorCode != ErrorCode.NONE, false);
                    if (listener != null) {
                        listener.onCompleted(null, errorCode);
                    }
                }
            });
        }
    }
}
