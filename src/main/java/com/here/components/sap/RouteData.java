/*
 * Converts route summary data between a FormattedRouteData and a flat JSON object, in both
 * directions, using the key constants below. fromJson reads each key with the opt getters, so
 * missing or mistyped keys fall back to defaults, then wraps the filled FormattedRouteData. toJson
 * walks the wrapped object's getters and writes the same keys, skipping empty texts and null
 * objects. Geometry and transit data are written but never read back.
 */
package com.here.components.sap;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.routing.FormattedRouteData;
import com.here.components.routing.TransitRouteData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper for the FormattedRouteData class, for use by the sap service.
 */
public class RouteData
{
    public static final String LOG_TAG = RouteData.class.getSimpleName();
    public static final String DELAY_KEY = "delay";
    public static final String DISTANCE_KEY = "distanceValue";
    public static final String DISTANCE_TEXT_KEY = "distance";
    public static final String DESTINATION_TEXT_KEY = "destinationText";
    public static final String DESTINATION_POSITION_KEY = "destinationPosition";
    public static final String ETA_KEY = "eta";
    public static final String ETA_TIMESTAMP_KEY = "etaTimestamp";
    public static final String UNFORMATTED_ETA_KEY = "unformattedEta";
    public static final String DURATION_TEXT_KEY = "durationText";
    public static final String DURATION_KEY = "duration";
    public static final String MODE_KEY = "mode";
    /**
     * Written only when toJson is called with includeGeometry true and the route has at least one
     * point.
     */
    public static final String GEOMETRY_KEY = "geometry";
    public static final String HASHCODE_KEY = "hashcode";
    /**
     * Only toJson uses this key; fromJson ignores any transit data in its input.
     */
    public static final String TRANSIT_DATA_KEY = "transitData";

    /**
     * Shared, not copied: the constructor stores the caller's reference and the getter returns it,
     * so changes made by any holder show up in later toJson output.
     */
    @NonNull
    public FormattedRouteData m_formattedRouteData;

    /**
     * Parse json data into a RouteData object.
     *
     * @param json the json representation of the RouteData object
     * @return a RouteData object
     */
    @NonNull
    public static RouteData fromJson(@NonNull JSONObject json)
    {
        FormattedRouteData routeData = new FormattedRouteData();
        // A missing mode key gives -1, and the mode stays unset whenever fromValue yields null for
        // the stored number.
        NavigationTransportationMode mode = NavigationTransportationMode.fromValue(
                json.optInt(MODE_KEY, -1));
        if (mode != null) {
            routeData.setMode(mode);
        }
        String durationText = json.optString(DURATION_TEXT_KEY);
        // optString returns an empty string for a missing key, so this check keeps the
        // FormattedRouteData default instead of storing empty text.
        if (!TextUtils.isEmpty(durationText)) {
            routeData.setDurationText(durationText);
        }
        // optLong gives 0 for a missing or non-numeric key, so duration, ETA timestamp, distance
        // and delay are always set, to 0 when absent.
        routeData.setDuration(json.optLong(DURATION_KEY));
        String eta = json.optString(ETA_KEY);
        if (!TextUtils.isEmpty(eta)) {
            routeData.setETA(eta);
        }
        routeData.setEtaTimestamp(json.optLong(ETA_TIMESTAMP_KEY));
        String unformattedEta = json.optString(UNFORMATTED_ETA_KEY);
        if (!TextUtils.isEmpty(unformattedEta)) {
            routeData.setUnformattedEta(unformattedEta);
        }
        String destinationText = json.optString(DESTINATION_TEXT_KEY);
        if (!TextUtils.isEmpty(destinationText)) {
            routeData.setDestinationText(destinationText);
        }
        // The array holds latitude, longitude and altitude in the order toJson writes them; if the
        // converter yields null, the destination stays unset.
        GeoCoordinate geoCoordinate = JsonGeoCoordinateConverter
                .fromJson(json.optJSONArray(DESTINATION_POSITION_KEY));
        if (geoCoordinate != null) {
            // Only the three coordinates are copied; the other Location fields keep their
            // defaults.
            Location location = new Location("");
            location.setLatitude(geoCoordinate.getLatitude());
            location.setLongitude(geoCoordinate.getLongitude());
            location.setAltitude(geoCoordinate.getAltitude());
            routeData.setDestinationPosition(location);
        }
        String distanceText = json.optString(DISTANCE_TEXT_KEY);
        if (!TextUtils.isEmpty(distanceText)) {
            routeData.setDistanceText(distanceText);
        }
        routeData.setDistance(json.optLong(DISTANCE_KEY));
        // Read as an int although toJson writes it as a long; any value toJson produced fits,
        // since it came from an int.
        routeData.setHashcode(json.optInt(HASHCODE_KEY));
        routeData.setTrafficDelay(json.optLong(DELAY_KEY));
        return new RouteData(routeData);
    }

    /**
     * Initialize the RouteData object with a FormattedRouteData object
     *
     * @param formattedRoute a FormattedRoute object
     */
    public RouteData(@NonNull FormattedRouteData formattedRoute)
    {
        m_formattedRouteData = formattedRoute;
    }

    /**
     * Get FormattedRouteData wrapped by this class.
     *
     * @return wrapped FormattedRouteData
     */
    @NonNull
    public FormattedRouteData getFormattedRouteData()
    {
        return m_formattedRouteData;
    }

    /**
     * @return the hashcode of the route
     */
    public int getHashcode()
    {
        return m_formattedRouteData.getHashcode();
    }

    /**
     * @return json representation of the RouteData object without route geometry
     */
    @NonNull
    public JSONObject toJson()
            throws JSONException
    {
        // Leaving out geometry keeps the output size independent of the number of route points.
        return toJson(false);
    }

    /**
     * Create JSON object representing the RouteData.
     *
     * @param includeGeometry whether to include geometry in the output object.
     * @return json representation of the RouteData object with or without route geometry
     */
    @NonNull
    public JSONObject toJson(boolean includeGeometry)
            throws JSONException
    {
        JSONObject json = new JSONObject();
        NavigationTransportationMode transportationMode = m_formattedRouteData.getMode();
        if (transportationMode != null) {
            // Written as the numeric value that fromJson later passes to fromValue.
            json.put(MODE_KEY, transportationMode.value());
        }
        String durationText = m_formattedRouteData.getDurationText();
        if (!TextUtils.isEmpty(durationText)) {
            json.put(DURATION_TEXT_KEY, durationText);
        }
        json.put(DURATION_KEY, m_formattedRouteData.getDuration());
        String eta = m_formattedRouteData.getETA();
        if (!TextUtils.isEmpty(eta)) {
            json.put(ETA_KEY, eta);
        }
        json.put(ETA_TIMESTAMP_KEY, m_formattedRouteData.getEtaTimestamp());
        String unformattedEta = m_formattedRouteData.getUnformattedEta();
        if (!TextUtils.isEmpty(unformattedEta)) {
            json.put(UNFORMATTED_ETA_KEY, unformattedEta);
        }
        String destinationText = m_formattedRouteData.getDestinationText();
        if (!TextUtils.isEmpty(destinationText)) {
            json.put(DESTINATION_TEXT_KEY, destinationText);
        }
        Location destinationPosition = m_formattedRouteData.getDestinationPosition();
        // Stored as a three-element array rather than an object so fromJson can rebuild it through
        // the geo coordinate converter.
        if (destinationPosition != null) {
            JSONArray destinationPositionArray = new JSONArray();
            destinationPositionArray.put(destinationPosition.getLatitude());
            destinationPositionArray.put(destinationPosition.getLongitude());
            destinationPositionArray.put(destinationPosition.getAltitude());
            json.put(DESTINATION_POSITION_KEY, destinationPositionArray);
        }
        String distanceText = m_formattedRouteData.getDistanceText();
        if (!TextUtils.isEmpty(distanceText)) {
            json.put(DISTANCE_TEXT_KEY, distanceText);
        }
        // Delay and distance are always written, even when zero, unlike the text fields above.
        json.put(DELAY_KEY, m_formattedRouteData.getTrafficDelay());
        json.put(DISTANCE_KEY, m_formattedRouteData.getDistance());
        if (includeGeometry) {
            List<GeoCoordinate> routeGeometry = m_formattedRouteData.getRouteGeometry();
            // A null or empty point list writes no geometry key at all, rather than an empty
            // array.
            if (routeGeometry != null && !routeGeometry.isEmpty()) {
                JSONArray routeGeometryArray = new JSONArray();
                for (GeoCoordinate geoCoordinate : routeGeometry) {
                    // Points go through the rounding converter, so the written coordinates can be
                    // less precise than the route's own.
                    routeGeometryArray.put(JsonGeoCoordinateConverter.toJsonRounded(geoCoordinate));
                }
                json.put(GEOMETRY_KEY, routeGeometryArray);
            }
        }
        // The cast makes the JSON hold a long; converting an int to long keeps every value
        // unchanged.
        json.put(HASHCODE_KEY, (long) m_formattedRouteData.getHashcode());
        TransitRouteData transitRouteData = m_formattedRouteData.getTransitRouteData();
        if (transitRouteData != null) {
            // Nested as the transit data's own JSON object; a null transit part leaves the key
            // out.
            json.put(TRANSIT_DATA_KEY, transitRouteData.toJson());
        }
        return json;
    }
}
