package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * the ITS internal standard time is defined according to the common agreed
 * epoch of Thursday 1st of January of 2004 at midnight (UTC). The measurement
 * of ITS internal standard time is expressed in milliseconds. TimeStamps in
 * CAMs and DENMs shall have an accuracy in the range of 1 ms.
 * 
 * 
 */
public abstract class TimestampIts {

    /**
     * Create a TimestampIts container.
     * 
     * @param milliseconds
     *            ETSI style - time after 2004.01.01 UTC midnight.
     * 
     * @return TimestampIts.
     */
    public static TimestampIts create(final long milliseconds) {
        // No range check here. The value is milliseconds since 2004-01-01 UTC midnight, so
        // subtract MS_OFFSET_2004_1970 from Java time first: 1072915260000 becomes 60000.
        return DENMFactory.createTimestampIts(milliseconds);
    }

    /**
     * 
     * @return the item number of first linear occupation for TimestampIts.
     */
    public abstract long getFirstNumber();

    /**
     * 
     * @return true if TimestampIts allows synchronization between stations.
     */
    public abstract boolean hasLinearNumbers();

    /**
     * 
     * @return number of milliseconds.
     * 
     */
    public abstract long longValue();
}
