package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * This Data Element is the basic location information referred to a specific position.
 * <br>
 * <i>See ETSI EN 302 637-2 v1.2.1, 5.2.3</i>
 */
public abstract class DeltaReferencePosition {

    /**
     * Latitude and longitude offsets use 0.1-microdegree steps, so one microdegree is 10. Example:
     * 25 means 2.5 microdegrees north, and -25 means south.
     */
    public static final long Latitude_oneMicrodegreeNorth = +10L;
    public static final long Latitude_oneMicrodegreeSouth = -10L;

    /**
     * 131072 marks an unavailable offset and must not be used as a real distance.
     */
    public static final long Latitude_unavailable = +131072L;


    public static final long Longitude_oneMicrodegreeEast = +10L;
    public static final long Longitude_oneMicrodegreeWest = -10L;

    public static final long Longitude_unavailable = +131072L;

    /**
     * Altitude offsets are in centimetres. Example: 150 means 1.5 m up.
     */
    public static final long Altitude_oneCentimeterUp = +1L;
    public static final long Altitude_oneCentimeterDown = -1L;

    /**
     * 12800 marks an unavailable altitude offset.
     */
    public static final long Altitude_unavailable = +12800L;

    /**
     * Creates a new instance of {@link DeltaReferencePosition}.
     */
    public static DeltaReferencePosition create() {
        return DENMFactory.createDeltaReferencePosition();
    }

    public abstract long getDeltaLatitude();

    public abstract long getDeltaLongitude();

    public abstract long getDeltaAltitude();

    public abstract void setDeltaLatitude(long deltaLatitude);

    public abstract void setDeltaLongitude(long deltaLongitude);

    public abstract void setDeltaAltitude(long deltaAltitude);
}
