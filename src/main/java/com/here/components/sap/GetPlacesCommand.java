package com.here.components.sap;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.HereLog;
import com.here.utils.SimpleObjects;
import com.here.utils.ToStringHelper;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GetPlaces command returns a list of places.
 */
public class GetPlacesCommand extends ServiceCommand {
    public static final String LOG_TAG = "GetPlacesCommand";

    // SUPPRESS CHECKSTYLE:OFF VisibilityModifier
    @NonNull
    public static final String PLACES_KEY = "places";
    @NonNull
    public static final String COMMAND_NAME = "GetPlaces";

    @Nullable
    public GetPlacesCommandParameters m_parameters;

    /**
     * Starts empty, so getResultData() works even when setPlaceData() was never called.
     */
    @NonNull
    public List<PlaceData> m_placeDataList = new LinkedList<>();
    // SUPPRESS CHECKSTYLE:ON VisibilityModifier


    /**
     * Constructor for a command used to request a list of Places.
     *
     * @param parameters The parameters
     */
    public GetPlacesCommand(@Nullable final GetPlacesCommandParameters parameters) {
        super(COMMAND_NAME);
        m_parameters = parameters;
    }

    /**
     * Constructor used to construct a command with a given result code.
     *
     * @param resultCode The result code
     */
    public GetPlacesCommand(@NonNull final ServiceCommandResultCode resultCode) {
        // Result-only commands leave m_parameters null.
        super(COMMAND_NAME, resultCode);
    }

    @Override
    @Nullable
    public JSONObject getRequestParameters() {
        try {
            // A command without parameters sends no request parameters.
            return m_parameters != null ? m_parameters.toJson() : null;
        } catch (JSONException e) {
            // A serialization failure is recorded on the command itself, and callers receive null.
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    @Override
    @Nullable
    public JSONObject getResultData() {
        JSONObject jsonResultData = new JSONObject();

        try {
            JSONArray jsonPlacesList = new JSONArray();
            // If any single place fails to serialize, the whole list is dropped and the command is
            // marked as an error.
            for (final PlaceData place : m_placeDataList) {
                jsonPlacesList.put(place.toJson());
            }
            // An empty list still produces a "places" key holding an empty array.
            jsonResultData.put(PLACES_KEY, jsonPlacesList);
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
        return jsonResultData;
    }

    /**
     * Sets place data for the command.
     *
     * @param placeDataList The list of place data
     */
    public void setPlaceData(@NonNull final List<PlaceData> placeDataList) {
        // The given list is stored by reference, so later changes to it appear in the result data.
        m_placeDataList = placeDataList;
    }

    /**
     * Class for keeping the parameters of the GetPlacesCommand.
     */
    public static class GetPlacesCommandParameters {
        // SUPPRESS CHECKSTYLE:OFF VisibilityModifier
        @NonNull
        public static final String QUERY_KEY = "query";
        @NonNull
        public static final String POSITION_KEY = "position";
        @NonNull
        public static final String SEARCH_MODE_KEY = "mode";
        @NonNull
        public static final String PLACE_SOURCE = "source";

        @Nullable
        public Location m_location;

        @Nullable
        public String m_query;
        
        @Nullable
        public PlacesSearchMode m_mode;

        @Nullable
        public String m_source;
        // SUPPRESS CHECKSTYLE:ON VisibilityModifier

        /**
         * Gets the location.
         *
         * @return The location
         */
        @Nullable
        public Location getLocation() {
            return m_location;
        }

        /**
         * Gets the query.
         *
         * @return The query
         */
        @Nullable
        public String getQuery() {
            return m_query;
        }
        
        /**
         * Gets the search mode.
         *
         * @return The search mode
         */
        @Nullable
        public PlacesSearchMode getMode() {
            return m_mode;
        }

        /**
         * Gets the source of the request navigation or place search.
         *
         * @return The source
         */
        @Nullable
        public String getSource() {
            return m_source;
        }

        /**
         * Sets the location.
         *
         * @param location The location
         */
        public void setLocation(@NonNull final Location location) {
            m_location = location;
        }

        /**
         * Sets the query.
         *
         * @param query The query
         */
        public void setQuery(@NonNull final String query) {
            m_query = query;
        }
        
        /**
         * Sets the search mode.
         *
         * @param mode The search mode
         */
        public void setSearchMode(@NonNull final PlacesSearchMode mode) {
            m_mode = mode;
        }

        /**
         * Sets the source.
         *
         * @param source One of the navigation or place search options from command parameters
         */
        public void setSource(@NonNull final String source) {
            m_source = source;
        }

        /**
         * Builds from JSON object instance of the parameters.
         * Returns null if JSON object fails to be correctly read or the mandatory fields
         * of location or query are missing
         *
         * @param jsonParams The JSON object from which the parameters are deserialized
         * @return The GetPlacesCommandParameters instance
         */
        @Nullable
        public static GetPlacesCommandParameters fromJson(@NonNull final JSONObject jsonParams) {
            final GetPlacesCommandParameters parameters = new GetPlacesCommandParameters();

            // The SearchModeKey is not mandatory.
            // Default to UNKNOWN for value to be passed onto search command.
            if (jsonParams.has(SEARCH_MODE_KEY)) {
                try {
                    parameters.setSearchMode(
                            PlacesSearchMode.fromValue(jsonParams.getInt(SEARCH_MODE_KEY)));
                } catch (JSONException exception) {
                    HereLog.e(LOG_TAG, "failed to parse json " + exception.toString());
                    // A mode that is present but not readable as an int rejects the request rather
                    // than falling back to UNKNOWN.
                    return null;
                }
            } else {
                parameters.setSearchMode(PlacesSearchMode.UNKNOWN);
            }

            // The QueryKey is not mandatory only with following reverse geo-code and
            // PT station search mode.
            String query = jsonParams.optString(QUERY_KEY, null);
            // A missing key yields null here. The query may be absent only for reverse geocoding
            // and PT station search.
            if (parameters.getMode() != PlacesSearchMode.REVERSE_GEOCODING &&
                parameters.getMode() != PlacesSearchMode.PT_STATION_SEARCH && query == null) {
                return null;
            }

            if (query != null) {
                parameters.setQuery(query);
            }

            try {
                // The position is required as an array of at least three values: latitude,
                // longitude and altitude, in that order. A missing array, or an element that can't
                // be read as a double, rejects the whole request.
                JSONArray jsonLocation = jsonParams.getJSONArray(POSITION_KEY);
                double latitude = jsonLocation.getDouble(0);
                double longitude = jsonLocation.getDouble(1);
                double altitude = jsonLocation.getDouble(2);
                final Location location = new Location("");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setAltitude(altitude);
                parameters.setLocation(location);
            } catch (JSONException exception) {
                HereLog.e(LOG_TAG, "failed to parse json " + exception.toString());
                return null;
            }

            // The source is optional. A missing key leaves it null.
            parameters.setSource(jsonParams.optString(PLACE_SOURCE, null));

            return parameters;
        }

        /**
         * Generates JSON object instance from parameters.
         *
         * @return - The generated JSON object instance
         * @throws JSONException - throws JSONException if an error parsing occurs.
         */
        @NonNull
        public JSONObject toJson() throws JSONException {
            final JSONObject params = new JSONObject();
            // Using putOpt here if the value is null to set it in a way where
            // there will not be any errors thrown.
            params.putOpt(QUERY_KEY, getQuery());

            Location location = getLocation();
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                double altitude = location.getAltitude();
                JSONArray jsonLocation = new JSONArray();
                jsonLocation.put(latitude);
                jsonLocation.put(longitude);
                jsonLocation.put(altitude);
                // The element order matches the indices read in fromJson().
                params.putOpt(POSITION_KEY, jsonLocation);
            }

            PlacesSearchMode mode = getMode();
            // UNKNOWN is left out of the JSON. Since fromJson() maps a missing mode back to
            // UNKNOWN, a round trip keeps the value.
            if (mode != null && mode != PlacesSearchMode.UNKNOWN) {
                params.put(SEARCH_MODE_KEY, getMode().getValue());
            }

            String source = getSource();
            if (source != null) {
                // The source key is written only when a source was set.
                params.putOpt(PLACE_SOURCE, getSource());
            }

            return params;
        }

        @Override
        @NonNull
        @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
        public String toString() {
            // A null query or location is shown as placeholder text rather than null.
            ToStringHelper helper = SimpleObjects.toStringHelper(this);
            return helper
                    .add("query", m_query == null ? "empty query" : m_query)
                    .add("position", m_location == null ? "empty location" : m_location
                            .toString())
                    .add("mode", m_mode == null ? null : m_mode.name())
                    .add("source", m_source)
                    .toString();
        }
    }

}
