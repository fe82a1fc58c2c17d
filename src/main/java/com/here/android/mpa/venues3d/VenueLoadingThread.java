/*
 * Runnable that passes either one venue search result or an array of them to the matching native
 * loading method of a VenueService when run.
 */
package com.here.android.mpa.venues3d;

/******************************************************************
 * This class allows venue packages to be loaded asynchronously.
 ******************************************************************
 */
public class VenueLoadingThread implements Runnable {
    private VenueSearchResult searchResult;
    private VenueSearchResult[] searchResults;
    private VenueService service;
    public VenueLoadingThread(VenueService servicePtr, VenueSearchResult result) {
        searchResult = result;
        searchResults = null;
        service = servicePtr;
    }

    public VenueLoadingThread(VenueService servicePtr, VenueSearchResult[] results){
        searchResult = null;
        searchResults = results;
        service = servicePtr;
    }

    @Override
    public void run(){
        // Each constructor fills one field and nulls the other, so the single result is checked
        // first. If a null is passed in, both fields are null and run does nothing.
        if (searchResult != null) {
            service.getVenueNative(searchResult);
        } else if (searchResults != null) {
            service.getVenuesNative(searchResults);
        }
    }
}
