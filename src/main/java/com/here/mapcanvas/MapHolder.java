package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.android.mpa.mapping.Map;

/**
 * Holds the single map of the SDK for the whole process; HereMapHolder wraps it.
 */
public final class MapHolder {

    private static Map s_map;

    private MapHolder() {
    }

    @NonNull
    public static synchronized Map getMap() {
        if (s_map == null) {
            s_map = new Map();
        }
        return s_map;
    }
}
