/*
 * Holds an absolute position as integer latitude, longitude and altitude with an altitude
 * confidence, and writes them to native code through writeDate.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class ReferencePosition {

    public static final long LAT_UNKNOWN = 900000001;
    public static final long LONG_UNKNOWN = 1800000001;
    public static final long ALT_UNKNOWN = 800001;

    /**
     * Each coordinate starts at its unknown sentinel and keeps it until a caller assigns a real
     * value.
     */
    public long latitude = LAT_UNKNOWN;
    public long longitude = LONG_UNKNOWN;
    public long altitude = ALT_UNKNOWN;
    public AltitudeConfidence altitudeConfidence = AltitudeConfidence.AltitudeConfidence_unavailable;

    void writeData(long handle) {
        writeDate(handle, latitude, longitude, altitude, altitudeConfidence.getValue());
    }

    private native void writeDate(long handle, long latitude, long longitude, long altitude, int altitude_confidence);

}
