/*
 * Holds a fixed catalog of traffic-event causes and resolves numeric code pairs to them. Each
 * cause is a pair: a Category carrying the top-level cause code, plus a sub-cause code. Each
 * nested holder class builds one Category, its DtiCause constants, and a private list whose first
 * element is that category's sub-cause 0 entry. getKnownCategories gathers those lists into a map
 * on first use. getCause scans that map to return the shared constant for a pair, falling back to
 * the category's first entry or to a newly built instance.
 */
package com.here.iot.dtisdk2;

import android.os.Parcelable;

import com.google.errorprone.annotations.Immutable;
import com.here.iot.dtisdk2.internal.util.ImmutableList;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Immutable representation of a hierarchical two-level structure of causeCode/subCauseCode pairs.
 */
@Immutable
public abstract class DtiCause implements Parcelable {
    private static final String TAG = "DtiCause";



    /**
     * Starts as an empty mutable map, and the first getKnownCategories call replaces it with the
     * filled, unmodifiable map. Its emptiness is the only marker that the catalog has not been
     * built yet.
     */
    private static Map<Category, List<DtiCause>> KNOWN_CAUSES = new HashMap<>();

    /**
     * Builds the catalog of 25 categories on the first call and returns that same map on every
     * later call. The values are the holders' immutable lists, so callers can neither add
     * categories nor change a category's causes through the result.
     */
    public static Map<Category, List<DtiCause>> getKnownCategories() {
        // Once the 25-entry map is stored it can never be empty again, so this branch runs at most
        // until the first successful build.
        if (KNOWN_CAUSES.isEmpty()) {
            // build only once
            Map<Category, List<DtiCause>> categoryListMap = new HashMap<>();
            // Reading a holder's static fields here initialises that nested class, so its Category
            // and cause constants exist before being put in the map. The private KNOWN_CAUSES
            // lists are readable here because they belong to classes nested in this one.
            categoryListMap.put(Reserved.CATEGORY, Reserved.KNOWN_CAUSES);
            categoryListMap.put(TrafficCondition.CATEGORY, TrafficCondition.KNOWN_CAUSES);
            categoryListMap.put(Accident.CATEGORY, Accident.KNOWN_CAUSES);
            categoryListMap.put(Roadworks.CATEGORY, Roadworks.KNOWN_CAUSES);
            categoryListMap.put(WeatherAdhesionCondition.CATEGORY, WeatherAdhesionCondition.KNOWN_CAUSES);
            categoryListMap.put(SurfaceCondition.CATEGORY, SurfaceCondition.KNOWN_CAUSES);
            categoryListMap.put(Obstacle.CATEGORY, Obstacle.KNOWN_CAUSES);
            categoryListMap.put(Animal.CATEGORY, Animal.KNOWN_CAUSES);
            categoryListMap.put(Human.CATEGORY, Human.KNOWN_CAUSES);
            categoryListMap.put(WrongWayDriver.CATEGORY, WrongWayDriver.KNOWN_CAUSES);
            categoryListMap.put(Rescue.CATEGORY, Rescue.KNOWN_CAUSES);
            categoryListMap.put(ExtremeWeatherCondition.CATEGORY, ExtremeWeatherCondition.KNOWN_CAUSES);
            categoryListMap.put(VisibilityCondition.CATEGORY, VisibilityCondition.KNOWN_CAUSES);
            categoryListMap.put(WeatherPrecipitationCondition.CATEGORY, WeatherPrecipitationCondition.KNOWN_CAUSES);
            categoryListMap.put(SlowVehicle.CATEGORY, SlowVehicle.KNOWN_CAUSES);
            categoryListMap.put(Queue.CATEGORY, Queue.KNOWN_CAUSES);
            categoryListMap.put(VehicleBreakdown.CATEGORY, VehicleBreakdown.KNOWN_CAUSES);
            categoryListMap.put(PostCrash.CATEGORY, PostCrash.KNOWN_CAUSES);
            categoryListMap.put(HumanProblem.CATEGORY, HumanProblem.KNOWN_CAUSES);
            categoryListMap.put(StationaryVehicle.CATEGORY, StationaryVehicle.KNOWN_CAUSES);
            categoryListMap.put(EmergencyVehicleApproaching.CATEGORY, EmergencyVehicleApproaching.KNOWN_CAUSES);
            categoryListMap.put(DangerousCurve.CATEGORY, DangerousCurve.KNOWN_CAUSES);
            categoryListMap.put(CollisionRisk.CATEGORY, CollisionRisk.KNOWN_CAUSES);
            categoryListMap.put(SignalViolation.CATEGORY, SignalViolation.KNOWN_CAUSES);
            categoryListMap.put(DangerousSituation.CATEGORY, DangerousSituation.KNOWN_CAUSES);
            // Wrapping in an unmodifiable view is what stops callers from changing the map they
            // receive.
            KNOWN_CAUSES = Collections.unmodifiableMap(categoryListMap);
        }

        return KNOWN_CAUSES;
    }



    /**
     * Looks up a cause code first, then a sub-cause code inside the matching category. For
     * example, getCause(3, 2) finds the Roadworks list and returns ROAD_MAKING_WORK. getCause(3,
     * 9) finds Roadworks but no sub-cause 9, so it returns Roadworks.DEFAULT with sub-cause 0, and
     * the 9 is lost. getCause(50, 1) matches no category and returns a new instance with Category
     * 50 and sub-cause 1. Known pairs come back as the shared constants, so comparing with ==
     * works for them, but each fallback call for an unknown category creates a distinct object.
     */
    public static DtiCause getCause(final int causeCode, final int subCauseCode) {
        // The HashMap's iteration order is unspecified, but the 25 cause codes are all different
        // (0, 1, 2, 3, 6, 9, 10, 11, 12, 14, 15, 17, 18, 19, 26, 27 and 91 to 99). At most one
        // category can match, so the order never changes the result.
        for (Map.Entry<Category, List<DtiCause>> category : getKnownCategories().entrySet()) {
            // The first category with this cause code decides the outcome; the loop returns
            // without looking at any other category.
            if (category.getKey().causeCode() == causeCode) {
                for (DtiCause cause : category.getValue()) {
                    // Sub-cause codes are distinct within each list, so the first match is the
                    // only match.
                    if (cause.subCauseCode() == subCauseCode) {
                        return cause;
                    }
                }

                // default cause is at position 0 of the list
                return category.getValue().get(0);
            }
        }

        // category is not known, so create a cause with the given codes
        return new AutoValue_DtiCause(subCauseCode, new AutoValue_DtiCause_Category(causeCode));
    }

    /**
     * Second-level code, meaningful only together with the category. The same number means
     * different causes in different categories: 4 is SHORT_TERM_ROADWORKS under Roadworks and
     * LARGE_ANIMALS under Animal.
     */
    public abstract int subCauseCode();

    public abstract Category category();

    /**
     * Wraps the top-level cause code. getCause identifies a category only by comparing causeCode,
     * not by comparing Category objects.
     */
    @Immutable
    public static abstract class Category implements Parcelable {
        public abstract int causeCode();
    }

    /**
     * Cause code 0 with a single pair (0, 0). Its only constant is named RESERVED_CAUSE rather
     * than DEFAULT, but it still sits at index 0 as getCause requires.
     */
    public static final class Reserved {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(0);

        public static final DtiCause RESERVED_CAUSE = new AutoValue_DtiCause(0, CATEGORY);

        /**
         * Private to the holder, and exposed only as a map value through getKnownCategories.
         */
        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(RESERVED_CAUSE);

        private Reserved() { }
    }

    /**
     * Cause code 1, with sub-causes 0, 1, 3 and 5. Sub-cause codes need not be contiguous;
     * getCause matches them by value.
     */
    public static final class TrafficCondition {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(1);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause INCREASING_VOLUME_TRAFFIC = new AutoValue_DtiCause(1, CATEGORY);

        public static final DtiCause TRAFFIC_JAM_INCREASING = new AutoValue_DtiCause(3, CATEGORY);

        public static final DtiCause TRAFFIC_STATIONARY = new AutoValue_DtiCause(5, CATEGORY);

        /**
         * Only the first position matters to getCause. After DEFAULT, the order of this list does
         * not affect lookups.
         */
        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                INCREASING_VOLUME_TRAFFIC,
                TRAFFIC_JAM_INCREASING,
                TRAFFIC_STATIONARY);

        private TrafficCondition() { }
    }

    /**
     * Cause code 2. A sub-cause other than 0 or 7 under this code resolves to DEFAULT.
     */
    public static final class Accident {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(2);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        /**
         * The pair (2, 7). Obstacle also has an UNSECURED_ACCIDENT with sub-cause 7, but that is
         * the separate pair (10, 7) and a separate object.
         */
        public static final DtiCause UNSECURED_ACCIDENT = new AutoValue_DtiCause(7, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                UNSECURED_ACCIDENT);
    }

    /**
     * Cause code 3. Its constants are declared as 4, 1, 2, and the list keeps that order.
     */
    public static final class Roadworks {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(3);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause SHORT_TERM_ROADWORKS = new AutoValue_DtiCause(4, CATEGORY);

        public static final DtiCause MAJOR_ROADWORKS = new AutoValue_DtiCause(1, CATEGORY);

        public static final DtiCause ROAD_MAKING_WORK = new AutoValue_DtiCause(2, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                SHORT_TERM_ROADWORKS,
                MAJOR_ROADWORKS,
                ROAD_MAKING_WORK);

        private Roadworks() { }
    }

    /**
     * Cause code 6, with sub-causes 0 and 5.
     */
    public static final class WeatherAdhesionCondition {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(6);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause ICE_ON_THE_ROAD = new AutoValue_DtiCause(5, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                ICE_ON_THE_ROAD);

        private WeatherAdhesionCondition() { }
    }

    /**
     * Cause code 9, with sub-causes 0 and 8.
     */
    public static final class SurfaceCondition {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(9);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause LOOSE_CHIPPINGS = new AutoValue_DtiCause(8, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                LOOSE_CHIPPINGS);

        private SurfaceCondition() { }
    }

    /**
     * Cause code 10, with sub-causes 0, 1 and 7.
     */
    public static final class Obstacle {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(10);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause SHED_LOAD = new AutoValue_DtiCause(1, CATEGORY);

        public static final DtiCause UNSECURED_ACCIDENT = new AutoValue_DtiCause(7, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                SHED_LOAD,
                UNSECURED_ACCIDENT);

        private Obstacle() { }
    }

    /**
     * Cause code 11, with sub-causes 0 and 4.
     */
    public static final class Animal {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(11);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause LARGE_ANIMALS = new AutoValue_DtiCause(4, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                LARGE_ANIMALS);

        private Animal() { }
    }

    /**
     * Cause code 12 has only its default, so getCause(12, n) returns Human.DEFAULT for every n.
     */
    public static final class Human {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(12);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private Human() { }
    }

    /**
     * Cause code 14, with sub-causes 0 and 2.
     */
    public static final class WrongWayDriver {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(14);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause WRONG_DIRECTION = new AutoValue_DtiCause(2, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                WRONG_DIRECTION);

        private WrongWayDriver() { }
    }

    /**
     * Cause code 15, default only.
     */
    public static final class Rescue {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(15);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private Rescue() { }
    }

    /**
     * Cause code 17. HEAVY_RAIN (4) and HEAVY_SNOWFALL (3) reuse the same sub-cause numbers as
     * VisibilityCondition, but getCause(17, 4) and getCause(18, 4) return different constants
     * because the cause codes differ.
     */
    public static final class ExtremeWeatherCondition {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(17);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause DAMAGING_HAIL = new AutoValue_DtiCause(2, CATEGORY);

        public static final DtiCause STRONG_WINDS = new AutoValue_DtiCause(1, CATEGORY);

        public static final DtiCause HEAVY_RAIN = new AutoValue_DtiCause(4, CATEGORY);

        public static final DtiCause HEAVY_SNOWFALL = new AutoValue_DtiCause(3, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                DAMAGING_HAIL,
                STRONG_WINDS,
                HEAVY_RAIN,
                HEAVY_SNOWFALL);

        private ExtremeWeatherCondition() { }
    }

    /**
     * Cause code 18, with sub-causes 0, 6, 4, 3 and 2, listed in that order.
     */
    public static final class VisibilityCondition {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(18);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause LOW_SUN_GLARE = new AutoValue_DtiCause(6, CATEGORY);

        public static final DtiCause HEAVY_RAIN = new AutoValue_DtiCause(4, CATEGORY);

        public static final DtiCause HEAVY_SNOWFALL = new AutoValue_DtiCause(3, CATEGORY);

        public static final DtiCause SMOKE = new AutoValue_DtiCause(2, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                LOW_SUN_GLARE,
                HEAVY_RAIN,
                HEAVY_SNOWFALL,
                SMOKE);

        private VisibilityCondition() { }
    }

    /**
     * Cause code 19, default only.
     */
    public static final class WeatherPrecipitationCondition {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(19);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private WeatherPrecipitationCondition() { }
    }

    /**
     * Cause code 26, with sub-causes 0, 1 and 6.
     */
    public static final class SlowVehicle {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(26);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause MAINTENANCE_VEHICLE = new AutoValue_DtiCause(1, CATEGORY);

        public static final DtiCause SNOW_PLOW = new AutoValue_DtiCause(6, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                MAINTENANCE_VEHICLE,
                SNOW_PLOW);

        private SlowVehicle() { }
    }

    /**
     * Cause code 27, with sub-causes 0 and 1.
     */
    public static final class Queue {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(27);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        public static final DtiCause SUDDEN_END_QUEUE = new AutoValue_DtiCause(1, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                SUDDEN_END_QUEUE);

        private Queue() { }
    }

    /**
     * Cause code 91, default only. This category is distinct from
     * StationaryVehicle.VEHICLE_BREAKDOWN.
     */
    public static final class VehicleBreakdown {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(91);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private VehicleBreakdown() { }
    }

    /**
     * Cause codes 91 to 99 each hold only a DEFAULT, so any sub-cause under them resolves to
     * sub-cause 0.
     */
    public static final class PostCrash {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(92);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private PostCrash() { }
    }

    public static final class HumanProblem {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(93);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private HumanProblem() { }
    }

    public static final class StationaryVehicle {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(94);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        /**
         * The pair (94, 2), which getCause keeps apart from VehicleBreakdown's (91, 0).
         */
        public static final DtiCause VEHICLE_BREAKDOWN = new AutoValue_DtiCause(2, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT,
                VEHICLE_BREAKDOWN);

        private StationaryVehicle() { }
    }

    public static final class EmergencyVehicleApproaching {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(95);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private EmergencyVehicleApproaching() { }
    }

    public static final class DangerousCurve {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(96);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private DangerousCurve() { }
    }

    public static final class CollisionRisk {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(97);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private CollisionRisk() { }
    }

    public static final class SignalViolation {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(98);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private SignalViolation() { }
    }

    /**
     * The highest cause code in the catalog. A cause code above 99, or any code not listed, falls
     * through to the fallback instance in getCause.
     */
    public static final class DangerousSituation {
        public static final Category CATEGORY = new AutoValue_DtiCause_Category(99);

        public static final DtiCause DEFAULT = new AutoValue_DtiCause(0, CATEGORY);

        private static final List<DtiCause> KNOWN_CAUSES = ImmutableList.of(DEFAULT);

        private DangerousSituation() { }
    }
}
