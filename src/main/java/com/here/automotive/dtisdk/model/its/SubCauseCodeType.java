package com.here.automotive.dtisdk.model.its;

public enum SubCauseCodeType {

    /**
     * Values repeat because each one counts within the sub-cause code type named in its comment.
     * For example, SHORT_TERM_ROADWORKS, LARGE_ANIMALS and HEAVY_RAIN are all 4, and many
     * constants are 1. A value alone cannot identify a constant, so there is no byValue here.
     * Always pair the value with the cause code it belongs to.
     */
    UNAVAILABLE(0),

    /**
     * typically caused by the actions of a maintenance vehicle
     * ::=AdverseWeatherAdhesionSubCauseCode
     */
    SHED_LOAD(1),

    /**
     * this may be used to distinguish from long term roadworks
     * ::=AdverseWeatherFrictionSubCauseCode
     */
    SHORT_TERM_ROADWORKS(4),

    /**
     * typically dead animals in the road
     * ::= HazardousLocationSurfaceConditionSubCauseCode
     */
    LARGE_ANIMALS(4),

    /**
     * the vehicle has broken down for unknown reasons
     * ::=HumanPresenceInTheRoadSubCauseCode
     */
    VEHICLE_BREAKDOWN(2),

    /**
     * increasing speed and higher density
     * ::=TrafficConditionSubCauseCode
     */
    INCREASING_VOLUME_TRAFFIC(1),

    /**
     * increasing speed and lower density
     * ::=TrafficConditionSubCauseCode
     */
    TRAFFIC_JAM_INCREASING(3),

    /**
     * this may be used to signal a blocked road
     * ::=TrafficConditionSubCauseCode
     */
    TRAFFIC_STATIONARY(5),

    /**
     * may be used to signal upcoming stationary traffic
     * ::=TrafficConditionSubCauseCode
     */
    SUDDEN_END_QUEUE(1),

    /**
     * like when driving against the sun
     * ::=AdverseWeatherVisibilitySubCauseCode
     */
    LOW_SUN_GLARE(6),

    /**
     * extreme rainfall
     * ::= AdverseWeatherPrecipitationSubCauseCode
     */
    HEAVY_RAIN(4),

    /**
     * extreme snowfall
     * ::=AdverseWeatherPrecipitationSubCauseCode
     */
    HEAVY_SNOWFALL(3),

    /**
     * this may cause cameras to be covered
     * ::= AdverseWeatherPrecipitationSubCauseCode
     */
    DAMAGING_HAIL(2),

    /**
     * this may cause cameras to be covered
     * ::=AdverseWeatherPrecipitationSubCauseCode
     */
    SMOKE(2),

    /**
     * ::=HazardousLocationSurfaceConditionSubCauseCode
     */
    ICE_ON_ROAD(5),

    /**
     * typically caused by a maintenance vehicle strewing chippings on the road
     * surface
     * ::= HazardousLocationSurfaceConditionSubCauseCode
     */
    LOOSE_CHIPPINGS(8),

    /**
     * the sub cause code will be set to unknown, as the spec does not further
     * distinguish the type
     * ::=AdverseWeatherAdhesionSubCauseCode
     */
    MAINTENANCE_VEHICLE(1),

    /**
     * bright road markings caused by snow plough
     * ::=HazardousLocationSurfaceConditionSubCauseCode
     */
    SNOW_PLOW(1),

    /**
     * lasting for weeks and months - this may be used to distinguish from short
     * term roadworks
     * ::=RoadworksSubCauseCode/major_roadworks
     */
    MAJOR_ROADWORKS(1),

    /**
     * lasting for hours or possibly days
     * ::=RoadworksSubCauseCode
     */
    ROAD_MAKING_WORK(2),

    /**
     * large enough to blow around empty waste paper bins
     * ::=AdverseWeatherAdhesionSubCauseCode
     */
    STRONG_WINDS(1),

    /**
     * ::=WrongWayDrivingSubCauseCode
     */
    WRONG_DIRECTION(2),

    /**
     * ::=EmergencyVehicleApproachingSubCauseCode
     */
    EMERGENCY_VEHICLES(1),

    /**
     * an accident where medical treatment is required is assumed to be the
     * default
     * ::=AccidentSubCauseCode
     */
    UNSECURED_ACCIDENT(7);

    /**
     * Takes a long, unlike the int-valued enums in this package; the int literals above widen to
     * long.
     */
    SubCauseCodeType(long value) {
        m_value = value;
    }

    /**
     * 
     * @return value for subcause code type.
     */
    public final long getValue() {
        return m_value;
    }

    private final long m_value;
}
