/*
 * Stand-in for the map SDK's lane information (outside code that can't be had). Straight segments
 * have no lanes, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.guidance;

public abstract class LaneInfo {
}
