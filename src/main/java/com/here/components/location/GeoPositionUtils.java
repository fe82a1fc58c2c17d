package com.here.components.location;

import com.here.android.mpa.common.GeoPosition;

/**
 * The GeoPositionUtils class provides some static helper methods for {@link GeoPosition GeoPositition}s.
 */
public class GeoPositionUtils {

    /**
     * Returns true if positionValid is a valid position object.
     * A position is invalid if it is null, isValid returns false or the coordinate is invalid.
     *
     * @param positionValid The position object to check.
     * @return True if positionValid is a valid position object, false otherwise.
     */
    public static boolean isPositionValid(GeoPosition positionValid) {
        // The coordinate is checked for null before its isValid() is called.
        if(positionValid == null || positionValid.getCoordinate() == null
                || !positionValid.isValid() || !positionValid.getCoordinate().isValid()){
            return false;
        }
        return true;
    }

    /**
     * Returns the maximum accuracy in meter for a specific {@link GeoPosition GeoPositition}.
     * Accuracy values equal to 1.0737418E09F are treated as unknown.
     *
     * @return The maximum accuracy in meter, or 0 if both accuracies are unknown.
     */
    public static float getAccuracy(GeoPosition position){
        // The sentinel is matched by exact float equality. Examples: accuracies 5 and 12 give 12;
        // sentinel and 8 give 8; sentinel for both gives 0.
        if(position.getLatitudeAccuracy() == 1.0737418E09F && position.getLongitudeAccuracy() == 1.0737418E09F){
            return 0;
        }
        if(position.getLatitudeAccuracy() == 1.0737418E09F){
            return position.getLongitudeAccuracy();
        }
        if(position.getLongitudeAccuracy() == 1.0737418E09F){
            return position.getLatitudeAccuracy();
        }
        return Math.max(position.getLatitudeAccuracy(), position.getLongitudeAccuracy());
    }
}
