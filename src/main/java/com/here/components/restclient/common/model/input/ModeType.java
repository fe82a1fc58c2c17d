/*
 * Transport mode types, each with a lower-case request code and a numeric Gson name. valueOf(int)
 * maps a number back by reading each constant's SerializedName through reflection, and falls back
 * to TRANSIT when nothing matches. The enabled and disabled factories build Mode objects, and
 * getResourceIcon picks a drawable for display.
 */
package com.here.components.restclient.common.model.input;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;


public enum ModeType {
    @SerializedName("0") HIGH_SPEED_TRAIN("high_speed_train"),
    @SerializedName("1") INTERCITY_TRAIN("intercity_train"),
    @SerializedName("2") INTER_REGIONAL_TRAIN("inter_regional_train"),
    @SerializedName("3") REGIONAL_TRAIN("regional_train"),
    @SerializedName("4") CITY_TRAIN("city_train"),
    @SerializedName("5") BUS("bus"),
    @SerializedName("6") FERRY("ferry"),
    @SerializedName("7") SUBWAY("subway"),
    @SerializedName("8") LIGHT_RAIL("light_rail"),
    @SerializedName("9") PRIVATE_BUS("private_bus"),
    @SerializedName("10") INCLINED("inclined"),
    @SerializedName("11") AERIAL("aerial"),
    @SerializedName("12") BUS_RAPID("bus_rapid"),
    @SerializedName("13") MONORAIL("monorail"),
    @SerializedName("14") FLIGHT("flight"),
    @SerializedName("15") RESERVED1("reserved1"),
    @SerializedName("16") RESERVED2("reserved2"),
    @SerializedName("17") BIKE("bike"),
    @SerializedName("18") BIKE_SHARE("bike_share"),
    /**
     * No constant has the number 19, so valueOf(19) returns TRANSIT.
     */
    @SerializedName("20") WALK("walk"),
    @SerializedName("21") CAR("car"),
    @SerializedName("22") CAR_SHARE("car_share"),
    @SerializedName("23") TAXI("taxi"),
    @SerializedName("24") SPACESHIP("spaceship"),
    @SerializedName("101") TRANSIT("transit"),
    @SerializedName("102") ANY_TRAIN("any_train");

    @NonNull
    public String m_requestCode;

    ModeType(@NonNull String requestCode) {
        this.m_requestCode = requestCode;
    }

    @NonNull
    public String getRequestCode() {
        return m_requestCode;
    }

    /**
     * This overloads the enum's valueOf(String) and scans every constant with reflection on each
     * call.
     */
    public static ModeType valueOf(int value) {
        // For example, 21 becomes "21", which matches CAR's annotation.
        String s = Integer.toString(value);

        for (ModeType modeType : ModeType.values()) {
            if (s.equals(getSerializedName(modeType))) {
                return modeType;
            }
        }

        //If no serialized equal modeType found, we assume it is like TRANSIT mode
        return TRANSIT;
    }

    public static String getSerializedName(ModeType modeType) {
        try {
            // Each enum constant is a public static field named after the constant, so getField
            // finds it; every constant here carries the annotation.
            SerializedName s = modeType.getClass().getField(modeType.name()).getAnnotation(SerializedName.class);
            return s.value();
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public Mode enabled() {
        return new Mode(this, true);
    }

    public Mode disabled() {
        return new Mode(this, false);
    }

    /**
     * The extra data is added only when both the key and the value are non-null; otherwise this
     * acts like enabled().
     */
    public Mode enabled(@Nullable String additionalDataKey, @Nullable String additionalDataValue) {
        Mode mode = new Mode(this, true);
        if (additionalDataKey != null && additionalDataValue != null) {
            mode.setAdditionalData(additionalDataKey, additionalDataValue);
        }

        return mode;
    }

    /**
     * Types without a case, such as BIKE, CAR, FLIGHT or TRANSIT, fall through to the default
     * icon.
     */
    public int getResourceIcon() {
        switch (this) {
            case HIGH_SPEED_TRAIN:
                return R.drawable.ic_transit_train_high_speed;

            case INTERCITY_TRAIN:
                return R.drawable.ic_transit_train_intercity;

            case INTER_REGIONAL_TRAIN:
                return R.drawable.ic_transit_rail_euro_city;

            case REGIONAL_TRAIN:
                return R.drawable.ic_transit_rail_regional;

            case CITY_TRAIN:
                return R.drawable.ic_transit_rail_metro_regional;

            case SUBWAY:
                return R.drawable.ic_transit_rail_metro;

            case BUS:
                return R.drawable.ic_transit_bus;

            case BUS_RAPID:
                return R.drawable.ic_transit_bus_express;

            case FERRY:
                return R.drawable.ic_transit_ferry;

            case INCLINED:
                return R.drawable.ic_transit_inclined;

            case AERIAL:
                return R.drawable.ic_transit_aerial;

            case MONORAIL:
                return R.drawable.ic_transit_mono_rail;

            case CAR_SHARE:
                return R.drawable.ic_transit_carshare;

            case TAXI:
                return R.drawable.ic_transit_private_service;

            case WALK:
                return R.drawable.ic_transit_walk;

            default:
                return R.drawable.ic_transit_default;
        }

    }
}
