/*
 * Stand-in for the map SDK's listener of venue controllers being made (outside code that can't be
 * had). No venues: it is never called.
 */
package com.here.android.mpa.venues3d;

public interface VenueControllerListener {
    void onVenueControllerCreated(VenueController controller);
}
