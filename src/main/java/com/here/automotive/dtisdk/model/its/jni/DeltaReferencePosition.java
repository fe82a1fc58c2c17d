/*
 * Offset from a reference position in latitude, longitude and altitude, written to native code as
 * three longs.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class DeltaReferencePosition {

    public static final long Latitude_oneMicrodegreeSouth = -10;
    public static final long Latitude_oneMicrodegreeNorth = 10;
    public static final long Latitude_unavailable = 131072;

    public static final long Longitude_oneMicrodegreeWest = -10;
    public static final long Longitude_oneMicrodegreeEast = 10;
    public static final long Longitude_unavailable = 131072;

    public static final long Altitude_oneCentimeterDown = -1;
    public static final long Altitude_oneCentimeterUp = 1;
    public static final long Altitude_unavailable = 12800;

    /**
     * Defaults to unavailable rather than 0; ten units make one microdegree, so 25 means 2.5
     * microdegrees north.
     */
    public long deltaLatitude = Latitude_unavailable; //In units of 0.1 microdegree

    public long deltaLongitude = Longitude_unavailable;

    /**
     * Also starts as unavailable; a value of 150 means 1.5 m up.
     */
    public long deltaAltitude = Altitude_unavailable;	//In units of 1 cm

    private native void writeData(long pointer, long latitude, long longitude, long altitude);

    void writeData(long pointer) {

        writeData(pointer, deltaLatitude, deltaLongitude, deltaAltitude);
    }
}
