package com.here.automotive.dtisdk.model.its;

/**
 * from ETSI TS 102 894-2 V1.3.1: StationaryVehicleSubCauseCode_humanProblem
 * (0)
 * -- The stationary vehicle is known to be occupied by one or more persons with
 * a health problem
 * ::= StationaryVehicleSubCauseCode
 * 
 * StationaryVehicleSubCauseCode_vehicleBreakdown (1)
 * -- The vehicle has a technical problem
 * requiring a tow truck
 * ::= StationaryVehicleSubCauseCode
 * 
 * StationaryVehicleSubCauseCode_postCrash (2)
 * -- The vehicle has been involved in a
 * crash, with the driver and/or passengers uninjured
 * ::= StationaryVehicleSubCauseCode
 * 
 * StationaryVehicleSubCauseCode_publicTransportStop (3)
 * -- The vehicle stops to let passengers
 * get in or out (schedule stops included)
 * ::= StationaryVehicleSubCauseCode
 * 
 * StationaryVehicleSubCauseCode_carryingDangerousGoods (4)
 * -- The vehicle is located in an area
 * where stopping is allowed for dangerous goods transports only, and has no
 * hazardous location notification set
 * ::= StationaryVehicleSubCauseCode
 * 
 * 
 * 
 * Location is expressed with a reference position and contains a set of trace
 * information expressed as an array of path points.
 * 
 * Further data, such as detailed information on dangerous goods might be
 * described by associated DENMs
 * 
 */
public abstract class StationaryVehicleContainer {

    /**
     * number of occupants.
     * 
     * @return number of occupants
     */
    public abstract char[] getNumberOfOccupants();

    /**
     * Pairs with getNumberOfOccupants, which returns raw chars rather than a number. Check it
     * before reading.
     */
    public abstract boolean hasNumberOfOccupants();

    /**
     * vehicle identification.
     * 
     * @return vehicle identification.
     */
    public abstract LocationContainer getVehicleIdentification();

    /**
     * Check before getVehicleIdentification, which returns a LocationContainer.
     */
    public abstract boolean hasVehicleIdentification();

    /**
     * type of stationary cause.
     * 
     * @return stationary cause.
     */
    public abstract LocationContainer getStationaryCause();

    /**
     * Check before getStationaryCause, which also returns a LocationContainer.
     */
    public abstract boolean hasStationaryCause();

    /**
     * stationary time of vehicle.
     * 
     * @return time when stationary.
     */
    public abstract char[] getStationarySince();

    /**
     * Check before getStationarySince, which returns raw chars.
     */
    public abstract boolean hasStationarySince();

    /**
     * location container with dangerous goods extended.
     * 
     * @return LocationContainer.
     */
    public abstract LocationContainer getCarryingDangerousGoods();

    /**
     * Check before getCarryingDangerousGoods. Further detail on dangerous goods may come in
     * associated DENMs.
     */
    public abstract boolean hasCarryingDangerousGoods();

    /**
     * type of energy storage.
     * 
     * @return type of energy storage.
     */
    public abstract char[] getEnergyStorageType();

    /**
     * Check before getEnergyStorageType, which returns raw chars.
     */
    public abstract boolean hasEnergyStorageType();
}
