package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 
 * 
 * from ETSI TS 102 894-2 V1.3.1: ManagementContainer ::= SEQUENCE {
 * 
 * 
 * }
 * 
 * 
 */
public abstract class ManagementContainer {

    /** Creates a new instance of {@link ManagementContainer}. */
    public static ManagementContainer create() {
        return DENMFactory.createManagementContainer();
    }

    /**
     * 
     * @return the actionID of the DENM.
     */
    public abstract ActionId getActionID();

    /**
     * 
     * @return the time of the detection of the event being reported by the
     *         originating ItS-S, expressed in number of milliseconds since the
     *         2004/01/01
     */
    public abstract long getDetectionTime();

    /**
     * 
     * @return geographical position of event as estimated by the originating
     *         station.
     */
    public abstract ReferencePosition getEventPosition();

    /**
     * 
     * @return the date and time associated with the creation of the DENM,
     *         expressed in number of milliseconds since the 2004/01/01.
     */
    public abstract long getReferenceTime();

    /**
     * 
     * @return the information of the distance within which the receiving ITS-S
     *         shall consider the DENM to be relevant.
     */
    public abstract RelevanceDistance getRelevanceDistance();

    /**
     * 
     * Indicates whether RelevanceDistance has been set.
     * 
     * @return true if has been set.
     * 
     */
    public abstract boolean hasRelevanceDistance();

    /**
     * 
     * @return the information about the traffic direction in which the
     *         receiving ITS-S shall consider the DENM to be relevant.
     */
    public abstract RelevanceTrafficDirection getRelevanceTrafficDirection();

    /**
     * 
     * Indicates whether RelevanceTrafficDirection has been set.
     * 
     * @return true if has been set.
     * 
     */
    public abstract boolean hasRelevanceTrafficDirection();

    /**
     * 
     * @return the contentType describing the type of ItS-s appropriate for the
     *         DENM.
     */
    public abstract StationType getStationType();

    /**
     * 
     * Sets the actionID for the DENM.
     * 
     * @param aID
     *            - the actionID of the DENM.
     */
    public abstract void setActionID(ActionId aID);

    /**
     * 
     * Sets the time of the detection of the event being reported by the
     * originating ItS-S
     * 
     * @param detectionTime
     *            - the time of the detection of the event being reported
     *            expressed in number of milliseconds since the 2004/01/01
     */
    public abstract void setDetectionTime(long detectionTime);

    /**
     * 
     * Sets the geographical position of event as estimated by the originating
     * station.
     * 
     * @param eventPosition
     */
    public abstract void setEventPosition(ReferencePosition eventPosition);

    /**
     * 
     * Sets the date and time associated with the creation of the DENM,
     * expressed in number of seconds since the 2004/01/01.
     * 
     * @param referenceTime
     *            - the time associated with the creation of the DENM,
     *            expressed in number of seconds since the 2004/01/01.
     */
    public abstract void setReferenceTime(long referenceTime);

    /**
     * 
     * Sets the information of
     * the distance within which the receiving ITS-S shall consider the DENM to
     * be relevant.
     * 
     * @param relevanceDistance @
     *                {@link RelevanceDistance}
     */
    public abstract void setRelevanceDistance(RelevanceDistance relevanceDistance);

    /**
     * 
     * Sets the information about the
     * traffic direction in which the receiving ITS-S shall consider the DENM to
     * be relevant.
     * 
     * @param relevanceTrafficDirection @
     *                {@link RelevanceTrafficDirection}
     */
    public abstract void setRelevanceTrafficDirection(
            RelevanceTrafficDirection relevanceTrafficDirection);

    /**
     * 
     * Sets StationType of the DENM.
     * The contentType describing the
     * type of ItS-s appropriate for the DENM
     * 
     * @param stationType
     */
    public abstract void setStationType(StationType stationType);

    /**
     * 
     * Indicates whether ValidityDuration has been set.
     * 
     * @return true if has been set.
     * 
     */
    public abstract boolean hasValidityDuration();

    /**
     * Defined in TR 102 638
     * 
     * @return the time after detection when the DENM is no longer valid.
     */
    public abstract long getValidityDuration();

    /**
     * Defined in TR 102 638
     * 
     * @param validityDuration
     *            if not used default value of 600 seconds should be used.
     */
    public abstract void setValidityDuration(long validityDuration);

    /**
     * Default validity duration in seconds. The setter's comment asks for 600 whenever no duration
     * is given.
     */
    public static final long DEFAULTVALIDITYDURATION = 600;
    /**
     * Marks an unset transmission interval. Real intervals are milliseconds between DENM
     * repetitions, and cancel or negation messages carry none.
     */
    public static final long TRANSMISSIONINTERVALNOTSET = -1;

    /**
     * Defined in TR 102 638
     * 
     * @return the time between the repetitions of DENM in milliseconds
     * 
     *         (transmission interval in DENM header) Must not be used for
     *         cancel/negation.
     */
    public abstract Long getTransmissionInterval();

    /**
     * Defined in TR 102 638
     * 
     * @param transmissionInterval
     *            time between the repetitions of DENM in milliseconds
     *            (transmission interval in DENM header) Must not be used for
     *            cancel/negation.
     */
    public abstract void setTransmissionInterval(long transmissionInterval);

    /**
     * Defined in TR 102 638
     * 
     * Indicates whether transmission interval has been set
     */
    public abstract boolean hasTransmissionInterval();

    /**
     * Defined in TR 102 638
     * 
     * Indicates whether the Termination has been set Must be used for
     * cancel/negation.
     */
    public abstract boolean hasTermination();

    /**
     * Defined in TR 102 638
     * 
     * Returns the Termination Must be used for cancel/negation.
     * 
     * @return the Termination
     */
    public abstract Termination getTermination();

    /**
     * Defined in TR 102 638
     * 
     * Set the Termination Must be used for cancel/negation.
     * 
     * @param termination
     *            a Termination for the DENM
     */
    public abstract void setTermination(Termination termination);

    /*
     * Conversion is done using the UTC time zone
     */

    protected static TimestampIts javaTimeToItsTime(final long javaTime) {
        // Times before the ITS epoch are rejected, so an ITS timestamp made here is never
        // negative. Both conversions read Java time as UTC milliseconds since 1970.
        if (javaTime < MS_OFFSET_2004_1970) {
            throw new IllegalArgumentException(
                    "Trying to convert time before 2004 to ItsTime: " + javaTime);
        }
        // Example: javaTime 1072915201500 gives ITS time 1500, which is 1.5 s after 2004-01-01
        // 00:00 UTC.
        return DENMFactory.createTimestampIts(javaTime
                - MS_OFFSET_2004_1970);
    }

    /*
     * Conversion is done using the UTC time zone
     */

    protected static long itsTimeToJavaTime(final TimestampIts itsTime) {
        // Inverse of javaTimeToItsTime, with no range check: ITS time 1500 returns 1072915201500.
        // A null argument throws NullPointerException.
        return itsTime.longValue() + MS_OFFSET_2004_1970;
    }

    private static long get2004Offset() {
        // getInstance starts from the current time in the default zone, so every field down to
        // milliseconds is overwritten below.
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, 2004);
        // Calendar months are zero-based, so 0 is January.
        c.set(Calendar.MONTH, 0);
        c.set(Calendar.DATE, 1);
        // midnight
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The zone is set after the fields. getTime then computes the instant from those fields in
        // UTC, giving 1072915200000 whatever the default zone is.
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        return c.getTime().getTime();
    }

    /**
     * Computed once at class initialization: 12418 days of 86400000 ms from 1970-01-01 to
     * 2004-01-01 UTC, which is 1072915200000 ms.
     */
    public static final long MS_OFFSET_2004_1970 = get2004Offset();
}
