/*
 * Reads the "mapcode" reference from a place's location. A null place or a null location gives the
 * string that Strings.nullToEmpty returns for null, and hasMapCode reports whether the result is
 * non-empty.
 */
package com.here.placedetails.utils;

import android.text.TextUtils;

import com.here.android.mpa.search.Location;
import com.here.components.data.PlaceIfc;
import com.here.components.utils.Strings;

public class MapCode {

    public static final String MAPCODE_REFERENCE_TEXT = "mapcode";
    public static final String MAPCODE_INFO_URL = "http://www.mapcode.com";

    public static String getMapCode(PlaceIfc selectedPlace) {
        Location location = null;
        if (selectedPlace != null) {
            location = selectedPlace.getLocation();
        }
        return Strings.nullToEmpty(location != null ? location.getReference(MAPCODE_REFERENCE_TEXT)
                : null);
    }

    public static boolean hasMapCode(PlaceIfc selectedPlace) {
        return !TextUtils.isEmpty(getMapCode(selectedPlace));
    }

}
