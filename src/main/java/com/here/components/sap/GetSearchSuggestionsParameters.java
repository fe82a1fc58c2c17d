/*
 * Holds the query text, maximum suggestion count and center coordinate of a suggestion request,
 * and converts them to and from JSON under the query, size and position keys. fromJson rejects
 * input without a non-empty query and a valid position, while toJson writes the same keys it
 * reads.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class GetSearchSuggestionsParameters {

    public static final @NonNull String QUERY_KEY = "query";
    public static final @NonNull String POSITION_KEY = "position";
    public static final @NonNull String SIZE_KEY = "size";
    /**
     * Used by fromJson when "size" is absent or cannot be read as an int.
     */
    public static final int DEFAULT_SIZE = 10;

    /**
     * Search string as given by the user
     */
    public final @NonNull String m_query;
    /**
     * max number of suggestions
     */
    public final int m_size;
    /**
     * Center of the suggestion search, read from and written as a JSON array by
     * JsonGeoCoordinateConverter.
     */
    public final GeoCoordinate m_position;

    public GetSearchSuggestionsParameters(final @NonNull String searchTerm,
                                          final int numberOfResults,
                                          final @NonNull GeoCoordinate position) {
        m_query = searchTerm;
        m_size = numberOfResults;
        m_position = position;
    }

    public static @Nullable GetSearchSuggestionsParameters fromJson(final @NonNull JSONObject json) {
        // A missing query yields an empty string and so null. Size is not range-checked, so 0 or
        // negative values pass through; example: a valid query and position with no "size" gives
        // size 10.
        String query = json.optString(QUERY_KEY);
        int size = json.optInt(SIZE_KEY, DEFAULT_SIZE);
        GeoCoordinate position = JsonGeoCoordinateConverter.fromJson(json.optJSONArray(POSITION_KEY));

        if (!TextUtils.isEmpty(query) && position != null && position.isValid()) {
            GetSearchSuggestionsParameters result =
                    new GetSearchSuggestionsParameters(query, size, position);
            return result;
        } else {
            return null;
        }
    }

    public @NonNull GeoCoordinate getPosition() {
        return m_position;
    }

    public @NonNull String getQuery() {
        return m_query;
    }

    public int getSize() {
        return m_size;
    }

    /**
     * Writes the same three keys fromJson reads, so its output parses back to equal values.
     */
    public @NonNull JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();

        obj.put(QUERY_KEY, m_query);
        obj.put(SIZE_KEY, m_size);
        obj.put(POSITION_KEY, JsonGeoCoordinateConverter.toJson(m_position));

        return obj;
    }
}
