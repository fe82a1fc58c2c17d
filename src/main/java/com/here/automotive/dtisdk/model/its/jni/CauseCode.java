/*
 * Holds a cause code and a sub-cause code, each limited to 0 to 255 by its setter, and writes both
 * to a native struct through writeData. The setters return this so calls can chain, for example
 * new CauseCode().setCauseCode(CAUSECODE_accident).setSubCauseCode(0).
 */
package com.here.automotive.dtisdk.model.its.jni;

public class CauseCode {

    /**
     * Both codes start at 0, which equals CAUSECODE_reserved, so an untouched instance writes
     * reserved with sub-cause 0.
     */
    private long causeCode = 0;
    private long subCauseCode = 0;

    /**
     * The named values are sparse, with gaps such as 4, 5 and 7. The setters do not check against
     * this list, so any value from 0 to 255, such as 200, is accepted.
     */
    public static final long CAUSECODE_reserved = 0;
    public static final long CAUSECODE_trafficCondition = 1;
    public static final long CAUSECODE_accident = 2;
    public static final long CAUSECODE_roadworks = 3;
    public static final long CAUSECODE_adverseWeatherConditionAdhesion = 6;
    public static final long CAUSECODE_hazardousLocationSurfaceCondition = 9;
    public static final long CAUSECODE_hazardousLocationObstacleOnTheRoad = 10;
    public static final long CAUSECODE_hazardousLocationAnimalOnTheRoad = 11;
    public static final long CAUSECODE_humanPresenceOnTheRoad = 12;
    public static final long CAUSECODE_wrongWayDriving = 14;
    public static final long CAUSECODE_rescueAndRecoveryWorkInProgress = 15;
    public static final long CAUSECODE_adverseWeatherConditionExtremeWeatherCondition = 17;
    public static final long CAUSECODE_adverseWeatherConditionVisibility = 18;
    public static final long CAUSECODE_adverseWeatherConditionPrecipitation = 19;
    public static final long CAUSECODE_slowVehicle = 26;
    public static final long CAUSECODE_dangerousEndOfQueue = 27;
    public static final long CAUSECODE_vehicleBreakdown = 91;
    public static final long CAUSECODE_postCrash = 92;
    public static final long CAUSECODE_humanProblem = 93;
    public static final long CAUSECODE_stationaryVehicle = 94;
    public static final long CAUSECODE_emergencyVehicleApproaching = 95;
    public static final long CAUSECODE_hazardousLocationDangerousCurve = 96;
    public static final long CAUSECODE_collisionRisk = 97;
    public static final long CAUSECODE_signalViolation = 98;
    public static final long CAUSECODE_dangerousSituation = 99;

    private native void writeData(long pointer, long causeCode, long subCauseCode);
    
    /**
     * Package-private; forwards the pair as currently stored, so the setters must run before it.
     */
    void writeData(long pointer) {

        writeData(pointer, causeCode, subCauseCode);
    }

    /**
     * Inclusive range: 255 is stored, while 256 or -1 throws and leaves the old code unchanged.
     */
    public CauseCode setCauseCode(long causeCode) throws ConstraintViolationException {
        if (causeCode < 0 || causeCode > 255)
            throw new ConstraintViolationException();
        this.causeCode = causeCode;
        return this;
    }

    /**
     * Same 0 to 255 rule as the cause code; the sub-cause is not checked against the chosen cause.
     */
    public CauseCode setSubCauseCode(long subCauseCode) throws ConstraintViolationException {
        if (subCauseCode < 0 || subCauseCode > 255)
            throw new ConstraintViolationException();
        this.subCauseCode = subCauseCode;
        return this;
    }

}
