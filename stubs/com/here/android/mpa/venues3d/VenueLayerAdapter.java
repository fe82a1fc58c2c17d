/*
 * Stand-in for the map SDK's host of a venue layer (outside code that can't be had).
 */
package com.here.android.mpa.venues3d;

public interface VenueLayerAdapter {
}
