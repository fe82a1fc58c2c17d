package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * The EventHistory DF provides information about the evolution of a detected event/situation and is
 * represented by <code>SEQUENCE (SIZE(1..23)) OF EventPoint</code> in the ASN.1 specification which
 * uses the <i>automatic tags</i> directive.
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.2., Annex A, A.1</i>
 */
public abstract class EventHistory {

    /**
     * Creates a new instance of {@link EventHistory}.
     */
    public static EventHistory createEventHistory() {
        // The documented size is 1 to 23 event points, so callers must keep the count inside that
        // range.
        return DENMFactory.createEventHistory();
    }

    // returns the count of the current EventPoints
    public abstract int getSize();

    /**
     * Index against getSize(), which counts the points added so far.
     */
    public abstract EventPoint getEventPoint(int i);

    /**
     * Points are added one at a time; each add raises getSize by one.
     */
    public abstract void addEventPoint(EventPoint eventPoint);

}
