package com.here.automotive.dtisdk.model.its;

/**
 * from ETSI TS 102 894-2 V1.3.1_VehicleIdentification ::= SEQUENCE { wMInumber
 * WMInumber vDS VDS ... }
 * 
 * 
 */
public abstract class VehicleIdentification {

    /**
     * 
     * @return the Wmi number, the vehicle manufacturer identification.
     */
    public abstract WMINumber getWMInumber();

    /**
     * 
     * @return the vds containing vehicle attributes.
     */
    public abstract VDS getVDS();

    /**
     * Indicates whether WMInumber is set or not set.
     * 
     * @return true if has been set.
     * 
     */
    public boolean hasWMInumber() {
        // Both has* methods return false in this class, so getWMInumber and getVDS stay unread
        // unless a subclass overrides the check.
        return false;
    }

    /**
     * Indicates whether VDS is set or not set.
     * 
     * @return true if has been set
     * 
     */
    public boolean hasVDS() {
        return false;
    }

}
