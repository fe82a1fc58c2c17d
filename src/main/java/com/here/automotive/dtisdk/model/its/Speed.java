package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * 
 * from ETSI TS 102 894-2 V1.3.1: Speed ::= SEQUENCE { speedValue SpeedValue,
 * speedConfidence SpeedConfidence }
 * 
 * 
 * 
 * 
 */
public abstract class Speed {

    /**
     * confidence equal to or within one centimeter per second.
     */
    public static final long SpeedConfidence_equalOrWithinOneCentimeterPerSec = 1;

    /**
     * confidence equal to or within one meter per second.
     */
    public static final long SpeedConfidence_equalOrWithinOneMeterPerSec = 100;

    /**
     * indicates the range to be out of 3 sigma.
     */
    public static final long SpeedConfidence_outOfRange = 126;

    /**
     * this item can also be used as the content of speedValue to signal that
     * the underlying sensor data is not available.
     */
    public static final long SpeedConfidence_unavailable = 127;

    /**
     * Creates and initializes a Speed container.
     * 
     * @return Speed.
     */
    public static Speed create() {
        // Speed confidence is in cm/s: 1 means within 1 cm/s, 100 within 1 m/s, and 50 within 0.5
        // m/s. 126 means out of range and 127 unavailable. 127 may also appear as the speed value
        // itself when sensor data is missing.
        return DENMFactory.createSpeed();
    }

    /**
     * Speed value.
     * 
     * @return Speed value.
     */
    public abstract long getSpeed();

    /**
     * Speed value.
     * 
     * @param speed
     */
    public abstract void setSpeed(long speed);

    /**
     * Speed confidence.
     * 
     * @return Speed confidence.
     */
    public abstract long getSpeedConfidence();

    /**
     * Speed confidence.
     * 
     * @param speedConf
     */
    public abstract void setSpeedConfidence(long speedConf);

}
