/*
 * Runnable that, when run, delivers the stored Venue to the given VenueService through its
 * onVenueReturned callback.
 */
package com.here.android.mpa.venues3d;

public class VenueReturnThread implements Runnable {
    private Venue venue;
    private VenueService service;

    public VenueReturnThread(VenueService servicePtr, Venue module){
        venue = module;
        service = servicePtr;
    }
    @Override
    public void run(){
        service.onVenueReturned(venue);
    }
}
