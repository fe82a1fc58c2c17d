package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Retrieves a list of routes that match the given GetRoutesCommandParameters
 *
 */

public class GetRoutesCommand extends ServiceCommand {

    @NonNull
    public static final String LOG_TAG = "GetRoutesCommand";

    @NonNull
    public static final String COMMAND_NAME = "GetRoutes";

    @NonNull
    public static final String ROUTES_KEY = "routes";

    @NonNull
    public static final String IS_ONLINE_KEY = "isOnline";

    @Nullable
    public GetRoutesCommandParameters m_parameters;

    /**
     * A list of routes retrieved from the routing engine
     */
    @Nullable
    public List<RouteData> m_routeDataList;

    /**
     * A route geometry mode
     */
    @Nullable
    public RouteGeometryMode m_routeGeometryMode;

    /**
     * Online/offline flag of the result.
     */
    public boolean m_isOnline;

    /**
     * Builds a command carrying only a result code, with no parameters or routes.
     */
    public GetRoutesCommand(@NonNull final ServiceCommandResultCode resultCode) {
        super(COMMAND_NAME, resultCode);
    }

    /**
     * Initializes a new instance of the class
     *
     * @param parameters the GetRoutesCommandParameters that define the route request
     */

    public GetRoutesCommand(@Nullable final GetRoutesCommandParameters parameters) {
        super(COMMAND_NAME);
        m_parameters = parameters;
    }

    /**
     * class to define and validate the input parameters of the GetRoutesCommand
     */
    public static class GetRoutesCommandParameters {

        @NonNull
        public static final String TRANSPORTATION_MODES_KEY = "modes";

        @NonNull
        public static final String START_KEY = "start";

        @NonNull
        public static final String DESTINATION_KEY = "destination";

        @NonNull
        public static final String GEOMETRY_MODE_KEY = "geometryMode";

        // Transportation modes used to get routes.
        @Nullable
        public List<NavigationTransportationMode> m_transportationModes;
        // Starting location data for a route
        @Nullable
        public PlaceData m_startPlaceLookupData;
        // Destination location data for a route
        @Nullable
        public PlaceData m_destinationPlaceLookupData;
        @Nullable
        public RouteGeometryMode m_routeGeometryMode;

        /**
         * initializes a new instance of the class
         */
        public GetRoutesCommandParameters() {}

        @Nullable
        public static GetRoutesCommandParameters fromJson(@NonNull final JSONObject jsonObject) {
            GetRoutesCommandParameters routesCommandParameters = new GetRoutesCommandParameters();

            // Null modes, UNKNOWN and duplicates are dropped, keeping first-seen order: [a, a,
            // UNKNOWN, b] becomes [a, b]. Non-numeric entries read as 0 through optInt.
            JSONArray jsonArray = jsonObject.optJSONArray(TRANSPORTATION_MODES_KEY);
            List<NavigationTransportationMode> navigationTransportationModes = new LinkedList<>();
            // A missing or empty array leaves modes null, while an array of only invalid entries
            // sets an empty list.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    NavigationTransportationMode navigationTransportationMode =
                            NavigationTransportationMode.fromValue(
                                    jsonArray.optInt(i));
                    if (navigationTransportationMode != null &&
                            !NavigationTransportationMode.UNKNOWN.equals(
                                    navigationTransportationMode) &&
                            !navigationTransportationModes.contains(navigationTransportationMode)) {
                        // ignore invalid modes
                        navigationTransportationModes.add(navigationTransportationMode);
                    }
                }
                routesCommandParameters.setTransportationModes(navigationTransportationModes);
            }

            // Falls back to UNKNOWN.getValue() when no value is specified.
            int geometryModeInt = jsonObject.optInt(GEOMETRY_MODE_KEY,
                    RouteGeometryMode.UNKNOWN.getValue());
            // The setter accepts null, so whatever fromValue returns is stored as is.
            routesCommandParameters.setRouteGeometryMode(RouteGeometryMode.fromValue(geometryModeInt));

            JSONObject startJson = jsonObject.optJSONObject(START_KEY);
            JSONObject destinationJson = jsonObject.optJSONObject(DESTINATION_KEY);

            // Start and destination are both required; without either, the modes and geometry
            // parsed above are discarded and null is returned.
            if (startJson != null && destinationJson != null) {
                try {
                    routesCommandParameters.setStart(PlaceData.fromJson(startJson));
                    routesCommandParameters.setDestination(PlaceData.fromJson(destinationJson));
                    return routesCommandParameters;
                } catch (JSONException e) {
                    return null;
                }
            }
            return null;
        }

        @Nullable
        public PlaceData getDestination() {
            return m_destinationPlaceLookupData;
        }

        @Nullable
        public RouteGeometryMode getRouteGeometryMode() {
            return m_routeGeometryMode;
        }

        @Nullable
        public PlaceData getStart() {
            return m_startPlaceLookupData;
        }

        /**
         * A list of various modes of navigation the are used for route calculation
         *
         */
        @Nullable
        public List<NavigationTransportationMode> getTransportationModes() {
            return m_transportationModes;
        }

        public void setDestination(@NonNull final PlaceData destinationPlaceData) {
            m_destinationPlaceLookupData = destinationPlaceData;
        }

        public void setRouteGeometryMode(@Nullable final RouteGeometryMode mode) {
            m_routeGeometryMode = mode;
        }

        public void setStart(@NonNull final PlaceData startPlaceData) {
            m_startPlaceLookupData = startPlaceData;
        }

        /**
         * sets the transportation modes used to get the routes
         *
         * @param modes the list of NavigationTransportationModes for returned routes
         */
        public void setTransportationModes(
                @NonNull final List<NavigationTransportationMode> modes) {
            m_transportationModes = modes;
        }

        /**
         * Serializes object to JSON format
         * @return the JSON representation object
         * @throws JSONException when failed to serialize
         */
        @NonNull
        public JSONObject toJson() throws JSONException {
            // Null fields are omitted. An empty mode list is also omitted and reads back as null,
            // and UNKNOWN geometry is omitted and reads back as UNKNOWN.
            final JSONObject jsonObject = new JSONObject();

            if (m_startPlaceLookupData != null) {
                jsonObject.put(START_KEY, m_startPlaceLookupData.toJson());
            }
            if (m_destinationPlaceLookupData != null) {
                jsonObject.put(DESTINATION_KEY, m_destinationPlaceLookupData.toJson());
            }
            if (m_transportationModes != null && !m_transportationModes.isEmpty()) {
                JSONArray modes = new JSONArray();
                for (final NavigationTransportationMode mode : m_transportationModes) {
                    modes.put(mode.value());
                }
                jsonObject.put(TRANSPORTATION_MODES_KEY, modes);
            }
            if (m_routeGeometryMode != null &&
                    !RouteGeometryMode.UNKNOWN.equals(m_routeGeometryMode)) {
                jsonObject.put(GEOMETRY_MODE_KEY, m_routeGeometryMode.getValue());
            }
            return jsonObject;
        }
    }

    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        try {
            // Null parameters give null. A serialization failure marks the command as ERROR.
            return m_parameters != null ? m_parameters.toJson() : null;
        } catch (final JSONException error) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    @Override
    @Nullable
    public JSONObject getResultData() {
        // The list is read once into a local, so the loop works on the list that was present at
        // entry.
        final List<RouteData> routeDataList = m_routeDataList;

        final JSONObject jsonObject = new JSONObject();
        try {
            // isOnline is always written, even with no routes. The routes key is absent when the
            // list is null and [] when it is empty.
            jsonObject.put(IS_ONLINE_KEY, m_isOnline);

            if (routeDataList != null) {
                final JSONArray routesJson = new JSONArray();
                // Geometry is serialized only for INCLUDED; a null or any other mode leaves it out
                // of every route.
                final boolean includeGeometry =
                        RouteGeometryMode.INCLUDED.equals(m_routeGeometryMode);
                for (final RouteData routeData : routeDataList) {
                    final JSONObject routeJson = routeData.toJson(includeGeometry);
                    routesJson.put(routeJson);
                }
                jsonObject.put(ROUTES_KEY, routesJson);
            }
            return jsonObject;
        } catch (final JSONException error) {
            // Any failure discards the partly built object, returns null and sets ERROR.
            setResultCode(ServiceCommandResultCode.ERROR);
        }
        return null;
    }

    /**
     * Sets the online/offline value
     *
     * @param isOnline online/offline flag
     */
    public void setIsOnline(final boolean isOnline) {
        m_isOnline = isOnline;
    }

    /**
     * Sets the route geometry mode
     *
     * @param mode route geometry mode
     */
    public void setRouteGeometryMode(@Nullable final RouteGeometryMode mode) {
        m_routeGeometryMode = mode;
    }

    /**
     * Sets the routes returned by the command
     *
     * @param routesData list of the routes
     */
    public void setRoutesData(@NonNull final List<RouteData> routesData) {
        m_routeDataList = routesData;
    }

}
