package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The EventPoint DF provides information about the previous positions on the trace of the
 * hazardous location.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.2., Annex A, A.1</i>
 */
public abstract class EventPoint {

    /**
     * Unit is 10 ms into the past. Example: 150 means 1.5 s ago.
     */
    public static final long DeltaTime_tenMilliSecondsInPast = +1L;
    /**
     * Zero means the time is unknown, and the event trace cannot be rebuilt from it.
     */
    public static final long DeltaTime_unavailable = 0L;

    /**
     * Creates a new instance of {@link EventPoint}.
     */
    public static EventPoint create() {
        return DENMFactory.createEventPoint();
    }

    public abstract DeltaReferencePosition getEventPosition();

    /**
     * Check this before reading getEventDeltaTime, since the delta time is optional.
     */
    public abstract boolean hasEventDeltaTime();

    // value in 0.01 sec
    // 0 : Delta time value is unknown and the DEN mechanism cannot reconstruct the event trace
    public abstract long getEventDeltaTime();

    public abstract InformationQuality getInformationQuality();

    public abstract void setEventPosition(DeltaReferencePosition eventPosition);

    public abstract void setEventDeltaTime(long eventDeltaTime);

    public abstract void setInformationQuality(InformationQuality informationQuality);

}
