/*
 * Maps a RelevanceDistance value to a whole number of meters for display, using the upper bound of
 * each distance band.
 */
package com.here.automotive.dtisdk.util;

import com.here.automotive.dtisdk.model.its.RelevanceDistance;

public class ConvertionUtilities {
    public static Integer relevanceDistanceToDisplayMeters(RelevanceDistance relevanceDistance) {
        // A null input returns null rather than throwing, so callers must handle a null Integer.
        if (relevanceDistance == null) {
            return null;
        }
        switch (relevanceDistance) {
            case RelevanceDistance_lessThan50m:
                return 50;
            case RelevanceDistance_lessThan100m:
                return 100;
            case RelevanceDistance_lessThan200m:
                return 200;
            case RelevanceDistance_lessThan500m:
                return 500;
            case RelevanceDistance_lessThan1000m:
                return 1000;
            case RelevanceDistance_lessThan5km:
                return 5000;
            case RelevanceDistance_lessThan10km:
                return 10_000;
            // The under-10 km and over-10 km values both return 10000, so the two cannot be told
            // apart from the result.
            case RelevanceDistance_over10km:
                return 10_000; //technically should be infinity.
            // Any other constant throws IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Don't know how to convert RelevanceDistance " + relevanceDistance);
        }
    }
}
