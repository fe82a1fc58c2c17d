/*
 * Turns a graph string of space-separated "lat,lon" pairs into GeoCoordinates, keeping their order
 * and skipping any pair that is too short or not numeric.
 */
package com.here.components.utils;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.ArrayList;
import java.util.List;

public class SmartMobilityResponseGraphUtils {
    public final static String TAG = "SmartMobilityResponseGraphUtils";
    public final static String GRAPH_COORDINATE_DELIMITER = " ";
    public final static String GRAPH_COORDINATE_PAIR_DELIMITER = ",";

    /**
     * @param graph string
     * @return parsed graph, list of GeoCoordinates
     */
    public static List<GeoCoordinate> parseGraph(@NonNull final String graph) {
        List<GeoCoordinate> coords = new ArrayList<>();
        // Example: "52.5,13.4 x,1 52.6" splits into three tokens; only the first yields a
        // coordinate, since "x" fails to parse and "52.6" has one part.
        String[] raw = graph.split(GRAPH_COORDINATE_DELIMITER);
        for (String coord : raw) {
            String[] parts = coord.split(GRAPH_COORDINATE_PAIR_DELIMITER);
            // Parts beyond the second are ignored, so "1,2,3" becomes (1, 2).
            if (parts.length < 2) {
                continue;
            }

            try {
                double lat = Double.parseDouble(parts[0]);
                double lon = Double.parseDouble(parts[1]);
                coords.add(new GeoCoordinate(lat, lon));
            } catch (NumberFormatException e) {
                // broken coordinate in geometry, skip it
            }
        }
        // An empty or fully broken graph returns an empty list, never null.
        return coords;
    }
}
