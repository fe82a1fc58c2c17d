/*
 * Maps the map SDK's transit type enum onto the app's own TransitType. Several SDK kinds share one
 * result: public, touristic and intercity buses all become BUS, while express buses become
 * RAPID_BUS. Any SDK value not listed falls to UNKNOWN.
 */
package com.here.components.utils;

import com.here.components.transit.TransitType;

public class TransitTypeUtils {

    public static TransitType valueOf(com.here.android.mpa.common.TransitType mpaTransitType) {
        // Switching on a null enum throws NullPointerException, so a value must be passed.
        switch (mpaTransitType) {
            case BUS_PUBLIC:
                return TransitType.BUS;
            case BUS_TOURISTIC:
                return TransitType.BUS;
            case BUS_INTERCITY:
                return TransitType.BUS;
            case BUS_EXPRESS:
                return TransitType.RAPID_BUS;
            case RAIL_METRO:
                return TransitType.SUBWAY;
            case RAIL_LIGHT:
                return TransitType.TRAM;
            // RAIL_REGIONAL maps to CITY_TRAIN, while TRAIN_REGIONAL maps to REGIONAL_TRAIN.
            case RAIL_REGIONAL:
                return TransitType.CITY_TRAIN;
            case TRAIN_REGIONAL:
                return TransitType.REGIONAL_TRAIN;
            case TRAIN_INTERCITY:
                return TransitType.INTERCITY_TRAIN;
            case TRAIN_HIGH_SPEED:
                return TransitType.EXPRESS_TRAIN;
            case MONORAIL:
                return TransitType.MONORAIL;
            case AERIAL:
                return TransitType.AERIAL;
            case INCLINED:
                return TransitType.INCLINED;
            case WATER:
                return TransitType.FERRY;
            case AIRLINE:
                return TransitType.AIRPLANE;
            default:
                return TransitType.UNKNOWN;
        }
    }
}
