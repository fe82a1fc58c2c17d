/*
 * Lists the DENM cause codes, each carrying its numeric wire value and a fixed, read-only list of
 * allowed sub-causes. Callers map a number to a constant with byValue, then check or resolve a
 * sub-cause against that constant with contains or getSubCause; UNAVAILABLE acts as the fallback
 * and is accepted by every cause.
 */
package com.here.automotive.dtisdk.model.its;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * <p>A cause type associated with a certain problem.</p> Some of the values have associated an
 * additional {@link SubCauseCodeType}. The definitions of the types can be found on
 * ETSI EN 302 637-3 V1.2.1. 5.3. Annex A: Cause Codes
 */
public enum CauseCodeType {

    /**
     * Values are not contiguous and differ from the ordinal (for example 3 is followed by 6), so
     * lookups must go through value() and byValue, not ordinal().
     */
    reserved(0),
    trafficCondition(1, SubCauseCodeType.INCREASING_VOLUME_TRAFFIC, SubCauseCodeType.TRAFFIC_JAM_INCREASING, SubCauseCodeType.TRAFFIC_STATIONARY),
    accident(2, SubCauseCodeType.UNSECURED_ACCIDENT),
    roadworks(3, SubCauseCodeType.SHORT_TERM_ROADWORKS, SubCauseCodeType.MAJOR_ROADWORKS, SubCauseCodeType.ROAD_MAKING_WORK),
    adverseWeatherConditionAdhesion(6, SubCauseCodeType.ICE_ON_ROAD),
    hazardousLocationSurfaceCondition(9, SubCauseCodeType.LOOSE_CHIPPINGS),
    /**
     * A sub-cause may belong to several causes, as UNSECURED_ACCIDENT does here and under
     * accident.
     */
    hazardousLocationObstacleOnTheRoad(10, SubCauseCodeType.SHED_LOAD, SubCauseCodeType.UNSECURED_ACCIDENT),
    hazardousLocationAnimalOnTheRoad(11, SubCauseCodeType.LARGE_ANIMALS),
    humanPresenceOnTheRoad(12),
    wrongWayDriving(14, SubCauseCodeType.WRONG_DIRECTION),
    rescueAndRecoveryWorkInProgress(15),
    adverseWeatherConditionExtremeWeatherCondition(17, SubCauseCodeType.DAMAGING_HAIL, SubCauseCodeType.STRONG_WINDS, SubCauseCodeType.HEAVY_RAIN, SubCauseCodeType.HEAVY_SNOWFALL),
    adverseWeatherConditionVisibility(18, SubCauseCodeType.LOW_SUN_GLARE, SubCauseCodeType.HEAVY_RAIN, SubCauseCodeType.HEAVY_SNOWFALL, SubCauseCodeType.SMOKE),
    adverseWeatherConditionPrecipitation(19),
    slowVehicle(26, SubCauseCodeType.MAINTENANCE_VEHICLE, SubCauseCodeType.SNOW_PLOW),
    dangerousEndOfQueue(27, SubCauseCodeType.SUDDEN_END_QUEUE),
    vehicleBreakdown(91),
    postCrash(92),
    humanProblem(93),
    stationaryVehicle(94, SubCauseCodeType.VEHICLE_BREAKDOWN),
    emergencyVehicleApproaching(95),
    hazardousLocationDangerousCurve(96),
    collisionRisk(97),
    signalViolation(98),
    dangerousSituation(99);


    private final int value;
    private final List<SubCauseCodeType> subCauses;

    private CauseCodeType(int value) {
        this.value = value;
        // Causes without sub-causes get an empty list, so getSubCauses never returns null and
        // getSubCause always falls back to UNAVAILABLE.
        subCauses = Collections.emptyList();
    }

    private CauseCodeType(int value, SubCauseCodeType... subCauseCodeTypes) {
        this.value = value;
        subCauses = Collections.unmodifiableList(Arrays.asList(subCauseCodeTypes));
    }

    public final int value() {
        return this.value;
    }

    public final List<SubCauseCodeType> getSubCauses() {
        return subCauses;
    }

    /**
     * Linear scan of this cause's own sub-causes by their numeric value; a value not listed for
     * this cause yields UNAVAILABLE instead of an exception.
     */
    public final SubCauseCodeType getSubCause(int value) {
        for (SubCauseCodeType subCause : subCauses) {
            if (subCause.getValue() == value) {
                return subCause;
            }
        }
        return SubCauseCodeType.UNAVAILABLE;
    }

    public final boolean contains(SubCauseCodeType subCauseCodeType) {
        // UNAVAILABLE counts as valid for every cause, including ones with no listed sub-causes
        // such as reserved.
        if (subCauseCodeType == SubCauseCodeType.UNAVAILABLE) {
            return true;
        }
        for(SubCauseCodeType c : subCauses) {
            if (c == subCauseCodeType) {
                return true;
            }
        }
        return false;
    }

    public static CauseCodeType byValue(final int value) {
        for(CauseCodeType v : values()) {
            if (v.value == value) {
                return v;
            }
        }
        // Gaps such as 4 or 5 land here, so callers decoding external numbers must handle this
        // unchecked exception.
        throw new NoSuchElementException("Value " + value + " does not match to any cause code");
    }

}
