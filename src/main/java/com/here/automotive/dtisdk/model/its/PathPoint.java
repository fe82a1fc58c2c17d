package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * 
 * from ETSI TS 102 894-2 V1.3.1: PathPoint ::= SEQUENCE { }
 * 
 */
public abstract class PathPoint {

    /**
     * DeltaTime can be set in steps of 10 milliseconds. 
     */
    public static final long PathDeltaTime_tenMilliSecondsInPast = 1;

    /**
     * PathDeltaTime of zero is used if value unavailable.
     */
    public static final long PathDeltaTime_unavailable = 0;

    /**
     * Creates and initializes a PathPoint.
     * 
     * @return PathPoint.
     */
    public static PathPoint create() {
        // Path delta time counts in steps of 10 ms: a point 250 ms in the past is stored as 25,
        // and 0 means unavailable. Use hasPathDeltaTime to tell whether it was set.
        return DENMFactory.createPathPoint();
    }

    /**
     * 
     * @return DeltaReferencePosition containing the PathPoint.
     */
    public abstract DeltaReferencePosition getPathPosition();

    /**
     * 
     * @param position
     *            - DeltaReferencePosition containing the PathPoint.
     */
    public abstract void setPathPosition(
            final DeltaReferencePosition position);

    /**
     * 
     * @param time
     *            - particular point in past when the vehicle occupied this
     *            position. The DeltaTime can be set in steps of 10
     *            milliseconds.
     */
    public abstract void setPathDeltaTime(final long time);

    /**
     * 
     * @return the time
     */
    public abstract long getPathDeltaTime();

    /**
     * Indicates whether PathDeltaTime is set.
     * 
     * @return true if it is set.
     */
    public abstract boolean hasPathDeltaTime();

}
