/*
 * Translates transport-mode enums between three vocabularies: the core transit library's
 * CoreTransportType, the public TransportType, and the common TransitType. toTransportType and
 * toLibraryType mirror each other constant by constant, and toLibraryTypes applies toLibraryType
 * to each member of a set. Unlisted core values come in as UNKNOWN, while unlisted public values
 * go out as null. fromTransitType folds several transit categories into fewer transport types, so
 * it has no inverse here. Every method is static and keeps no state, so calls need no setup or
 * order.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.CoreTransportType;
import com.here.android.mpa.common.TransitType;
import com.here.android.mpa.urbanmobility.TransportType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * {@link TransportType} implementation.
 */
public class TransportTypeImpl {

    /**
     * Converts a core library {@link CoreTransportType} into a public API {@link TransportType}.
     *
     * @param type {@link CoreTransportType}
     * @return {@link TransportType}
     */
    public static TransportType toTransportType(CoreTransportType type) {
        // Switching on a null enum reference throws NullPointerException; TransportImpl calls this
        // only after checking that the core type is present.
        switch (type) {
            case AERIAL:
                return TransportType.AERIAL;
            case BIKE:
                return TransportType.BIKE;
            case BUS_RAPID:
                return TransportType.BUS_RAPID;
            case BUS:
                return TransportType.BUS;
            case CAR:
                return TransportType.CAR;
            case CAR_SHARE:
                return TransportType.CAR_SHARE;
            case TAXI:
                return TransportType.TAXI;
            case RAIL_INCLINED:
                return TransportType.RAIL_INCLINED;
            case ORDERED_SERVICES_OR_TAXI:
                return TransportType.ORDERED_SERVICES_OR_TAXI;
            case FLIGHT:
                return TransportType.FLIGHT;
            case RAIL_MONORAIL:
                return TransportType.RAIL_MONORAIL;
            case PARK_AND_RIDE:
                return TransportType.PARK_AND_RIDE;
            case RAIL_TRAM:
                return TransportType.RAIL_TRAM;
            case TRAIN_CITY:
                return TransportType.TRAIN_CITY;
            case TRAIN_HIGH_SPEED:
                return TransportType.TRAIN_HIGH_SPEED;
            case TRAIN_INTERCITY:
                return TransportType.TRAIN_INTERCITY;
            case TRAIN_REGIONAL_AND_OTHER:
                return TransportType.TRAIN_REGIONAL_AND_OTHER;
            case TRAIN_INTERREGIONAL_AND_FAST:
                return TransportType.TRAIN_INTERREGIONAL_AND_FAST;
            case BIKE_SHARE:
                return TransportType.BIKE_SHARE;
            case RAIL_UNDEGROUND_OR_SUBWAY:
                return TransportType.RAIL_UNDEGROUND_OR_SUBWAY;
            case WALK:
                return TransportType.WALK;
            case WATER_BOAT_OR_FERRYS:
                return TransportType.WATER_BOAT_OR_FERRYS;
            // Any core constant without a case here, including the core UNKNOWN, ends up as the
            // public UNKNOWN instead of failing.
            default:
                return TransportType.UNKNOWN;
        }
    }

    /**
     * Converts a public {@link TransportType} into a core {@link CoreTransportType}.
     *
     * @param type {@link TransportType}
     * @return a core {@link CoreTransportType}, respective to {@code type}
     */
    public static CoreTransportType toLibraryType(TransportType type) {
        // Each case keeps the constant's name, so for every listed value a round trip holds:
        // CoreTransportType.BUS goes to TransportType.BUS through toTransportType and back to
        // CoreTransportType.BUS here. A null argument throws NullPointerException from the switch.
        switch (type) {
            case AERIAL:
                return CoreTransportType.AERIAL;
            case BIKE:
                return CoreTransportType.BIKE;
            case BUS_RAPID:
                return CoreTransportType.BUS_RAPID;
            case BUS:
                return CoreTransportType.BUS;
            case CAR:
                return CoreTransportType.CAR;
            case CAR_SHARE:
                return CoreTransportType.CAR_SHARE;
            case TAXI:
                return CoreTransportType.TAXI;
            case RAIL_INCLINED:
                return CoreTransportType.RAIL_INCLINED;
            case ORDERED_SERVICES_OR_TAXI:
                return CoreTransportType.ORDERED_SERVICES_OR_TAXI;
            case FLIGHT:
                return CoreTransportType.FLIGHT;
            case RAIL_MONORAIL:
                return CoreTransportType.RAIL_MONORAIL;
            case PARK_AND_RIDE:
                return CoreTransportType.PARK_AND_RIDE;
            case RAIL_TRAM:
                return CoreTransportType.RAIL_TRAM;
            case TRAIN_CITY:
                return CoreTransportType.TRAIN_CITY;
            case TRAIN_HIGH_SPEED:
                return CoreTransportType.TRAIN_HIGH_SPEED;
            case TRAIN_INTERCITY:
                return CoreTransportType.TRAIN_INTERCITY;
            case TRAIN_REGIONAL_AND_OTHER:
                return CoreTransportType.TRAIN_REGIONAL_AND_OTHER;
            case TRAIN_INTERREGIONAL_AND_FAST:
                return CoreTransportType.TRAIN_INTERREGIONAL_AND_FAST;
            case BIKE_SHARE:
                return CoreTransportType.BIKE_SHARE;
            case RAIL_UNDEGROUND_OR_SUBWAY:
                return CoreTransportType.RAIL_UNDEGROUND_OR_SUBWAY;
            case WALK:
                return CoreTransportType.WALK;
            case WATER_BOAT_OR_FERRYS:
                return CoreTransportType.WATER_BOAT_OR_FERRYS;
            // UNKNOWN is mapped explicitly in this direction, whereas toTransportType only reaches
            // UNKNOWN through its default.
            case UNKNOWN:
                return CoreTransportType.UNKNOWN;
            // A null result is skipped by convertOptions in TransportOptionsImpl, but
            // toLibraryTypes adds it to its list as is.
            default:
                return null;
        }
    }

    /**
     * Converts a {@link com.here.android.mpa.common.TransitType} into a {@link TransportType}.
     *
     * @param type {@link com.here.android.mpa.common.TransitType}
     * @return the respective {@link TransportType}
     */
    public static TransportType fromTransitType(TransitType type) {
        // The comparisons use == on enum constants, so a null type matches no branch and yields
        // UNKNOWN instead of throwing.
        if (TransitType.TRAIN_HIGH_SPEED == type) {
            return TransportType.TRAIN_HIGH_SPEED;
        } else if (TransitType.TRAIN_INTERCITY == type) {
            return TransportType.TRAIN_INTERCITY;
        } else if (TransitType.TRAIN_INTERREGIONAL_AND_FAST == type) {
            return TransportType.TRAIN_INTERREGIONAL_AND_FAST;
        } else if (TransitType.TRAIN_REGIONAL == type) {
            // Names do not line up one to one in this chain: TRAIN_REGIONAL becomes
            // TRAIN_REGIONAL_AND_OTHER, while RAIL_REGIONAL on the next branch becomes TRAIN_CITY.
            return TransportType.TRAIN_REGIONAL_AND_OTHER;
        } else if (TransitType.RAIL_REGIONAL == type) {
            return TransportType.TRAIN_CITY;
        } else if (TransitType.RAIL_METRO == type) {
            return TransportType.RAIL_UNDEGROUND_OR_SUBWAY;
        } else if (TransitType.RAIL_LIGHT == type) {
            return TransportType.RAIL_TRAM;
        } else if (TransitType.BUS_INTERCITY == type) {
            // BUS_INTERCITY and BUS_EXPRESS both become BUS_RAPID, so the original transit type
            // cannot be recovered from the result.
            return TransportType.BUS_RAPID;
        } else if (TransitType.BUS_EXPRESS == type) {
            return TransportType.BUS_RAPID;
        } else if (TransitType.BUS_PUBLIC == type) {
            return TransportType.BUS;
        } else if (TransitType.ORDERED_SERVICES_OR_TAXI == type) {
            return TransportType.ORDERED_SERVICES_OR_TAXI;
        } else if (TransitType.AERIAL == type) {
            return TransportType.AERIAL;
        } else if (TransitType.MONORAIL == type) {
            return TransportType.RAIL_MONORAIL;
        } else if (TransitType.AIRLINE == type) {
            return TransportType.FLIGHT;
        } else if (TransitType.INCLINED == type) {
            return TransportType.RAIL_INCLINED;
        } else if (TransitType.WATER == type) {
            return TransportType.WATER_BOAT_OR_FERRYS;
        } else {
            // Transit types with no branch above, and null, fall through to UNKNOWN.
            return TransportType.UNKNOWN;

        }
    }

    /**
     * Converts a {@link java.util.EnumSet} of public {@link TransportType}s into a collection of
     * corresponding core {@link CoreTransportType}s.
     *
     * @param set a {@link java.util.EnumSet} of public {@link TransportType}s
     * @return a collection of core {@link CoreTransportType}s, or null if {@code set} is null
     */
    public static Collection<CoreTransportType> toLibraryTypes(EnumSet<TransportType> set) {
        // The list follows EnumSet iteration, which is the declaration order of the TransportType
        // constants, not the order in which the caller added them.
        final Collection<CoreTransportType> allowed = new ArrayList<>();
        if (set != null) {
            Iterator<TransportType> it = set.iterator();
            while (it.hasNext()) {
                // Each element goes through toLibraryType separately; for example, a set of {BUS,
                // WALK} produces a list holding CoreTransportType.BUS and CoreTransportType.WALK.
                allowed.add(toLibraryType(it.next()));
            }
        } else {
            // A null set yields null, while an empty set yields an empty list, so callers get two
            // different results for these inputs.
            return null;
        }
        return allowed;
    }

}
