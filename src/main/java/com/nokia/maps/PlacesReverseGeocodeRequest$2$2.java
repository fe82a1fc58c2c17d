/*
 * Runs on its own thread after a successful offline discovery search. It fetches details for the
 * first place link and blocks until that lookup has finished. It then posts the final report
 * through UIDispatcher.
 */
package com.nokia.maps;

import com.here.android.mpa.search.DiscoveryResultPage;
import com.here.android.mpa.search.PlaceLink;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

final class PlacesReverseGeocodeRequest$2$2 implements Runnable {
    private PlacesReverseGeocodeRequest$2 owner;
    private DiscoveryResultPage page;

    PlacesReverseGeocodeRequest$2$2(PlacesReverseGeocodeRequest$2 placesReverseGeocodeRequest$2, DiscoveryResultPage discoveryResultPage) {
        this.owner = placesReverseGeocodeRequest$2;
        this.page = discoveryResultPage;
    }

    @Override
    public final void run() {
        PlacesReverseGeocodeRequest placesReverseGeocodeRequest = this.owner.request;
        if (this.page != null) {
            if (!this.page.getPlaceLinks().isEmpty()) {
                // Shared with PlacesReverseGeocodeRequest$3, which sets it when the details
                // request completes, whether it succeeded or failed.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                ((PlaceLink) this.page.getPlaceLinks().get(0)).getDetailsRequest().execute(new PlacesReverseGeocodeRequest$3(placesReverseGeocodeRequest, atomicBoolean));
                // Polls every 100 ms and swallows interruptions, so the wait ends only once the
                // flag is set.
                while (!atomicBoolean.get()) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(100);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
        // Also reached for a null or empty page, so a report is still posted when no place was
        // found.
        UIDispatcher.post(new PlacesReverseGeocodeRequest$4(placesReverseGeocodeRequest));
    }
}
