/*
 * Defines seven fixed short string keys, one per transport mode named by each constant, with no
 * behavior of its own.
 */
package com.here.experience.routeplanner;

public class TransportModeConstants {

    public static final String KEY_DRIVE = "d";
    public static final String KEY_WALK = "w";
    public static final String KEY_BIKE = "b";
    public static final String KEY_TRANSIT = "pt";
    public static final String KEY_TAXI = "t";
    public static final String KEY_CAR_SHARING = "cs";
    public static final String KEY_COMBINED = "mix";

}
