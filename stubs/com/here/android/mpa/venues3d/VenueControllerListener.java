/*
 * Stand-in for the map SDK's listener of venue controllers being made (outside code that can't be
 * had). Nothing in the app listens: the layer never calls it.
 */
package com.here.android.mpa.venues3d;

public interface VenueControllerListener {
    void onVenueControllerCreated(VenueController controller);
}
