/*
 * Holds the data for one maneuver shown on the watch and serializes it with toJson into the JSON
 * keys defined below. Fields are filled through setters, and toJson reads them back through the
 * getters. It always writes the id, distance value and type codes, and leaves out null text, icon
 * and coordinate values. Coordinates become three-element arrays built by format.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManeuverData {

    @NonNull
    public final static String END_COORDINATES = "endCoordinates";

    @NonNull
    public final static String ICON_DATA_KEY = "iconData";

    @NonNull
    public final static String ICON_ID_KEY = "icon";

    @NonNull
    public final static String ID_KEY = "id";

    @NonNull
    public final static String NEXT_MANEUVER_DISTANCE_KEY = "nextManeuverDistanceValue";

    @NonNull
    public final static String NEXT_MANEUVER_DISTANCE_TEXT_KEY = "nextManeuverDistance";

    @NonNull
    public final static String NEXT_ROAD_NAME_KEY = "nextRoadName";

    @NonNull
    public final static String PRIMARY_KEY = "primaryText";

    @NonNull
    public final static String START_COORDINATES = "startCoordinates";

    @NonNull
    public final static String TYPE_KEY = "type";

    @Nullable
    public GeoCoordinate m_endCoordinates;

    @Nullable
    public String m_iconData;

    @Nullable
    public String m_iconId;

    /**
     * ManeuverOperation compares this id between successive commands to decide whether an empty
     * update belongs to the same maneuver.
     */
    public int m_id;

    /**
     * When this is zero, and a NORMAL maneuver also has an empty distance text and road name,
     * ManeuverOperation treats the update as empty.
     */
    public int m_nextManeuverDistance;

    @Nullable
    public String m_nextManeuverDistanceText;

    @Nullable
    public String m_nextRoadName;

    public String m_primaryText;

    @Nullable
    public GeoCoordinate m_startCoordinates;

    /**
     * Starts as UNKNOWN so toJson always has a type code to write, 0 when never set.
     */
    @NonNull
    public ManeuverType m_maneuverType = ManeuverType.UNKNOWN;

    /**
     * Transform GeoCoordinate to json and array of 3 items: latitude longitude altitude
     */
    @Nullable
    private JSONArray format(@Nullable GeoCoordinate coordinate) {
        // A null coordinate yields null, and putOpt in toJson then leaves the corresponding key
        // out.
        if (coordinate == null) {
            return null;
        }

        JSONArray array = new JSONArray();
        // JSONArray.put(double) rejects NaN and infinite values, so any such component drops the
        // whole array and toJson omits the key rather than sending a partial coordinate.
        try {
            array.put(coordinate.getLatitude());
            array.put(coordinate.getLongitude());
            array.put(coordinate.getAltitude());
        } catch (JSONException e) {
            return null;
        }
        return array;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Nullable
    public GeoCoordinate getEndCoordinates() {
        return m_endCoordinates;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Nullable
    public String getIconData() {
        return m_iconData;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Nullable
    public String getIconId() {
        return m_iconId;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public int getId() {
        return m_id;
    }

    public int getNextManeuverDistance() {
        return m_nextManeuverDistance;
    }

    @Nullable
    @SuppressWarnings({"unused", "WeakerAccess"})
    public String getNextManeuverDistanceText() {
        return m_nextManeuverDistanceText;
    }

    @Nullable
    public String getNextRoadName() {
        return m_nextRoadName;
    }

    @Nullable
    @SuppressWarnings({"unused", "WeakerAccess"})
    public String getPrimaryText() {
        return m_primaryText;
    }

    @Nullable
    @SuppressWarnings({"unused", "WeakerAccess"})
    public GeoCoordinate getStartCoordinates() {
        return m_startCoordinates;
    }

    @NonNull
    public ManeuverType getType() {
        return m_maneuverType;
    }

    public void setEndCoordinates(@Nullable GeoCoordinate endCoordinates) {
        m_endCoordinates = endCoordinates;
    }

    public void setIconData(@NonNull String imageData) {
        m_iconData = imageData;
    }

    public void setIconId(@NonNull String iconId) {
        m_iconId = iconId;
    }

    public void setId(int id) {
        m_id = id;
    }

    public void setNextManeuverDistance(int distance) {
        m_nextManeuverDistance = distance;
    }

    public void setNextManeuverDistanceText(@NonNull String maneuverDistance) {
        m_nextManeuverDistanceText = maneuverDistance;
    }

    public void setNextRoadName(@NonNull String roadName) {
        m_nextRoadName = roadName;
    }

    public void setPrimaryText(@NonNull String primaryText) {
        m_primaryText = primaryText;
    }

    public void setStartCoordinates(@Nullable GeoCoordinate startCoordinates) {
        m_startCoordinates = startCoordinates;
    }

    public void setType(@NonNull ManeuverType maneuverType) {
        m_maneuverType = maneuverType;
    }

    @NonNull
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The id is written even when it was never set, as 0.
        json.put(ID_KEY, getId());
        // Plain put with a null icon id removes the key instead of failing, so an unset icon is
        // simply absent.
        json.put(ICON_ID_KEY, getIconId());
        json.putOpt(NEXT_ROAD_NAME_KEY, getNextRoadName());
        json.putOpt(NEXT_MANEUVER_DISTANCE_TEXT_KEY, getNextManeuverDistanceText());
        // The int is boxed before putOpt, so the distance is always present, even at 0.
        json.putOpt(NEXT_MANEUVER_DISTANCE_KEY, getNextManeuverDistance());
        json.putOpt(PRIMARY_KEY, getPrimaryText());
        json.putOpt(ICON_DATA_KEY, getIconData());
        json.putOpt(START_COORDINATES, format(getStartCoordinates()));
        json.putOpt(END_COORDINATES, format(getEndCoordinates()));
        // The type goes out as its integer code, for example NORMAL as 1.
        json.putOpt(TYPE_KEY, getType().getValue());
        return json;
    }
}
