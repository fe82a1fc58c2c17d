/*
 * Maps the numeric transit type codes to enum constants, and each constant to a display color, a
 * maneuver drawable and an icon drawable. valueOf(int) turns a raw code back into a constant, with
 * UNKNOWN for any code it does not find. to16BitBinaryString packs a set of types into a
 * 16-character flag string indexed by code. The codes are not in declaration order, for example
 * UM_WALK is 0x14 but is declared near the end.
 */
package com.here.components.transit;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.here.components.widget.R;

public enum TransitType {

    EXPRESS_TRAIN(0x0000),
    INTERCITY_TRAIN(0x0001),
    INTERREGIONAL_TRAIN(0x0002),
    REGIONAL_TRAIN(0x0003),
    CITY_TRAIN(0x0004),
    BUS(0x0005),
    FERRY(0x0006),
    SUBWAY(0x0007),
    TRAM(0x0008),
    ORDERED_SERVICES(0x0009),
    INCLINED(0x000A),
    AERIAL(0x000B),
    RAPID_BUS(0x000C),
    MONORAIL(0x000D),
    FLIGHT(0x000E),
    RESERVED_1(0x000F),
    RESERVED_2(0x0010),
    BIKE(0x0011),
    BIKE_SHARE(0x0012),
    PARK_AND_RIDE(0x0013),
    CAR(0x0015),
    CAR_SHARE(0x0016),
    TAXI(0x0017),
    SPACE_SHIP(0x0018),

    AIRPLANE(0x00C8),

    // Mix of multiple types
    MULTIPLE_TYPES(0x00FD),

    UNKNOWN(0x00FE),

    UM_WALK(0x0014),
    WALK(0x00FF),

    WAIT(0x0100),
    STOPOVER(0x0101);

    /**
     * CARSHARE_DEFAULT_COLOR and TRANSIT_DEFAULT_COLOR hold the same value, so car share and plain
     * transit lines look alike.
     */
    public static final int CARSHARE_DEFAULT_COLOR = 0xff737c89;
    public static final int TAXI_DEFAULT_COLOR = 0xfffecc00;
    public static final int TRANSIT_DEFAULT_COLOR = 0xff737c89;
    public static final int WALK_DEFAULT_COLOR = 0xff427cc6;

    public int m_value;

    TransitType(int value) {
        m_value = value;
    }

    @NonNull
    public static TransitType[] getNearbyTransportTypes() {
        return new TransitType[] { REGIONAL_TRAIN, CITY_TRAIN, BUS, FERRY, SUBWAY, TRAM,
                INCLINED, AERIAL, RAPID_BUS, MONORAIL };
    }

    /**
     * Resolves TransitType icon resource id
     */
    public static int getResourceIcon(int transitType) {
        // An unmatched code becomes UNKNOWN and so gets the default icon instead of throwing.
        TransitType type = TransitType.valueOf(transitType);
        return type.getResourceIcon();
    }

    public static boolean isWalk(@Nullable TransitType type) {
        return type == WALK || type == UM_WALK;
    }

    @NonNull
    @Size(16)
    public static String to16BitBinaryString(@NonNull TransitType[] transitTypes) {
        // Character index i stands for the type whose code is i. Codes 16 and above, such as BIKE
        // at 0x11, are skipped. For BUS (5) and SUBWAY (7) the result is "0000010100000000". A
        // null element throws on getValue.
        StringBuilder stringBuilder = new StringBuilder("0000000000000000");
        int maxIndex = stringBuilder.length();

        for (TransitType type : transitTypes) {
            if (maxIndex >= 0 && type.getValue() < maxIndex) {
                stringBuilder.setCharAt(type.getValue(), '1');
            }
        }

        return stringBuilder.toString();
    }

    @ColorInt
    public int getColor() {
        // TAXI and ORDERED_SERVICES share the taxi color, and both walk kinds share the walk
        // color. All other types, including UNKNOWN and WAIT, fall to the transit default.
        switch (this) {
            case TAXI:
            case ORDERED_SERVICES:
                return TAXI_DEFAULT_COLOR;
            case CAR_SHARE:
                return CARSHARE_DEFAULT_COLOR;
            case WALK:
            case UM_WALK:
                return WALK_DEFAULT_COLOR;
            default:
                return TRANSIT_DEFAULT_COLOR;
        }
    }

    public int getDrawableResourceId() {
        // This sets the maneuver drawables, which are separate from the icons chosen by
        // getResourceIcon. Unlisted types such as FLIGHT, BIKE or STOPOVER fall back to
        // maneuver_pt_default.
        switch (this) {
            case EXPRESS_TRAIN:
                return R.drawable.maneuver_pt_rail_highspeed;
            case INTERCITY_TRAIN:
                return R.drawable.maneuver_pt_rail_intercity;
            case INTERREGIONAL_TRAIN:
                return R.drawable.maneuver_pt_rail_train;
            case REGIONAL_TRAIN:
                return R.drawable.maneuver_pt_rail_regional;
            case CITY_TRAIN:
                return R.drawable.maneuver_pt_rail_local;
            case BUS:
                return R.drawable.maneuver_pt_bus;
            case FERRY:
                return R.drawable.maneuver_pt_water;
            case SUBWAY:
                return R.drawable.maneuver_pt_rail_metro;
            case TRAM:
                return R.drawable.maneuver_pt_rail_light;
            case AERIAL:
                return R.drawable.maneuver_pt_aerial;
            case MONORAIL:
                return R.drawable.maneuver_pt_monorail;
            case INCLINED:
                return R.drawable.maneuver_pt_inclined;
            case RAPID_BUS:
                return R.drawable.maneuver_pt_bus_rapid;
            case WALK:
            case UM_WALK:
                return R.drawable.maneuver_pt_walk;
            case WAIT:
                return R.drawable.maneuver_pt_wait;
            case TAXI:
            case ORDERED_SERVICES:
                return R.drawable.maneuver_icon_taxi;
            case CAR_SHARE:
                return R.drawable.maneuver_icon_car_share;
            default:
                return R.drawable.maneuver_pt_default;
        }
    }

    public int getValue() {
        return m_value;
    }

    public static TransitType valueOf(int value) {
        // The scan matches by code, not by position, so valueOf(0x14) returns UM_WALK even though
        // it is declared out of order. A code with no constant, such as 0x30, returns UNKNOWN.
        // Each call runs values(), which allocates a fresh array.
        for (TransitType v : TransitType.values()) {
            if (v.m_value == value) {
                return v;
            }
        }

        return UNKNOWN;
    }

    public int getResourceIcon() {
        // Several types have no icon of their own and get ic_transit_default. These include
        // PARK_AND_RIDE, CAR, FLIGHT, AIRPLANE and MULTIPLE_TYPES.
        switch (this) {
            case BUS:
                return R.drawable.ic_transit_bus;
            case EXPRESS_TRAIN:
                return R.drawable.ic_transit_train_high_speed;
            case FERRY:
                return R.drawable.ic_transit_ferry;
            case TAXI:
            case ORDERED_SERVICES:
                return R.drawable.ic_transit_private_service;
            case RAPID_BUS:
                return R.drawable.ic_transit_bus_express;
            case SUBWAY:
                return R.drawable.ic_transit_rail_metro;
            case REGIONAL_TRAIN:
                return R.drawable.ic_transit_rail_regional;
            case INTERCITY_TRAIN:
                return R.drawable.ic_transit_train_intercity;
            case INTERREGIONAL_TRAIN:
                return R.drawable.ic_transit_rail_euro_city;
            case TRAM:
                return R.drawable.ic_transit_rail_light;
            case AERIAL:
                return R.drawable.ic_transit_aerial;
            case MONORAIL:
                return R.drawable.ic_transit_mono_rail;
            case CITY_TRAIN:
                return R.drawable.ic_transit_rail_metro_regional;
            case WALK:
            case UM_WALK:
                return R.drawable.ic_transit_walk;
            case WAIT:
                return R.drawable.ic_transit_wait;
            case INCLINED:
                return R.drawable.ic_transit_inclined;
            case CAR_SHARE:
                return R.drawable.ic_transit_carshare;
            default:
                return R.drawable.ic_transit_default;
        }
    }
}
