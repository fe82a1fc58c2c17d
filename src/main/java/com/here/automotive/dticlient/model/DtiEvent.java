/*
 * Lists the road events a user can report, tying each one to an ITS cause code and sub-cause, to
 * the string, drawable and color resources used to show and announce it, and to how long a report
 * stays valid. Each constant calls one of the shorter constructors. These chain toward the
 * seven-argument one and fill in defaults: sub-cause UNAVAILABLE, icon ic_report, color
 * here_theme_private_black and DtiConstants.DEFAULT_VALIDITY_DURATION_SECONDS. Instances travel in
 * a Parcel as their ordinal alone: writeToParcel writes it and CREATOR indexes values() with it,
 * so the declaration order is part of the parcel format.
 */
package com.here.automotive.dticlient.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.automotive.dticlient.DtiConstants;
import com.here.automotive.dticlient.R;
import com.here.automotive.dtisdk.model.its.CauseCodeType;
import com.here.automotive.dtisdk.model.its.SubCauseCodeType;
import com.here.components.data.DtiLink;

/**
 * Event reported by user.
 */
public enum DtiEvent implements DtiLink.DtiObject {
    /**
     * Ordinal 0; the 32 constants run up to WRONG_WAY_DRIVER at ordinal 31, and those numbers are
     * what gets parcelled, so inserting, removing or reordering a constant shifts the meaning of
     * every ordinal after it.
     */
    ACCIDENT(CauseCodeType.accident,
        R.string.dtimod_event_cause_accident,
        R.drawable.ic_dti_accident,
        R.color.dti_event_accident_color,
        R.string.dtimod_event_voice_accident),

    /**
     * With five arguments and no sub-cause this matches the (type, title, icon, color, voice)
     * constructor, so the sub-cause becomes SubCauseCodeType.UNAVAILABLE; UNPROTECTED_ACCIDENT and
     * DEBRIS share this cause code and differ only by sub-cause.
     */
    OBSTACLE(CauseCodeType.hazardousLocationObstacleOnTheRoad,
        R.string.dtimod_event_cause_obstacle, R.drawable.ic_dti_obstacle,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_obstacle),

    VISIBILITY(CauseCodeType.adverseWeatherConditionVisibility,
        R.string.dtimod_event_cause_visibility, R.drawable.ic_dti_visability,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_visibility),

    /**
     * Reuses ACCIDENT's title, icon and color but is reported under the obstacle cause code with
     * UNSECURED_ACCIDENT, so grouping by getType() places it with OBSTACLE, not ACCIDENT.
     */
    UNPROTECTED_ACCIDENT(CauseCodeType.hazardousLocationObstacleOnTheRoad,
        SubCauseCodeType.UNSECURED_ACCIDENT,
        R.string.dtimod_event_cause_accident, R.drawable.ic_dti_accident,
        R.color.dti_event_accident_color,
        R.string.dtimod_event_voice_unprotected_accident),

    /**
     * Passes no color, so the (type, title, icon, voice) constructor supplies
     * here_theme_private_black along with UNAVAILABLE and the default validity; every other
     * constant names a dti_event color.
     */
    EMERGENCY_RESPONSE(CauseCodeType.rescueAndRecoveryWorkInProgress,
        R.string.dtimod_event_cause_accident,
        R.drawable.ic_dti_accident,
        R.string.dtimod_event_voice_emergency_response),

    ANIMAL(CauseCodeType.hazardousLocationAnimalOnTheRoad,
        SubCauseCodeType.LARGE_ANIMALS,
        R.string.dtimod_event_cause_animal,
        R.drawable.ic_dti_reindeer,
        R.color.dti_event_obstructions_color,
        R.string.dtimod_event_voice_animal),

    DISABLED_VEHICLE(CauseCodeType.stationaryVehicle,
        SubCauseCodeType.VEHICLE_BREAKDOWN,
        R.string.dtimod_event_cause_disabled_vehicle,
        R.drawable.ic_dti_brokendown_white,
        R.color.dti_event_accident_color,
        R.string.dtimod_event_voice_disabled_vehicle),

    /**
     * Same title, icon, color and voice message as DISABLED_VEHICLE; only the cause code and the
     * UNAVAILABLE sub-cause tell the two apart.
     */
    BREAKDOWN_VEHICLE(CauseCodeType.vehicleBreakdown,
        R.string.dtimod_event_cause_disabled_vehicle,
        R.drawable.ic_dti_brokendown_white,
        R.color.dti_event_accident_color,
        R.string.dtimod_event_voice_disabled_vehicle),

    PERSON(CauseCodeType.humanPresenceOnTheRoad,
        R.string.dtimod_event_cause_person,
        R.drawable.ic_dti_person,
        R.color.dti_event_obstructions_color,
        R.string.dtimod_event_voice_person),

    DEBRIS(CauseCodeType.hazardousLocationObstacleOnTheRoad,
        SubCauseCodeType.SHED_LOAD,
        R.string.dtimod_event_cause_debris,
        R.drawable.ic_dti_debris,
        R.color.dti_event_obstructions_color,
        R.string.dtimod_event_voice_debris),

    TRAFFIC_LOW(CauseCodeType.trafficCondition,
        SubCauseCodeType.INCREASING_VOLUME_TRAFFIC,
        R.string.dtimod_event_cause_slow_traffic,
        R.drawable.ic_dti_tj_low,
        R.color.dti_event_traffic_color,
        R.string.dtimod_event_voice_slow_traffic),

    TRAFFIC_SEVERE(CauseCodeType.trafficCondition,
        SubCauseCodeType.TRAFFIC_JAM_INCREASING,
        R.string.dtimod_event_cause_heavy_traffic,
        R.drawable.ic_dti_tj_heavy,
        R.color.dti_event_traffic_color,
        R.string.dtimod_event_voice_heavy_traffic),

    TRAFFIC_STANDSTILL(CauseCodeType.trafficCondition,
        SubCauseCodeType.TRAFFIC_STATIONARY,
        R.string.dtimod_event_cause_still_traffic,
        R.drawable.ic_dti_tj_standstill,
        R.color.dti_event_traffic_color,
        R.string.dtimod_event_voice_still_traffic),

   /**
    * Shares the standstill icon with TRAFFIC_STANDSTILL but is sent under the
    * dangerous-end-of-queue cause code instead of trafficCondition.
    */
   TRAFFIC_MOVING(CauseCodeType.dangerousEndOfQueue,
        SubCauseCodeType.SUDDEN_END_QUEUE,
        R.string.dtimod_event_cause_moving_traffic,
        R.drawable.ic_dti_tj_standstill,
        R.color.dti_event_traffic_color,
        R.string.dtimod_event_voice_moving_traffic),

    POOR_VISIBILITY_SUN(CauseCodeType.adverseWeatherConditionVisibility,
        SubCauseCodeType.LOW_SUN_GLARE,
        R.string.dtimod_event_cause_sun,
        R.drawable.ic_dti_visability,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_sun),

    /**
     * Uses the same HEAVY_RAIN sub-cause and icon as EXTREME_WEATHER_RAIN; the cause code and the
     * title and voice resources differ.
     */
    POOR_VISIBILITY_RAIN(CauseCodeType.adverseWeatherConditionVisibility,
        SubCauseCodeType.HEAVY_RAIN,
        R.string.dtimod_event_cause_rain,
        R.drawable.ic_dti_rain_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_rain),

    POOR_VISIBILITY_SNOW(CauseCodeType.adverseWeatherConditionVisibility,
        SubCauseCodeType.HEAVY_SNOWFALL,
        R.string.dtimod_event_cause_snow,
        R.drawable.ic_dti_snow_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_snow),

    /**
     * Carries exactly the same cause, sub-cause and resources as EXTREME_WEATHER_HAIL, so no
     * getter distinguishes the two; only identity, name() and ordinal() do.
     */
    POOR_VISIBILITY_HAIL(CauseCodeType.adverseWeatherConditionExtremeWeatherCondition,
        SubCauseCodeType.DAMAGING_HAIL,
        R.string.dtimod_event_cause_hail,
        R.drawable.ic_dti_snow_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_hail),

    POOR_VISIBILITY_SMOG(CauseCodeType.adverseWeatherConditionVisibility,
        SubCauseCodeType.SMOKE,
        R.string.dtimod_event_cause_smoke,
        R.drawable.ic_dti_smog_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_smoke),

    /**
     * Filed under the adhesion cause code, which SLIPPERY_ROAD also uses without a sub-cause.
     */
    POOR_VISIBILITY_ICE(CauseCodeType.adverseWeatherConditionAdhesion,
        SubCauseCodeType.ICE_ON_ROAD,
        R.string.dtimod_event_cause_ice,
        R.drawable.ic_dti_snow_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_ice),

    SLIPPERY_ROAD(CauseCodeType.adverseWeatherConditionAdhesion,
        R.string.dtimod_event_cause_slippery_road,
        R.drawable.ic_dti_slipperyroad,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_slippery_road),

    ROAD_SURFACE_ISSUES(CauseCodeType.hazardousLocationSurfaceCondition,
        SubCauseCodeType.LOOSE_CHIPPINGS,
        R.string.dtimod_event_cause_poor_surface_conditions,
        R.drawable.ic_dti_surfaceissues_white,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_poor_surface_conditions),

    MAINTENANCE_VEHICLE(CauseCodeType.slowVehicle,
        SubCauseCodeType.MAINTENANCE_VEHICLE,
        R.string.dtimod_event_cause_maintenance_vehicle,
        R.drawable.ic_dti_slowmovvehicle,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_maintenance_vehicle),

    MAINTENANCE_SNOW_PLOW(CauseCodeType.slowVehicle,
        SubCauseCodeType.SNOW_PLOW,
        R.string.dtimod_event_cause_snowplow,
        R.drawable.ic_dti_slowmovvehicle,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_snowplow),

    ROADWORKS_SHORT_TERM(CauseCodeType.roadworks,
        SubCauseCodeType.SHORT_TERM_ROADWORKS,
        R.string.dtimod_event_cause_short_term_roadworks,
        R.drawable.ic_dti_roadworks_white,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_short_term_roadworks),

    ROADWORKS_RESURFACING_WORK(CauseCodeType.roadworks,
        SubCauseCodeType.MAJOR_ROADWORKS,
        R.string.dtimod_event_cause_major_roadworks,
        R.drawable.ic_dti_roadworks_white,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_major_roadworks),

    ROADWORKS_SURFACE_MAKING(CauseCodeType.roadworks,
        SubCauseCodeType.ROAD_MAKING_WORK,
        R.string.dtimod_event_cause_making_roadworks,
        R.drawable.ic_dti_roadworks_white,
        R.color.dti_event_road_conditions_color,
        R.string.dtimod_event_voice_making_roadworks),

    EXTREME_WEATHER_WINDS(CauseCodeType.adverseWeatherConditionExtremeWeatherCondition,
        SubCauseCodeType.STRONG_WINDS,
        R.string.dtimod_event_cause_strong_wind,
        R.drawable.ic_dti_strongwind_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_strong_wind),

    EXTREME_WEATHER_RAIN(CauseCodeType.adverseWeatherConditionExtremeWeatherCondition,
        SubCauseCodeType.HEAVY_RAIN,
        R.string.dtimod_event_cause_heavy_rain,
        R.drawable.ic_dti_rain_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_heavy_rain),

    EXTREME_WEATHER_SNOW(CauseCodeType.adverseWeatherConditionExtremeWeatherCondition,
        SubCauseCodeType.HEAVY_SNOWFALL,
        R.string.dtimod_event_cause_heavy_snow,
        R.drawable.ic_dti_snow_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_heavy_snow),

    EXTREME_WEATHER_HAIL(CauseCodeType.adverseWeatherConditionExtremeWeatherCondition,
        SubCauseCodeType.DAMAGING_HAIL,
        R.string.dtimod_event_cause_hail,
        R.drawable.ic_dti_snow_white,
        R.color.dti_event_weather_color,
        R.string.dtimod_event_voice_hail),

    WRONG_WAY_DRIVER(CauseCodeType.wrongWayDriving,
        SubCauseCodeType.WRONG_DIRECTION,
        R.string.dtimod_event_cause_wrong_direction,
        R.drawable.ic_dti_caution,
        R.color.dti_event_accident_color,
        R.string.dtimod_event_voice_wrong_direction);

    /**
     * Cause code sent with a report; several constants share one and differ only through
     * m_subcause.
     */
    private final CauseCodeType m_type;

    private final SubCauseCodeType m_subcause;

    /**
     * String resource id rather than text; ACCIDENT, UNPROTECTED_ACCIDENT and EMERGENCY_RESPONSE
     * all share one id.
     */
    private final int m_titleId;

    private final int m_iconId;

    /**
     * Color resource id (an R.color value), not a packed ARGB value, so it has to be resolved
     * through resources before drawing.
     */
    private final int m_color;

    private final int m_voiceMessageId;

    /**
     * Every constant ends up with DtiConstants.DEFAULT_VALIDITY_DURATION_SECONDS, because none
     * calls a constructor that takes its own validity.
     */
    private final long m_validitySeconds;

    /**
     * Adds the generic ic_report icon, then continues through the (type, title, icon, voice)
     * constructor, which supplies the default color, sub-cause and validity.
     */
    DtiEvent(final CauseCodeType type, final int titleId, final int voiceMsgId) {
        this(type, titleId, R.drawable.ic_report, voiceMsgId);
    }

    /**
     * Like the three-argument form but keeps the given sub-cause, so the defaults come from the
     * sub-cause branch of the chain.
     */
    DtiEvent(final CauseCodeType type, final SubCauseCodeType subCauseType,
             final int titleId, final int voiceMsgId) {
        this(type, subCauseType, titleId, R.drawable.ic_report, voiceMsgId);
    }

    /**
     * Supplies here_theme_private_black and the default validity, then reaches the constructor
     * that sets the sub-cause to UNAVAILABLE.
     */
    DtiEvent(final CauseCodeType type, final int titleId, final int iconId, final int voiceMsgId) {
        this(type, titleId, iconId, R.color.here_theme_private_black, voiceMsgId,
            DtiConstants.DEFAULT_VALIDITY_DURATION_SECONDS);
    }

    DtiEvent(final CauseCodeType type, final SubCauseCodeType subCauseType,
             final int titleId, final int iconId, final int voiceMsgId) {
        this(type, subCauseType, titleId, iconId, R.color.here_theme_private_black, voiceMsgId,
            DtiConstants.DEFAULT_VALIDITY_DURATION_SECONDS);
    }

    DtiEvent(final CauseCodeType type, final int titleId, final int iconId, final int color,
             final int voiceMsgId) {
        this(type, titleId, iconId, color, voiceMsgId, DtiConstants.DEFAULT_VALIDITY_DURATION_SECONDS);
    }

    DtiEvent(final CauseCodeType type, final SubCauseCodeType subCauseType,
             final int titleId, final int iconId, final int color, final int voiceMsgId) {
        this(type, subCauseType, titleId, iconId, color, voiceMsgId,
            DtiConstants.DEFAULT_VALIDITY_DURATION_SECONDS);
    }

    /**
     * Each constructor path that has no sub-cause ends here, so those constants report
     * SubCauseCodeType.UNAVAILABLE rather than a missing value.
     */
    DtiEvent(final CauseCodeType type, final int titleId, final int iconId, final int color,
             final int voiceMessageId, long validitySeconds) {
        this(type, SubCauseCodeType.UNAVAILABLE, titleId, iconId, color, voiceMessageId, validitySeconds);
    }

    /**
     * The only constructor that assigns fields; every other constructor delegates here once its
     * defaults are filled in.
     */
    DtiEvent(final CauseCodeType type, final SubCauseCodeType subCause, final int titleId,
             final int iconId, final int color, final int voiceMessageId, long validitySeconds) {
        m_type = type;
        m_subcause = subCause;
        m_titleId = titleId;
        m_iconId = iconId;
        m_color = color;
        m_voiceMessageId = voiceMessageId;
        m_validitySeconds = validitySeconds;
    }

    public final CauseCodeType getType() {
        return m_type;
    }

    public final SubCauseCodeType getSubcauseType() {
        return m_subcause;
    }

    public final int getTitleId() {
        return m_titleId;
    }

    public final int getIconId() {
        return m_iconId;
    }

    public final int getColor() {
        return m_color;
    }

    public final int getVoiceMessageId() {
        return m_voiceMessageId;
    }

    public final long getValidity() {
        return m_validitySeconds;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so the content bitmask is 0.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Only the ordinal is written and flags is ignored; the fields come back by looking the
        // constant up again, not by copying them.
        parcel.writeInt(ordinal());
    }

    public static final Parcelable.Creator<DtiEvent> CREATOR =
            new Parcelable.Creator<DtiEvent>() {
                @Override
                public final DtiEvent createFromParcel(final Parcel parcel) {
                    // The int indexes values(), so 3 gives UNPROTECTED_ACCIDENT; any value outside
                    // 0 to 31 throws ArrayIndexOutOfBoundsException. values() returns a fresh
                    // array on each call.
                    return DtiEvent.values()[parcel.readInt()];
                }

                @Override
                public final DtiEvent[] newArray(final int size) {
                    // Array factory the Parcelable.Creator contract requires; its elements start
                    // as null.
                    return new DtiEvent[size];
                }
            };
}
