package com.here.automotive.dtisdk.model.its;

/**
 * The ClosedLanes DF provides detailed data about the position and types of lanes which are closed.
 * The lanes are either closed completely or closed for specific types of vehicles (e.g. heavy
 * goods vehicle only).
 * <br>
 * <i>See ETSI EN 302 637-3 v1.2.1, 5.3., Annex A, A.4</i>
 */
public abstract class ClosedLanes {

    /**
     * Status of the driving lane(s).
     */
    public abstract char[] getDrivingLaneStatus();

    /**
     * Hard shoulder lane status (optional).
     */
    public abstract char[] getHardShoulderStatus();

    /**
     * Returns the true if the optional hard shoulder status is available.
     *
     * @return boolean value
     */
    public boolean hasHardShoulderStatus() {
        // not supported
        return false;
    }

}
