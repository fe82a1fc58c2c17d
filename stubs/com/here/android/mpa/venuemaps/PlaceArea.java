/*
 * Stand-in for the map SDK's base of the named areas of a 2D venue (venue, space) (outside code
 * that can't be had): a connector end, with an id on a floor.
 */
package com.here.android.mpa.venuemaps;

public abstract class PlaceArea extends Connector.Node {
}
