package com.here.components.routing;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents json content of original transit route.
 *
 * @see TransitRoute#m_json
 */
public class TransitRouteData {
    /**
     * JSON keys used by toJson.
     */
    public static final String SEGMENTS_KEY    = "segments";
    public static final String DESTINATION_KEY = "destination";

    public @Nullable
    String                   m_destination;
    public @Nullable
    List<TransitRouteSegment> m_segments;

    /**
     * @return Destination or null if it's not set yet.
     */
    public @Nullable
    String getDestination() {
        return m_destination;
    }

    /**
     * @return Parts of transit route or null if it's not set yet.
     */
    public @Nullable
    List<TransitRouteSegment> getSegments() {
        return m_segments;
    }

    public void setDestination(@NonNull String destination) {
        m_destination = destination;
    }

    public void setSegments(@NonNull List<TransitRouteSegment> segments) {
        m_segments = segments;
    }

    /**
     * Serializes this instance to JSON.
     *
     * @return An instance of {@link JSONObject} JSON object representing this instance of
     * <code>TransitRouteData</code> class.
     * @throws JSONException if a segment cannot be serialized
     */
    @NonNull
    public JSONObject toJson() throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        final String destination = getDestination();
        // The destination key is omitted when the destination is null or empty.
        if (!TextUtils.isEmpty(destination)) {
            jsonObject.put(DESTINATION_KEY, destination);
        }

        final List<TransitRouteSegment> segments = getSegments();
        final JSONArray jsonSegments = new JSONArray();
        // The segments key is written only when the list is non-null. Null entries are skipped, so
        // the array can be empty.
        if (segments != null) {
            for (final TransitRouteSegment singleSegment : segments) {
                if (singleSegment != null) {
                    jsonSegments.put(singleSegment.toJson());
                }
            }
            jsonObject.put(SEGMENTS_KEY, jsonSegments);
        }


        return jsonObject;
    }
}
