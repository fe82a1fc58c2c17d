package com.here.mobility.sdk.map.route;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.here.mobility.sdk.core.geo.LatLng;

import java.util.Arrays;
import java.util.List;

/**
 * A request object for the {@link RoutingClient#requestRoute(RouteRequest)} API call.
 */
@SuppressWarnings("unused")
@AutoValue
public abstract class RouteRequest implements Parcelable {
    /**
     * The type of route being requested.
     */
    public enum Profile {
        /**
         * A driving route.
         */
        CAR,
    }

    /**
     * Maneuver-based routing turn instruction localization
     */
    public enum InstructionMeasurementSystem {
        METRIC,
        IMPERIAL
    }

    /**
     * Constructs a request for the best route between two points.
     *
     * @see #create(Profile, List, boolean, InstructionMeasurementSystem, String)
     */
    public static RouteRequest create(LatLng origin, LatLng destination) {
        // The two-element list always passes the minimum-size check in the full create method.
        return create(Arrays.asList(origin, destination));
    }

    /**
     * Constructs a request for the best route between two or more points.
     *
     * @see #create(Profile, List, boolean, InstructionMeasurementSystem, String)
     */
    public static RouteRequest create(List<LatLng> waypoints) {
        // The defaults are CAR, no alternatives, metric units and "en-us" instructions.
        return create(Profile.CAR, waypoints, false, InstructionMeasurementSystem.METRIC, "en-us");
    }

    /**
     * @param profile     The type of route being requested
     *
     * @param waypoints   A list of two or more lat/lng pairs describing this route
     *
     * @param queryAlternatives  Whether the response should contain, if found, an alternative route
     *
     * @param instructionMeasurementSystem The units in which turn-by-turn instructions will be
     * generated
     *
     * @param instructionsLanguageCode  The language in which turn-by-turn instructions should be
     * returned
     */
    public static RouteRequest create(Profile profile, List<LatLng> waypoints,
            boolean queryAlternatives, InstructionMeasurementSystem instructionMeasurementSystem,
            String instructionsLanguageCode) {
        // Fewer than two waypoints is rejected, and a null list throws NullPointerException from
        // size(). There is no upper limit, and the individual points are not checked here.
        if (waypoints.size() < 2) {
            throw new IllegalArgumentException("Waypoints must contain at least two points");
        }

        // The AutoValue-generated constructor throws NullPointerException for null property
        // values, so a null profile, unit system or language code fails here.
        return new AutoValue_RouteRequest(profile, waypoints, queryAlternatives,
                instructionMeasurementSystem, instructionsLanguageCode);
    }

    /**
     * @return  The mode of transportation or the {@code Profile} type between two waypoints.
     */
    public abstract Profile getProfile();

    /**
     * @return  List of waypoints, listed as latitude/longitude pairs in a {@link LatLng}.
     */
    public abstract List<LatLng> getWaypoints();

    /**
     * @return  Whether an alternative route would be sent, if available.
     */
    public abstract boolean isQueryAlternatives();

    /**
     * @return The units in which turn-by-turn instructions will be generated
     */
    public abstract InstructionMeasurementSystem getInstructionMeasurementSystem();

    /**
     * @return  The language in which the route description should be returned.
     */
    public abstract String getInstructionsLanguageCode();
}
