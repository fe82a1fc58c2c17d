package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * 
 * from ETSI TS 102 894-2 V1.3.1: ReferencePosition ::= SEQUENCE { latitude
 * Latitude, longitude Longitude, positionConfidenceEllipse
 * PositionConfidenceEllipse, altitude Altitude }
 * 
 * 
 */
public abstract class ReferencePosition {

    /**
     * Markers that the latitude, longitude and altitude values take when unknown. Latitude and
     * longitude use different values, so compare with the constant for that field.
     */
    public static final long LAT_UNKNOWN = 900000001;
    public static final long LONG_UNKNOWN = 1800000001;
    public static final long ALT_UNKNOWN = 800001;

    /**
     * Creates and initializes a ReferencePosition container.
     * 
     * @return ReferencePosition.
     */
    public static ReferencePosition createReferencePosition() {
        // Named createReferencePosition, unlike create in the sibling classes. The ellipse and
        // altitude are separate objects attached through their setters.
        return DENMFactory.createReferencePosition();
    }

    /**
     * 
     * Gets latitude position
     * 
     * @return latitude position
     */
    public abstract long getLatitude();

    /**
     * 
     * Sets latitude position
     * 
     * @param latitude
     */
    public abstract void setLatitude(long latitude);

    /**
     * 
     * Gets longitude position
     * 
     * @return longitude position
     */
    public abstract long getLongitude();

    /**
     * 
     * Sets longitude position
     * 
     * @param longitude
     */
    public abstract void setLongitude(long longitude);

    /**
     * 
     * Gets PositionConfidenceEllipse
     * 
     * @return PositionConfidenceEllipse
     */
    public abstract PosConfidenceEllipse getPositionConfidenceEllipse();

    /**
     * 
     * Sets PositionConfidenceEllipse
     */
    public abstract void setPositionConfidenceEllipse(
            final PosConfidenceEllipse pce);

    /**
     * 
     * Gets Altitude
     * 
     * @return Altitude
     */
    public abstract Altitude getAltitude();

    /**
     * Sets Altitude
     */
    public abstract void setAltitude(final Altitude altitude);
}
