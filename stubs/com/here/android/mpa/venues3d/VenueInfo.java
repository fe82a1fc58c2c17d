/*
 * Stand-in for the map SDK's handle of a venue being opened (outside code that can't be had). The
 * venue layer hands one for each venue that it opens by id.
 */
package com.here.android.mpa.venues3d;

public abstract class VenueInfo {
}
