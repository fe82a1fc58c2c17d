/*
 * Stand-in for the map SDK's handle of a venue being opened (outside code that can't be had). The
 * stand-in has no venue data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.venues3d;

public abstract class VenueInfo {
}
