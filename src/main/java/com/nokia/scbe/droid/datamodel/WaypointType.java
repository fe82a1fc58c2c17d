package com.nokia.scbe.droid.datamodel;

import com.google.b.a.c_2;

/**
 * Each annotation string is the lowercase constant name, and renaming one leaves the other
 * unchanged.
 */
public enum WaypointType {
    @c_2(a = "passthrough") PASSTHROUGH,
    @c_2(a = "stopover") STOPOVER
}
