/*
 * Builds the CreateRoute command sent to the accessory. Its request parameters describe the route
 * type, the transport mode, optional counts of alternatives and transit changes, and stopovers
 * taken from the waypoints. Its result data serializes the route itself.
 * CreateRouteCommandParameters converts in both directions: the constructor reads native route
 * options, setStopoversData turns waypoints into latitude/longitude/altitude triples plus per-stop
 * data, toJson writes them out, and fromJson rebuilds the numbers and coordinates but not the
 * stopover data. A JSON failure in either getter sets the result code to ERROR and returns null.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.TransitRoute;
import com.here.utils.Preconditions;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gear S message for creating a route.
 */
public class CreateRouteCommand extends ServiceCommand {
    @NonNull
    public final CreateRouteCommandParameters m_parameters;
    @NonNull
    public final Route m_route;
    /**
     * Also matched against the "command" field of sent messages when they are logged for
     * analytics.
     */
    @NonNull
    public static final String COMMAND_NAME = "CreateRoute";


    public CreateRouteCommand(
            @NonNull final Route route,
            @NonNull final List<LocationPlaceLink> waypoints,
            @NonNull final ServiceCommandResultCode resultCode) {
        super(COMMAND_NAME, resultCode);
        Preconditions.checkNotNull(route);
        m_route = route;
        // Parameters are built eagerly, so the waypoint checks fail in this constructor rather
        // than at send time.
        m_parameters = new CreateRouteCommandParameters(route, waypoints);
    }

    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        try {
            return m_parameters.toJson();
        } catch (final JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONObject getResultData() {
        try {
            // Transit routes go through a dedicated formatter; all other routes serialize
            // themselves.
            if (m_route instanceof TransitRoute) {
                return CreateRouteTransitResultFormatter.format((TransitRoute) m_route);
            }
            return m_route.toJson();
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }


    public static class CreateRouteCommandParameters {

        /**
         * The type and mode keys are also read back by AnalyticsSendMessageListener.
         */
        public static final String ROUTE_TYPE_KEY = "type";
        public static final String TRANSPORTATION_MODE_KEY = "mode";
        public static final String NUMBER_ALTERNATIVES_KEY = "numAlternatives";
        public static final String MAX_TRANSIT_CHANGES_KEY = "maxTransitChanges";
        public static final String STOPOVERS_KEY = "stopovers";
        public static final String STOPOVERS_DATA_KEY = "stopoversData";
        public int m_routeType;
        public int m_transportationMode;
        /**
         * Boxed so that null can mean "absent": toJson omits the key.
         */
        public Integer m_numberAlternatives;
        public Integer m_maxTransitChanges;
        /**
         * One triple per waypoint, indexed like m_stopoversData.
         */
        public double[][] m_stopovers;
        public StopoverData[] m_stopoversData;

        /**
         * Used by fromJson, which fills the fields through setters.
         */
        public CreateRouteCommandParameters () {
            super();
        }

        public CreateRouteCommandParameters(@NonNull final Route route,
                                            @NonNull final List<LocationPlaceLink> waypoints) {
            super();
            Preconditions.checkNotNull(route);
            RouteOptions routeOptions = route.getRouteOptions();
            // Without route options, the type stays 0 and both optional counts stay null.
            if (routeOptions != null) {
                setRouteType(routeOptions.getNativeRouteOptions().getRouteType().value());
                setNumberAlternatives(routeOptions.getNativeRouteOptions().getRouteCount());
                setMaxTransitChanges(routeOptions.getNativeRouteOptions().getTransitMaximumChanges());
            }
            setTransportationMode(route.getTransportMode().value());

            setStopoversData(waypoints);
        }

        public void setRouteType(final int type) {
            m_routeType = type;
        }

        public int getRouteType() {
            return m_routeType;
        }

        public void setTransportationMode(final int mode) {
            m_transportationMode = mode;
        }

        public int getTransportationMode() {
            return m_transportationMode;
        }

        public void setNumberAlternatives(@Nullable final Integer numberAlternatives) {
            m_numberAlternatives = numberAlternatives;
        }

        @Nullable
        public Integer getNumberAlternatives() {
            return m_numberAlternatives;
        }

        public void setMaxTransitChanges(@Nullable final Integer maxTransitNumber) {
            m_maxTransitChanges = maxTransitNumber;
        }

        @Nullable
        public Integer getMaxTransitChanges() {
            return m_maxTransitChanges;
        }

        public void setStopovers(final double[][] stopovers) {
            m_stopovers = stopovers;
        }


        /**
         * setStopovers must have run first; the index must be below getStopoverCount.
         */
        public double[] getStopover(final int index) {
            return m_stopovers[index];
        }

        public int getStopoverCount() {
            return m_stopovers.length;
        }

        public void setStopoversData(final StopoverData[] stopovers) {
            m_stopoversData = stopovers;
        }

        /**
         * Only toJson reads this.
         */
        private StopoverData[] getStopoversData() {
            return m_stopoversData;
        }

        public void setStopoversData(@NonNull final List<LocationPlaceLink> waypoints) {
            Preconditions.checkNotNull(waypoints, "Waypoints are missing");
            // At least two waypoints are required, for start and destination.
            Preconditions.checkArgument(
                    waypoints.size() >= 2,
                    "Start or destination is missing");

            // The slot of a waypoint without a position stays null in both arrays.
            double[][] stopovers = new double[waypoints.size()][3];
            StopoverData[] stopoversData = new StopoverData[waypoints.size()];

            for (int i = 0; i < waypoints.size(); i++) {
                LocationPlaceLink waypoint = waypoints.get(i);
                GeoCoordinate position = waypoint.getPosition();
                if(position != null) {
                    double[] stopoverCoordinates = new double[3];
                    stopoverCoordinates[0] = position.getLatitude();
                    stopoverCoordinates[1] = position.getLongitude();
                    stopoverCoordinates[2] = position.getAltitude();
                    stopovers[i] = stopoverCoordinates;
                    stopoversData[i] = new StopoverData(waypoint);
                }
            }

            setStopovers(stopovers);
            setStopoversData(stopoversData);
        }

        public static CreateRouteCommandParameters fromJson(@NonNull JSONObject json) {
            Preconditions.checkNotNull(json);
            CreateRouteCommandParameters parameters = new CreateRouteCommandParameters();
            // optInt gives 0 for a missing key.
            parameters.setRouteType(json.optInt(ROUTE_TYPE_KEY));
            parameters.setTransportationMode(json.optInt(TRANSPORTATION_MODE_KEY));
            // opt gives null for a missing key, which leaves the count unset.
            parameters.setNumberAlternatives((Integer) json.opt(NUMBER_ALTERNATIVES_KEY));
            parameters.setMaxTransitChanges((Integer) json.opt(MAX_TRANSIT_CHANGES_KEY));
            JSONArray stopoversJsonArray = json.optJSONArray(STOPOVERS_KEY);
            if (stopoversJsonArray != null) {
                double[][] stopFromParams = new double[stopoversJsonArray.length()][];
                for (int i = 0; i < stopoversJsonArray.length(); i++) {
                    JSONArray stopDataJsonArray = stopoversJsonArray.optJSONArray(i);
                    // Each inner array takes its length from the JSON, so the three-number rule is
                    // checked only later, in toJson.
                    double[] stopoverData = new double[stopDataJsonArray.length()];
                    stopFromParams[i] = stopoverData;
                    for (int j = 0; j < stopDataJsonArray.length(); j++) {
                        stopoverData[j] = stopDataJsonArray.optDouble(j);
                    }
                }
                parameters.setStopovers(stopFromParams);
            } else {
                // A missing stopovers array fails this precondition and throws.
                Preconditions.checkArgument(false, "Stopovers are missing.");
            }

            // Stopover data is not read back, so m_stopoversData stays null and toJson would write
            // an empty array for it.
            return parameters;
        }


        @NonNull
        public JSONObject toJson() throws JSONException {
            JSONObject params = new JSONObject();
            params.put(ROUTE_TYPE_KEY, getRouteType());
            params.put(TRANSPORTATION_MODE_KEY, getTransportationMode());
            final Integer numAlternatives = getNumberAlternatives();
            if (numAlternatives != null) {
                params.put(NUMBER_ALTERNATIVES_KEY, numAlternatives);
            }
            final Integer maxTransitChanges = getMaxTransitChanges();
            if (maxTransitChanges != null) {
                params.put(MAX_TRANSIT_CHANGES_KEY, maxTransitChanges);
            }

            JSONArray stopoversParam = new JSONArray();

            // Each stopover must be non-null and exactly three numbers, or a precondition throws.
            for (int i = 0; i < getStopoverCount(); i++) {
                double[] stopover = getStopover(i);
                Preconditions.checkNotNull(stopover);
                final int lonLatAltLength = 3;
                Preconditions.checkState(stopover.length == lonLatAltLength);

                JSONArray stopArray = new JSONArray();
                for (double stopCoordinate : stopover) {
                    stopArray.put(stopCoordinate);
                }

                stopoversParam.put(stopArray);
            }
            params.put(STOPOVERS_KEY, stopoversParam);

            StopoverData[] data = getStopoversData();
            JSONArray jsonArray = new JSONArray();
            if (data != null) {
                for (StopoverData datum : data) {
                    // A null slot is written as JSON null, keeping entries aligned by index with
                    // the stopovers array.
                    jsonArray.put(datum != null ? datum.toJson() : JSONObject.NULL);
                }
            }
            params.put(STOPOVERS_DATA_KEY, jsonArray);
            return params;
        }
    }

}
