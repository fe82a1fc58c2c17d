/*
 * Turns a RouteRequest into the RoutesInput that TransitDataProvider.getRoutes sends to the smart
 * mobility routes server. Only the first and last waypoints become start and end, and the date and
 * time type come from the first route options. The input always asks for graph and maneuvers and
 * enables transit, car share, taxi and walk modes, with car share and taxi limited to operator
 * lists that the two helpers join into comma separated strings.
 */
package com.here.components.transit;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.common.model.input.Mode;
import com.here.components.restclient.common.model.input.ModeAdditionalData;
import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.publictransit.model.Switch;
import com.here.components.restclient.smartmobility.input.RoutesInput;
import com.here.components.restclient.smartmobility.model.input.Profile;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.RouteRequest;
import com.here.components.routing.RouteWaypointData;
import com.here.utils.annotations.SuppressFBWarnings;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Creates {@link RoutesInput} for online transit route provider. This input is passed
 * to the network driven method provider to ask the data from transit route server.
 */
public class SmartMobilityRouteInputFactory {

    // There are a set of parameters that can be set as modes
    // additional data. These parameters are input as comma separated String array.
    public static final String DELIMITER = ",";

    // Implementation of creation of the input for the metarouter
    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static RoutesInput createInput(@NonNull RouteRequest request) {

        RouteWaypointData waypoints = request.getWaypoints();

        GeoCoordinate startCoordinate = waypoints.getFirstWaypoint().getGeoCoordinate();
        GeoCoordinate endCoordinate = waypoints.getLastWaypoint().getGeoCoordinate();
        RouteOptions firstRouteOptions = request.getFirstRouteOptions();

        Coordinate startCoord = new Coordinate(startCoordinate.getLatitude(),
            startCoordinate.getLongitude());

        Coordinate endCoord = new Coordinate(endCoordinate.getLatitude(),
            endCoordinate.getLongitude());

        RoutesInput input = new RoutesInput(
            startCoord,
            endCoord,
            firstRouteOptions.getDate()
        );

        input.setProfile(Profile.RESTRICTED);
        input.setLang(Locale.getDefault().getLanguage());
        // Arrival is enabled only for the ARRIVAL time type of the map SDK RouteOptions; any other
        // time type sends DISABLED.
        input.setArrival(firstRouteOptions.getTimeType()
            == com.here.android.mpa.routing.RouteOptions.TimeType.ARRIVAL
            ? Switch.ENABLED : Switch.DISABLED);
        // Graph and maneuvers are both switched on; getRoutes reads the guidance maneuvers from
        // the response when present and hands them to the route deserializer.
        input.setGraph(Switch.ENABLED);
        input.setManeuvers(Switch.ENABLED);

        List<Mode> modes = new ArrayList<>();
        modes.add(ModeType.TRANSIT.enabled());
        // The "operators" value is the comma joined whitelist; if the operator array is empty the
        // helper throws NoSuchElementException, so createInput fails instead of sending an empty
        // list.
        modes.add(ModeType.CAR_SHARE.enabled("operators", getWhiteListOfCarShareOperators()));
        modes.add(ModeType.TAXI.enabled("operators", getWhiteListOfTaxiOperators()));
        modes.add(ModeType.WALK.enabled());

        input.setModes(modes);

        return input;

    }

    public static String getWhiteListOfCarShareOperators() {
        // Folds the array pairwise with DELIMITER, e.g. entries a, b, c give "a,b,c" and a single
        // entry comes back unchanged; an empty array gives an empty Optional, mapped to null here.
        String operators = Stream.of(ModeAdditionalData.CAR_SHARE_OPERATORS)
            .reduce((s1, s2) -> s1 + DELIMITER + s2).orElse(null);
        if (operators == null) {
            throw new NoSuchElementException("No value present");
        }
        return operators;
    }

    public static String getWhiteListOfTaxiOperators() {
        // Same joining as the car share list, applied to the taxi operator array.
        String operators = Stream.of(ModeAdditionalData.TAXI_OPERATORS)
            .reduce((s1, s2) -> s1 + DELIMITER + s2).orElse(null);
        if (operators == null) {
            throw new NoSuchElementException("No value present");
        }
        return operators;
    }
}
