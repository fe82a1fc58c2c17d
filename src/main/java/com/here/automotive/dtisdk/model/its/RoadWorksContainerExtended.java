package com.here.automotive.dtisdk.model.its;

/**
 * from ETSI TS 102 894-2 V1.3.1: RoadworksSubCauseCode_serviceVehicles (2)
 * -- Vehicles used by work crews
 * ::= AccidentSubCauseCode -- Although not strictly an accident, this sub-
 * causecode is used
 * -- to show the presence of work crews
 * 
 * RoadworksSubCauseCode_roadSurfaceReconditioning (3)
 * -- Machine planing out or preparation of the road prior to
 * re-surfacing
 * ::= AccidentSubCauseCode -- Although not strictly an accident, this sub-
 * causecode is used
 * -- to show localised or wide-spread
 * roadworks
 * 
 * RoadworksSubCauseCode_burstPipe (4)
 * -- The road surface is being excavated to repair a broken
 * water pipe
 * ::= AccidentSubCauseCode -- Although not strictly an accident, this sub-
 * causecode is used
 * -- to show localised or widespread
 * roadworks
 * 
 * 
 */
public abstract class RoadWorksContainerExtended {

    // not supported yet
    
    public boolean hasLightBarSirenInUse() {
        // Every has* method in this class returns false, so callers stop before the matching
        // abstract getter. To expose a field, a subclass must override both the has* check and its
        // getter.
        return false;
    }

    /**
     * Read only after hasLightBarSirenInUse returns true, which this class never does.
     */
    public abstract char[] getLightBarSirenInUse();

    public boolean hasClosedLanes() {
        return false;
    }

    public abstract LocationContainer getClosedLanes();

    public boolean hasRestriction() {
        return false;
    }

    public abstract LocationContainer getRestriction();

    public boolean hasSpeedLimit() {
        return false;
    }

    public abstract char[] getSpeedLimit();

    public boolean hasIncidentIndication() {
        return false;
    }

    public abstract LocationContainer getIncidentIndication();

    public boolean hasRecommendedPath() {
        return false;
    }

    public abstract LocationContainer getRecommendedPath();

    public boolean hasStartingPointSpeedLimit() {
        return false;
    }

    public abstract LocationContainer getStartingPointSpeedLimit();

    public boolean hasTrafficFlowRule() {
        return false;
    }

    public abstract char[] getTrafficFlowRule();

    public boolean hasReferenceDenms() {
        return false;
    }

    public abstract LocationContainer getReferenceDenms();

}
