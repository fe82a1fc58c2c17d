/*
 * Stand-in for the map SDK's sources of a venue or space deselection (outside code that can't be had).
 */
package com.here.android.mpa.venues3d;

public enum DeselectionSource {
    USER, PROGRAM
}
