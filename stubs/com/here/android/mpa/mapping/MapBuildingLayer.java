/*
 * Stand-in for the map SDK's building layer (outside code that can't be had): the plain map draws
 * no buildings.
 */
package com.here.android.mpa.mapping;

public class MapBuildingLayer {
}
