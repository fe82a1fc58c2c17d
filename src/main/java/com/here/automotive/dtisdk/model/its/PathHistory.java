package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * from ETSI TS 102 894-2 V1.3.1: PathHistory ::= SEQUENCE SIZE(1..40) OF
 * PathPoint
 * 
 */
public abstract class PathHistory {

    /**
     * Creates and initializes a PathHistory.
     * 
     * @return PathHistory.
     */
    public static PathHistory create() {
        // Built through DENMFactory. The ASN.1 above allows 1 to 40 points, added one at a time
        // and read by index.
        return DENMFactory.createPathHistory();
    }

    /**
     * 
     * @return number of points in history.
     */
    public abstract int getSize();

    /**
     * 
     * @param pointIndex
     * @return PathPoint.
     */
    public abstract PathPoint getPathHistory(int pointIndex);

    /**
     * 
     * Add one PathPoint
     * 
     * @param pathPoint
     */
    public abstract void addPathPoint(PathPoint pathPoint);

}
