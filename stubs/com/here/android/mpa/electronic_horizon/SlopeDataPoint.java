/*
 * Stand-in for the map SDK's slope at a point of a link (outside code that can't be had). The
 * stand-in has no road data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.electronic_horizon;

public abstract class SlopeDataPoint {
}
